/*
 * Renders one media tile: a thumbnail, a video duration label and a numbered selection badge, with
 * a tinted overlay and a grayscale filter for disabled selections. Two functions from the adapter
 * drive the badge: positionOf maps the item to a number, and selectedCount gives a value
 * subtracted from it. Backgrounds are built once per holder and reused on every bind, and each
 * bind resets every view it touches so recycled tiles carry nothing over.
 */
package com.rallevex.lovedays.media;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;

import com.bumptech.glide.Glide;
import com.rallevex.lovedays.databinding.ItemMediasBinding;
import com.rallevex.lovedays.media.model.MediaModel;
import com.rallevex.lovedays.media.model.MediaType;
import com.rallevex.utils.adapter.CommonViewHolder;

import app.diff.ValueDiffItem;

import app.binding.BindingInitializer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MediaViewHolder extends CommonViewHolder<MediaModel> {
    public final Lazy binding = LazyKt.lazy(new BindingInitializer(this, 20));
    /**
     * Fill drawn on the divider view for a selected, enabled tile.
     */
    public final GradientDrawable selectedBackground;
    /**
     * Fill drawn on the divider view for a selected but disabled tile.
     */
    public final GradientDrawable unselectedBackground;
    /**
     * Backing for the video duration label: a vertical gradient that fades from semi-transparent
     * black at the bottom to transparent toward the top.
     */
    public final GradientDrawable statusBackground;
    /**
     * Both functions come from the adapter and must be non-null for any tile other than the camera
     * tile at position 0, or bind throws.
     */
    public final Function0 selectedCount;
    public final Function1 positionOf;

    public MediaViewHolder(final Function1 positionOf, final Function0 selectedCount, final View view) {
        super(view);
        this.positionOf = positionOf;
        this.selectedCount = selectedCount;
        final float n = 0.5f;
        final GradientDrawable selectedBackground = new GradientDrawable();
        if (Build.VERSION.SDK_INT >= 23) {
            selectedBackground.setColor(com.google.android.material.color.MaterialColors.getColor(this.itemView.getContext(), com.rallevex.lovedays.R.attr.colorPrimary, 0));
        }
        else {
            selectedBackground.setColor(ColorStateList.valueOf(Color.parseColor("#FF4140")));
        }
        final float[] cornerRadii = new float[8];
        final View itemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        final Context context = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        final int n2 = 8;
        cornerRadii[0] = context.getResources().getDisplayMetrics().density * (float)n2 + n;
        final View itemView2 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
        final Context context2 = itemView2.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        cornerRadii[1] = context2.getResources().getDisplayMetrics().density * (float)n2 + n;
        final View itemView3 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView3, "itemView");
        final Context context3 = itemView3.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
        cornerRadii[4] = context3.getResources().getDisplayMetrics().density * (float)n2 + n;
        final View itemView4 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView4, "itemView");
        final Context context4 = itemView4.getContext();
        Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
        cornerRadii[5] = context4.getResources().getDisplayMetrics().density * (float)n2 + n;
        selectedBackground.setCornerRadii(cornerRadii);
        final GradientDrawable statusBackground = new GradientDrawable();
        if (Build.VERSION.SDK_INT >= 23) {
            statusBackground.setColor(com.google.android.material.color.MaterialColors.getColor(this.itemView.getContext(), com.rallevex.lovedays.R.attr.colorPrimary, 0));
        }
        else {
            statusBackground.setColor(ColorStateList.valueOf(Color.parseColor("#FF4140")));
        }
        final View itemView5 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView5, "itemView");
        final Context context5 = itemView5.getContext();
        Intrinsics.checkNotNullExpressionValue(context5, "getContext(...)");
        statusBackground.setCornerRadius(context5.getResources().getDisplayMetrics().density * 11.0f + n);
        // The leading 80 in these ARGB strings is the alpha byte, so the fills are roughly half
        // transparent.
        final GradientDrawable selectedBackground2 = new GradientDrawable();
        selectedBackground2.setColor(ColorStateList.valueOf(Color.parseColor("#80FF669C")));
        this.selectedBackground = selectedBackground2;
        final GradientDrawable unselectedBackground = new GradientDrawable();
        unselectedBackground.setColor(ColorStateList.valueOf(Color.parseColor("#221A1414")));
        this.unselectedBackground = unselectedBackground;
        // Colors run bottom to top with three evenly spaced stops: half-transparent black, then
        // two transparent ones, so the shade fades out by the middle of the label.
        final GradientDrawable statusBackground2 = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{Color.parseColor("#80000000"), 0, 0});
        // Type 0 is GradientDrawable.LINEAR_GRADIENT.
        statusBackground2.setGradientType(0);
        this.statusBackground = statusBackground2;
    }

    /**
     * Resolves the lazy binding, creating it on the first call.
     */
    public final ItemMediasBinding getBinding() {
        return (ItemMediasBinding) this.binding.getValue();
    }

    @Override
    public final void bind(final int n, final int n2, final Object item) {
        final ValueDiffItem diffItem = (ValueDiffItem) item;
        final Object value = diffItem.value;
        final MediaModel model = (MediaModel) value;
        // Data-bound values are applied first, so the manual view changes below are not
        // overwritten by the binding in this pass.
        this.getBinding().setMedia(model);
        this.getBinding().executePendingBindings();
        // The subtitle is cleared and hidden on every bind; the title shows only for videos, with
        // the duration text over the gradient.
        this.getBinding().subtitle.setBackground(null);
        if (model.getMediaType() == MediaType.VIDEO) {
            this.getBinding().title.setVisibility(View.VISIBLE);
            this.getBinding().title.setBackground(this.statusBackground);
            this.getBinding().title.setText(model.duration());
        }
        else {
            this.getBinding().title.setVisibility(View.GONE);
        }
        this.getBinding().subtitle.setVisibility(View.GONE);
        final ColorMatrix colorMatrix = new ColorMatrix();
        // Adapter position 0 holding a CAMERA item is the fixed camera tile: it gets a bundled
        // drawable, no badge and no overlay, and an identity color filter.
        if (n == 0 && model.getMediaType() == MediaType.CAMERA) {
            this.getBinding().divider.setBackground(null);
            this.getBinding().button.setVisibility(View.GONE);
            Glide.with(this.getBinding().image).load(Integer.valueOf(2131231118)).into(this.getBinding().image);
            // Saturation 1 leaves colors unchanged; the filter is still set so a recycled tile
            // drops any grayscale left from before.
            colorMatrix.setSaturation(1.0f);
            this.getBinding().image.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        }
        else {
            Glide.with(this.getBinding().image).load(model.getUri()).into(this.getBinding().image);
            final Function1 positionOf = this.positionOf;
            Intrinsics.checkNotNull(positionOf);
            final int position = ((Number) positionOf.invoke(value)).intValue();
            // A positive position marks the model selected; nothing here sets it back to false.
            if (position > 0) {
                model.setSelected(true);
            }
            final Function0 selectedCount = this.selectedCount;
            Intrinsics.checkNotNull(selectedCount);
            // The badge number is position minus selectedCount; e.g. position 5 with a count of 2
            // shows 3, and any result below 1 hides the badge.
            final int intValue = position - ((Number) selectedCount.invoke()).intValue();
            final View btnStatus = this.getBinding().button;
            Intrinsics.checkNotNullExpressionValue(btnStatus, "btnStatus");
            int visibility = 8;
            if (intValue >= 1) {
                visibility = 0;
            }
            btnStatus.setVisibility(visibility);
            if (model.getSelected()) {
                // Text shrinks for longer numbers, in scaled pixels: 1000 and up use 17, 100 to
                // 999 use 20, and smaller values use 22; e.g. 150 gets 20.
                if (intValue > 999) {
                    this.getBinding().button.setTextSize(17.0f);
                }
                else if (intValue > 99) {
                    this.getBinding().button.setTextSize(20.0f);
                }
                else {
                    this.getBinding().button.setTextSize(22.0f);
                }
                this.getBinding().button.setText(String.valueOf(intValue));
                // Enabled selections get the colored overlay, white text and full color; disabled
                // ones get the dim overlay, gray text and saturation 0, which renders the image in
                // grayscale.
                if (model.getEnabled()) {
                    this.getBinding().divider.setBackground(this.selectedBackground);
                    this.getBinding().button.setTextColor(Color.parseColor("#FFFFFF"));
                    colorMatrix.setSaturation(1.0f);
                }
                else {
                    this.getBinding().divider.setBackground(this.unselectedBackground);
                    this.getBinding().button.setTextColor(Color.parseColor("#BBBBBB"));
                    colorMatrix.setSaturation(0.0f);
                }
            }
            else {
                // Unselected tiles clear the overlay and the badge text, and their image shows in
                // full color.
                this.getBinding().divider.setBackground(null);
                this.getBinding().button.setText("");
                colorMatrix.setSaturation(1.0f);
            }
            final ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
            this.getBinding().image.setColorFilter(colorFilter);
        }
    }
}
