/*
 * Renders one FileModel row: the thumbnail, a cover label and, for videos, a duration badge. The
 * binding is created lazily on the first getBinding call. The gradient badge background is built
 * once per holder and reused on every bind. Thumbnails take one of two routes. Disk-cached files
 * load through Glide directly. Others are handed to an ImageLoadTask launched in GlobalScope on
 * the IO dispatcher, with a callback built from this holder and the item.
 */
package com.rallevex.lovedays.album.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.rallevex.lovedays.databinding.ItemAfileBinding;
import com.rallevex.lovedays.media.model.MediaType;
import com.rallevex.utils.adapter.CommonViewHolder;

import app.binding.BindingInitializer;
import app.diff.ValueDiffItem;
import image.ImageLoadTask;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.media.model.FileModel;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.album.ui2.MultiActionLambda;

public final class AFileViewHolder extends CommonViewHolder<FileModel> {

    public final Lazy binding$delegate;
    public final GradientDrawable background;

    public final ItemAfileBinding getBinding() {
        return (ItemAfileBinding) binding$delegate.getValue();
    }

    public AFileViewHolder(View view) {
        super(view);
        this.binding$delegate = LazyKt.lazy(new BindingInitializer(this, 3));
        // The gradient runs bottom to top, from half-transparent black to transparent, so the
        // badge darkens from its bottom edge.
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
        FileModel model = (FileModel) valueDiffItem.value;
        String path = model.uri;

        // Only disk-cached items take the Glide path. For the rest, loading runs off the main
        // thread and the result is delivered through the MultiActionLambda callback.
        if (model.isDiskCache) {
            RequestBuilder rb = (RequestBuilder) Glide.with(getBinding().image).load(path).placeholder(2131231102);
            rb.into(getBinding().image);
        } else {
            GlobalScope imageOptions = GlobalScope.INSTANCE;
            Context context = getBinding().image.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            MultiActionLambda callback = new MultiActionLambda(2, this, valueDiffItem);
            Intrinsics.checkNotNullParameter(path, "path");
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    new ImageLoadTask(path, context, callback));
        }

        // The title label shows only for items flagged as cover.
        getBinding().titleText.setVisibility(model.isCover ? View.VISIBLE : View.GONE);

        MediaType type = model.mediaType;
        MediaType worker = MediaType.VIDEO;

        if (type == worker) {
            getBinding().subtitleText.setVisibility(View.VISIBLE);
            getBinding().subtitleText.setBackground(this.background);
            TextView textView = getBinding().subtitleText;
            String dur = "0:00";
            // If formatDuration throws NumberFormatException on the stored duration, the badge
            // keeps 0:00.
            try {
                dur = FileModel.formatDuration(model.duration);
            } catch (NumberFormatException e) {
                // keep the default duration text
            }
            textView.setText(dur);
        } else {
            // Non-video rows hide the badge, so a recycled holder does not keep showing a previous
            // video's duration.
            getBinding().subtitleText.setVisibility(View.GONE);
        }
    }
}
