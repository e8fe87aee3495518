package callback;

import android.view.View;

/**
 * Click listener a data-binding class sets on one of its views: it reports the click to the
 * binding (the handler) with the sourceId it was created with.
 */
public final class ClickListener implements View.OnClickListener {
    public final ClickHandler handler;
    public final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.handleClick(sourceId);
    }
}
