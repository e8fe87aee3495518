package u4;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.rallevex.utils.view.SDAdaptiveTextView;

/**
 * Once the adaptive title has been laid out (it needs its width), re-wraps its text with
 * SDAdaptiveTextView.setAdaptiveText and stops listening, so it runs once.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TextView view;

    public LayoutListener(TextView view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ((SDAdaptiveTextView) view).setAdaptiveText(view.getText().toString());
    }
}
