/*
 * A RecyclerView that claims horizontal drags from its parent, so an enclosing scroller does not
 * take them.
 */
package com.rallevex.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalRecyclerView extends RecyclerView {
    public int lastX;
    public int lastY;

    public HorizontalRecyclerView(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent e) {
        // Codes 0 and 2 are ACTION_DOWN and ACTION_MOVE. getAction() is not masked, so pointer
        // actions of other fingers fall to default.
        switch(e.getAction()) {
            case 0:
                this.lastX = (int)e.getX();
                this.lastY = (int)e.getY();
                break;
            case 2:
                int curX = (int)e.getX();
                int curY = (int)e.getY();
                int dx = Math.abs(curX - this.lastX);
                int dy = Math.abs(curY - this.lastY);
                // horizontal drag: keep the parent from taking the touch
                if (dx > dy) {
                    ViewParent parent = this.getParent();
                    // The request holds until the current gesture ends.
                    parent.requestDisallowInterceptTouchEvent(true);
                }

                // Updating on every move compares each step with the previous one, not with the
                // down point. Example: moving from (100,100) to (110,104) gives dx 10 and dy 4, so
                // the parent is blocked.
                this.lastX = curX;
                this.lastY = curY;
                break;
            default:
                break;
        }

        return super.dispatchTouchEvent(e);
    }


}
