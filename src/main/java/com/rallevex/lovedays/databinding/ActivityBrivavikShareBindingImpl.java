/*
 * Keeps a share card in step with a BrivaVikViewModel. setVm, a LiveData change or invalidateAll
 * sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under a lock and writes only the affected views. Bits 1, 2 and 4 track the loveDays,
 * fromZero and formatTime LiveData, bit 8 tracks the view model, and bit 16 is the full refresh
 * from invalidateAll. The ClickListener built in the constructor sends taps to handleClick, which
 * posts a status to the view model.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import com.rallevex.lovedays.R;

import binding.BindingAdapters;

import callback.ClickHandler;
import callback.ClickListener;

import com.google.android.material.button.MaterialButton;
import com.rallevex.lovedays.brivavik.BrivaVikViewModel;
import com.rallevex.lovedays.ui.activity.BaseViewModel;
import com.rallevex.lovedays.ui.widget.CircleBgView;

import com.rallevex.lovedays.checklist.model.DateSpan;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binds the three LiveData of BrivaVikViewModel to the card. It also routes clicks on
 * rightCircleBg back to the model.
 */
public class ActivityBrivavikShareBindingImpl extends ActivityBrivavikShareBinding implements ClickHandler {

    /**
     * Maps view ids to binding slots for views that are found by id rather than by a layout tag.
     * The static block fills it.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Outside the constructor, every read and write of these bits happens inside synchronized
     * (this), so a change and a binding pass cannot interleave.
     */
    public long mDirtyFlags;

