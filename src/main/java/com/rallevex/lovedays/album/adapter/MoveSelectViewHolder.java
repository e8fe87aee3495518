/*
 * Renders one FileModel for selection: the image, a cover label, a select button whose icon
 * follows model.selected, and a video duration badge. Images follow the same rule as
 * CoverViewHolder: canOpenPath decides between loading the uri and showing the placeholder
 * resource. The binding is created lazily. The gradient badge background is built once and shared
 * by every bind of this holder.
 */
package com.rallevex.lovedays.album.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.rallevex.lovedays.databinding.ItemMoveSelectBinding;
import com.rallevex.lovedays.media.model.MediaType;
import com.rallevex.utils.adapter.CommonViewHolder;

import app.binding.BindingInitializer;
import app.diff.ValueDiffItem;
import kotlinx.coroutines.GlobalScope;
import kotlin.Lazy;
import app.media.model.FileModel;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import app.util2.JsonObjectMapper;

public final class MoveSelectViewHolder extends CommonViewHolder<FileModel> {

    public final Lazy binding$delegate;
    public final GradientDrawable background;

    public final ItemMoveSelectBinding getBinding() {
        return (ItemMoveSelectBinding) binding$delegate.getValue();
    }

    public MoveSelectViewHolder(View view) {
        super(view);
        this.binding$delegate = LazyKt.lazy(new BindingInitializer(this, 7));
        // Half-transparent black at the bottom, fading to transparent toward the top.
        int[] colors = {
                Color.parseColor("#80000000"),
                0,
                0
        };
        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        background.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        this.background = background;
    }

    @Override
    public final void bind(int i, int i2, Object obj) {
        ValueDiffItem valueDiffItem = (ValueDiffItem) obj;
        GlobalScope imageOptions = GlobalScope.INSTANCE;
        FileModel model = (FileModel) valueDiffItem.value;
        String uri = model.uri;
        Context context = getBinding().imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // An unopenable uri loads the placeholder resource instead, so a recycled holder never
        // keeps the previous item's image.
        if (JsonObjectMapper.canOpenPath(context, uri)) {
            RequestBuilder rb = (RequestBuilder) Glide.with(getBinding().imageView).load(model.uri).placeholder(2131231102);
            rb.into(getBinding().imageView);
        } else {
            Glide.with(getBinding().imageView)
                    .load(2131231102)
                    .into(getBinding().imageView);
        }

        // Only cover-flagged items show the name label.
        getBinding().nameText.setVisibility(model.isCover ? View.VISIBLE : View.GONE);
        Context context2 = this.itemView.getContext();
        // The icon is picked from selected on every bind, so a change in selection shows only
        // after this row is bound again.
        getBinding().selectButton.setIcon(AppCompatResources.getDrawable(context2, model.selected ? 2131231105 : 2131231106));

        MediaType type = model.mediaType;
        MediaType worker = MediaType.VIDEO;
        // For video rows, dateText serves as the duration badge.
        if (type == worker) {
            getBinding().dateText.setVisibility(View.VISIBLE);
            getBinding().dateText.setBackground(this.background);
            TextView textView = getBinding().dateText;
            String dur = "0:00";
            // If formatDuration throws NumberFormatException, the text stays 0:00.
            try {
                dur = FileModel.formatDuration(model.duration);
            } catch (NumberFormatException e) {
                // keep the default duration text
            }
            textView.setText(dur);
        } else {
            // Non-video rows hide dateText, so an earlier video's duration does not carry over.
            getBinding().dateText.setVisibility(View.GONE);
        }
    }
}
