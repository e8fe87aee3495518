/*
 * Holds the views of a share card layout and the view model bound to them. A subclass finds each
 * view and passes it to the constructor, and that subclass also implements setVm, where the
 * rebinding starts. The 3 passed to the superclass is the number of observed fields that the
 * subclass registers.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rallevex.lovedays.brivavik.BrivaVikViewModel;
import com.rallevex.lovedays.ui.widget.CircleBgView;

public abstract class ActivityBrivavikShareBinding extends ViewDataBinding {
    public final MaterialButton closeButton;
    public final CardView cardView;
    public final FrameLayout container;
    public final CircleBgView leftCircleBg;
    public final AppCompatImageView leftImage;
    public final CircleBgView rightCircleBg;
    public final AppCompatImageView rightImage;
    public final AppCompatTextView dateText;
    public final AppCompatTextView dayCountText;
    public final MaterialButton shareButton;
    public final MaterialButton thirdButton;
    /**
     * Set this field only through setVm. Assigning it directly marks nothing dirty, so the views
     * keep their old values until something else triggers a rebind.
     */
    public BrivaVikViewModel vm;

    /**
     * The parameter order differs from the field order, and the subclass passes views by position.
     * Swapping two parameters of the same type, such as closeButton2 and shareButton2, still
     * compiles but wires the wrong views.
     */
    public ActivityBrivavikShareBinding(Object bindingComponent, View root, MaterialButton closeButton2, MaterialButton shareButton2, CardView cardView2, FrameLayout container2, CircleBgView leftCircleBg2, CircleBgView rightCircleBg2, AppCompatImageView leftImage2, AppCompatImageView rightImage2, AppCompatTextView dayCountText2, AppCompatTextView dateText2, MaterialButton thirdButton2) {
        // The count 3 must match the observer slots 0 to 2 that the subclass passes to
        // updateLiveDataRegistration.
        super(bindingComponent, root, 3);
        this.closeButton = closeButton2;
        this.shareButton = shareButton2;
        this.cardView = cardView2;
        this.container = container2;
        this.leftCircleBg = leftCircleBg2;
        this.rightCircleBg = rightCircleBg2;
        this.leftImage = leftImage2;
        this.rightImage = rightImage2;
        this.dayCountText = dayCountText2;
        this.dateText = dateText2;
        this.thirdButton = thirdButton2;
    }

    public abstract void setVm(BrivaVikViewModel viewModel);
}
