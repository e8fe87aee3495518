/*
 * Renders one FileModel as a tile: the image, a cover label and, for videos, a duration on a
 * gradient badge. Unlike AFileViewHolder, it loads every image through Glide.
 * JsonObjectMapper.canOpenPath decides whether the uri is loaded or the placeholder drawable is
 * shown instead. The binding is created lazily, and the badge background is built once per holder.
 */
package com.rallevex.lovedays.album.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.rallevex.lovedays.databinding.ItemCoverBinding;
import com.rallevex.lovedays.media.model.MediaType;
import com.rallevex.utils.adapter.CommonViewHolder;

import app.binding.BindingInitializer;
import app.diff.ValueDiffItem;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.media.model.FileModel;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.internal.Intrinsics;
import app.util2.JsonObjectMapper;

public final class CoverViewHolder extends CommonViewHolder<FileModel> {

    public final Lazy binding$delegate;
    public final GradientDrawable background;

    public final ItemCoverBinding getBinding() {
        return (ItemCoverBinding) binding$delegate.getValue();
    }

    public CoverViewHolder(View view) {
        super(view);
        this.binding$delegate = LazyKt.lazy(new BindingInitializer(this, 6));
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
        String path = model.uri;
        Context context = getBinding().image.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // When the path cannot be opened, the placeholder resource itself is loaded. The view then
        // still drops any image from a previous bind instead of keeping it.
        if (JsonObjectMapper.canOpenPath(context, path)) {
            RequestBuilder rb = (RequestBuilder) Glide.with(getBinding().image).load(model.uri).placeholder(2131231102);
            rb.into(getBinding().image);
        } else {
            Glide.with(getBinding().image)
                    .load(2131231102)
                    .into(getBinding().image);
        }

        // Only cover-flagged items show the title.
        getBinding().title.setVisibility(model.isCover ? View.VISIBLE : View.GONE);

        MediaType type = model.mediaType;
        MediaType worker = MediaType.VIDEO;

        if (type == worker) {
            getBinding().subtitle.setVisibility(View.VISIBLE);
            getBinding().subtitle.setBackground(this.background);
            TextView textView = getBinding().subtitle;
            String dur = "0:00";
            try {
                // A NumberFormatException from formatDuration leaves the text at 0:00.
                dur = FileModel.formatDuration(model.duration);
            } catch (NumberFormatException e) {
                // keep the default duration text
            }
            textView.setText(dur);
        } else {
            // Hidden for non-video rows, so a recycled holder drops an earlier duration.
            getBinding().subtitle.setVisibility(View.GONE);
        }
    }
}
