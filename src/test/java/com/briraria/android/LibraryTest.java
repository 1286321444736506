/*
 * Robolectric checks of two pieces the app uses: that HtmlPiece wraps a value in a tag, and that
 * CustomNestedScrollView leaves sideways drags alone, takes vertical ones and reports scroll
 * changes to its listener.
 */
package com.briraria.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.briraria.android.view.CustomNestedScrollView;
import com.github.pwittchen.kirai.library.html.HtmlPiece;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Test
    public void htmlPieceWrapsTheValueInTheTag() {
        // The expected text is HtmlSyntax's pattern with the tag "b" as the first argument and the
        // value "152/6" as the second.
        assertEquals("<b>152/6</b>", HtmlPiece.create("score", "152/6").format("b").getValue());
    }

    @Test
    public void scrollViewLeavesHorizontalDragsAndReportsScrolls() {
        // A 2000-pixel child in a 500-pixel viewport gives the view 1500 pixels to scroll; without
        // the measure and layout it would have nothing to scroll.
        CustomNestedScrollView view = new CustomNestedScrollView(RuntimeEnvironment.getApplication());
        View child = new View(view.getContext());
        child.setMinimumHeight(2000);
        view.addView(child);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 500);

        assertFalse(view.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0)));
        // From (100,100) to (300,130) the finger moves 200 sideways and 30 down, so the drag is
        // left to the children.
        assertFalse(view.onInterceptTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 300, 130, 0)));
        // A fresh ACTION_DOWN starts a new gesture, so the sideways one above does not affect the
        // next check.
        view.onInterceptTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Here the move is 10 sideways and 200 down, mostly vertical, so the view takes the
        // gesture.
        assertTrue(view.onInterceptTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_MOVE, 110, 300, 0)));

        // A one-element array lets the anonymous listener write the y it receives.
        final int[] scrolled = new int[1];
        view.setOnScrollChangedListener(new CustomNestedScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChange(android.support.v4.widget.NestedScrollView v, int x, int y, int oldX, int oldY) {
                scrolled[0] = y;
            }
        });
        // 250 lies inside the 0 to 1500 range, so the listener sees exactly 250.
        view.scrollTo(0, 250);
        assertEquals(250, scrolled[0]);
    }
}
