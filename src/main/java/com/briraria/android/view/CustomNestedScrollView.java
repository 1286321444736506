/*
 * A NestedScrollView that declines to intercept drags whose summed horizontal travel exceeds their
 * vertical travel, so those reach child views, and that passes every scroll position change to an
 * optional listener. Drag totals are reset on each down event and added up over the move events
 * that follow.
 */
package com.briraria.android.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class CustomNestedScrollView extends NestedScrollView {
    /**
     * Single optional listener; while it is null, scroll changes are not reported.
     */
    private OnScrollChangedListener scrollListener;

    /**
     * Position from the previous down or move event, used to compute each per-event delta.
     */
    private float lastX;
    private float lastY;
    /**
     * Sums of absolute per-event movement since the last down, so moving right 10 then left 10
     * adds 20 to totalDx rather than cancelling out.
     */
    private float totalDx;
    private float totalDy;
    private int edgeSlop;

    public CustomNestedScrollView(Context context) {
        super(context);
        init(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        edgeSlop = configuration.getScaledEdgeSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        float currentX = event.getX();
        float currentY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture starts from zero so an earlier drag cannot tip the horizontal
                // check.
                totalDy = totalDx = 0;
                lastX = event.getX();
                lastY = event.getY();
                computeScroll();
                break;

            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(currentX - lastX);
                float dy = Math.abs(currentY - lastY);
                // Track our cumulative pan delta
                totalDx += dx;
                totalDy += dy;

                lastX = currentX;
                lastY = currentY;

                // Mostly horizontal drags are left to the children
                if (totalDx > totalDy) {
                    // For example, moves of (8,3) then (4,6) give totalDx 12 and totalDy 9, so
                    // this event is not intercepted.
                    return false;
                }

                break;
        }


        // Mostly vertical moves and all other actions use the normal NestedScrollView interception
        // logic.
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int newX, int newY, int oldX, int oldY) {
        // The base class handles the change before the listener is told about it.
        super.onScrollChanged(newX, newY, oldX, oldY);
        if (this.scrollListener != null) {
            this.scrollListener.onScrollChange(this, newX, newY, oldX, oldY);
        }
    }

    public void setOnScrollChangedListener(final OnScrollChangedListener listener)
    {
        // Replaces any earlier listener; passing null stops notifications.
        this.scrollListener = listener;
    }

    public interface OnScrollChangedListener
    {
        public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
