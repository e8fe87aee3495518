/*
 * A NestedScrollView whose height is capped by a value read from a caller-supplied function on
 * each measure pass.
 */
package com.rallevex.utils.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import kotlin.jvm.functions.Function0;

public final class MaxHeightScrollView extends NestedScrollView {
    public Function0 maxHeightProvider;
    public MaxHeightScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            Function0 provider = maxHeightProvider;
            int maxHeight = 0;
            if (provider != null) {
                // The result must be a Number. Any other type throws inside the try, which logs
                // the error and measures with the parent's spec unchanged.
                maxHeight = ((Number)provider.invoke()).intValue();
            }
            // Zero or a negative value means no cap. A positive cap replaces the parent's spec
            // outright: parent EXACTLY 300 with cap 500 becomes AT_MOST 500.
            if (maxHeight > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * @param onGetMaxHeight 提供此ScrollView最大高度的函数
     */
    public final void setOnGetMaxHeight(Function0 onGetMaxHeight) {
        this.maxHeightProvider = onGetMaxHeight;
    }

}
