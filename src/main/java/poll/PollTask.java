package poll;

import com.rallevex.utils.view.AutoPollRecyclerView;

import java.lang.ref.WeakReference;

/**
 * One step of an AutoPollRecyclerView's auto-scroll: scrolls the list by its scrollNum and
 * queues itself again a frame (17 ms) later, as long as the list is polling.
 */
public final class PollTask implements Runnable {
    private final AutoPollRecyclerView owner;
    private final WeakReference<AutoPollRecyclerView> reference;

    public PollTask(AutoPollRecyclerView owner, AutoPollRecyclerView view) {
        this.owner = owner;
        this.reference = new WeakReference<>(view);
    }

    @Override
    public void run() {
        AutoPollRecyclerView view = reference.get();
        if (view != null && view.isPolling && view.isPollingEnabled) {
            view.scrollBy(view.scrollNum, view.scrollNum);
            view.postDelayed(owner.pollRunnable, 17);
        }
    }
}