    public ActivityBrivavikShareBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 14 slots: 0 to 6 are tagged views in the layout, and 7 to 13 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    /**
     * Slot 0 is the root FrameLayout and slots 1 to 6 are the tagged views. The casts must agree
     * with the layout, or construction throws ClassCastException.
     */
    private ActivityBrivavikShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[11], (MaterialButton) bindings[12], (CardView) bindings[7], (FrameLayout) bindings[0], (CircleBgView) bindings[6], (CircleBgView) bindings[5], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (MaterialButton) bindings[13]);
        // This -1 is short-lived, because invalidateAll at the end of the constructor replaces it
        // with 16.
        mDirtyFlags = -1;
        container.setTag(null);
        leftCircleBg.setTag(null);
        rightCircleBg.setTag(null);
        leftImage.setTag(null);
        rightImage.setTag(null);
        dayCountText.setTag(null);
        dateText.setTag(null);
        setRootTag(root);
        // The listener must exist before invalidateAll. The first binding pass sees bit 16 and
        // attaches mCallback1 to rightCircleBg; a null listener there would leave the view
        // unclickable.
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed in one locked step. A change that arrives while the
        // views are being written then sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BrivaVikViewModel vmVar = this.vm;
        String text = null;
        String leftBackground = null;
        String rightBackground = null;
        String image = null;
        int textColor = 0;
        int textSize = 0;
        boolean textSizeCapped = false;
        boolean dayCount = false;
        boolean date = false;
        DateSpan loveDays = null;
        // 31 is 1|2|4|8|16, so any input change or a full refresh enters this block.
        long j = dirtyFlags & 31;
        if (j != 0) {
            LiveData loveDaysData;
            LiveData dayCountData;
            LiveData dateData;
            if (vmVar != null) {
                loveDaysData = vmVar.loveDays;
                dayCountData = vmVar.fromZero;
                dateData = vmVar.formatTime;
            } else {
                dateData = null;
                loveDaysData = null;
                dayCountData = null;
            }
            // Registering again on every pass makes the binding observe the current view model's
            // LiveData. A null view model passes null for all three slots.
            updateLiveDataRegistration(0, loveDaysData);
            updateLiveDataRegistration(1, dayCountData);
            updateLiveDataRegistration(2, dateData);
            if (loveDaysData != null) {
                loveDays = (DateSpan) loveDaysData.getValue();
            }
            // A null LiveData, or a null value inside it, stays null here, and safeUnbox below
            // turns it into false.
            Boolean dayCountValue = dayCountData != null ? (Boolean) dayCountData.getValue() : null;
            Boolean dateValue = dateData != null ? (Boolean) dateData.getValue() : null;
            // 25 is 1|8|16. A change to only fromZero (2) or formatTime (4) skips this block, so
            // the card's text, colours and images are re-read only for a loveDays change, a new
            // view model or a full refresh.
            if ((dirtyFlags & 25) != 0 && loveDays != null) {
                text = loveDays.title;
                rightBackground = loveDays.secondUserAvatar;
                textColor = loveDays.textColor;
                image = loveDays.backgroundHome;
                leftBackground = loveDays.firstUserAvatar;
            }
            // textSize is read for every pass in this block, not only under 25, because
            // setLoveDays below needs it even when just the day count or date changed.
            if (loveDays != null) {
                textSize = loveDays.textSize;
            }
            dayCount = ViewDataBinding.safeUnbox(dayCountValue);
            date = ViewDataBinding.safeUnbox(dateValue);
            // For example, a stored size of 42 sets this flag and is cut to 30 below, while 24 is
            // used as it is.
            textSizeCapped = textSize > 30;
            if (j != 0) {
                dirtyFlags |= textSizeCapped ? 64 : 32;
            }
        }
        // This is the same test as j. Bits 32 and 64, added above, lie outside 31.
        long j2 = dirtyFlags & 31;
        if (j2 != 0) {
            // The size value is capped at 30
            if (textSizeCapped) {
                textSize = 30;
            }
        } else {
            textSize = 0;
        }
        if ((dirtyFlags & 25) != 0) {
            View leftBg = this.leftCircleBg;
            BindingAdapters.loadImage(leftBg, leftBackground, AppCompatResources.getDrawable(leftBg.getContext(), 2131231151));
            View rightBg = this.rightCircleBg;
            BindingAdapters.loadImage(rightBg, rightBackground, AppCompatResources.getDrawable(rightBg.getContext(), 2131231152));
            // The one backgroundHome string feeds both image views, each through a different
            // adapter.
            BindingAdapters.loadHomeImage(this.leftImage, image);
            BindingAdapters.setImageUrlTheme(this.rightImage, image);
            this.dayCountText.setTextColor(textColor);
            TextViewBindingAdapter.setText(this.dateText, text);
            this.dateText.setTextColor(textColor);
            TextView textView = this.dateText;
            Intrinsics.checkNotNullParameter(textView, "view");
            // The size scales with itself, in sp. For example, 30 gives ((30-15)/25*1.3+0.5)*30 =
            // 1.28*30 = 38.4, and 15 gives 0.5*15 = 7.5. Because of the cap above, 38.4 is the
            // largest result.
            float size = textSize;
            textView.setTextSize(((size - 15.0f) / 25.0f * 1.3f + 0.5f) * size);
        }
        // Bit 16 is set only by invalidateAll, so the listener is attached on a full refresh and
        // not again on setVm or LiveData changes.
        if ((dirtyFlags & 16) != 0) {
            this.rightCircleBg.setOnClickListener(this.mCallback1);
        }
        if (j2 != 0) {
            // This receives the loveDays value, which may be null, the unboxed flags, and the size
            // after the cap.
            BindingAdapters.setLoveDays(this.dayCountText, loveDays, date, dayCount, textSize, 12, 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Assigning 16 instead of OR-ing it drops any pending bits. This loses nothing, because 16
     * passes both the 31 and the 25 tests and so makes the next pass re-read everything.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot used in executeBindings, so slot 0 is loveDays, 1
        // is fromZero and 2 is formatTime. Only fieldId 0 marks a bit; any other field id returns
        // false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            case 1:
                return onChangeVmDayCount(fieldId);
            case 2:
                return onChangeVmDate(fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeVmDayCount(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeVmDate(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 19 is the id of the vm variable, the same id that setVm passes to notifyPropertyChanged.
        // Any other id returns false, telling the caller that this layout has no such variable.
        if (19 == variableId) {
            setVm((BrivaVikViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setVm(BrivaVikViewModel vm) {
        // Bit 8 falls within 25, so the next pass re-reads the whole card from the new view model
        // and moves the LiveData observers over to it.
        this.vm = vm;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId) {
        // vm is read through its BaseViewModel type. The click is ignored while vm is null, and
        // status 5 is posted whatever sourceId is.
        BaseViewModel vmVar = this.vm;
        boolean vmBoolean = vmVar != null;
        if (vmBoolean) {
            vmVar.postStatus(5);
        }
    }

    public final ClickListener mCallback1;

    static {
        // Slots 7 to 13 are found by id. They must match the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(androidx.loader.R.id.icon, 8);
        sViewsWithIds.put(2131362929, 9);
        sViewsWithIds.put(2131362721, 10);
        sViewsWithIds.put(2131362042, 11);
        sViewsWithIds.put(2131362057, 12);
        sViewsWithIds.put(R.id.third_button, 13);
    }
}
