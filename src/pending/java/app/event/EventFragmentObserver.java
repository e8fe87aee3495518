/*
 * Reacts to live data for the event fragment, with kind choosing the handler. One handler maps an
 * integer decoration type to the header image; the other hands a new event list to the fragment's
 * submitItems. Both reach the fragment's binding through getBinding() on each change.
 */
package app.event;

import androidx.lifecycle.Observer;

import app.concurrent.Checks;
import com.rallevex.lovedays.R;
import com.rallevex.lovedays.event.EventFragment;

import java.util.List;

public final class EventFragmentObserver implements Observer {

    public final EventFragment fragment;
    // Selects the observed data: 0 decoration type, otherwise the event list.
    public final int kind;

    public EventFragmentObserver(EventFragment eventFragment, int kind) {
        this.kind = kind;
        this.fragment = eventFragment;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        EventFragment eventFragment = this.fragment;
        switch (kind) {
            case 0: {
                Integer num = (Integer) value;
                int ignored = EventFragment.ZERO;
                Checks.checkNotNullParameter(eventFragment, "this$0");
                // 0 shows the firework image and 1 the snow image, both with visibility 0
                // (View.VISIBLE). 2 hides the image with 8 (View.GONE). null or any other value
                // leaves the image as it is.
                if (num != null && num.intValue() == 0) {
                    eventFragment.getBinding().image.setVisibility(0);
                    eventFragment.getBinding().image.setImageResource(R.drawable.img_firework);
                    return;
                } else if (num != null && num.intValue() == 1) {
                    eventFragment.getBinding().image.setVisibility(0);
                    eventFragment.getBinding().image.setImageResource(R.drawable.img_snow);
                    return;
                } else if (num == null || num.intValue() != 2) {
                    return;
                } else {
                    eventFragment.getBinding().image.setVisibility(8);
                    return;
                }
            }
            default: {
                List<EventModel> it = (List) value;
                int ignored = EventFragment.ZERO;
                Checks.checkNotNullParameter(eventFragment, "this$0");
                // A null list throws here rather than clearing the items.
                Checks.checkNotNull(it);
                eventFragment.submitItems(it);
                return;
            }
        }
    }
}
