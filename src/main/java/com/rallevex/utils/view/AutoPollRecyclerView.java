/*
 * A RecyclerView that posts a PollTask on its own message queue and pauses it while the user
 * touches the list. A touch down removes any pending task. Lifting, cancelling or an outside touch
 * reposts it after 17 ms, but only when isPollingEnabled is already true.
 */
package com.rallevex.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import poll.PollTask;

public class AutoPollRecyclerView extends RecyclerView {

    public int scrollNum = 2;

    public boolean isPollingEnabled;

    /**
     * True while pollRunnable is posted from onTouchEvent, and cleared whenever it is removed.
     */
    public boolean isPolling;

    public void setScrollNum(int scrollNum) {
        this.scrollNum = scrollNum;
    }

    public final PollTask pollRunnable;

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pollRunnable = new PollTask(this, this);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isPolling) {
                    isPolling = false;
                    removeCallbacks(pollRunnable);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (isPollingEnabled) {
                    // Removing the runnable first keeps a single copy queued, so repeated up
                    // events do not stack runnables.
                    if (isPolling) {
                        isPolling = false;
                        removeCallbacks(pollRunnable);
                    }
                    isPollingEnabled = true;
                    isPolling = true;
                    postDelayed(pollRunnable, 17);
                }
                break;
            default:
                break;
        }
        // The event always reaches the base class, so manual scrolling and flinging still work
        // during the pause.
        return super.onTouchEvent(e);
    }
}
