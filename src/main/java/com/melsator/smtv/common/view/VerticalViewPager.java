package com.melsator.smtv.common.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melsator.smtv.common.ui.BaseFragment;

/**
 * ViewPager whose pages move up and down: touches reach the pager with x and y swapped, and each
 * page is drawn shifted vertically instead of horizontally.
 */
public class VerticalViewPager extends ViewPager {
    private BaseFragment.BaseTouchEventListener mBaseTouchEventListener;

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setBaseTouchEventListener(BaseFragment.BaseTouchEventListener baseTouchEventListener) {
        mBaseTouchEventListener = baseTouchEventListener;
    }

    /**
     * Maps the event's y onto the pager's width and its x onto the height.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Example: in a 1000 by 2000 view, (500, 1500) becomes (750, 1000). Applying it again
        // gives back (500, 1500), which onInterceptTouchEvent relies on. With zero width or
        // height, the coordinates become NaN or infinite.
        ev.setLocation((ev.getY() / height) * width, (ev.getX() / width) * height);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swapped back, so the children see the touch where it happened.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mBaseTouchEventListener != null) {
            // The listener gets the event before the swap, in the coordinates where the touch
            // happened.
            mBaseTouchEventListener.onBaseTouchEvent(ev);
        }
        return super.onTouchEvent(swapXY(ev));
    }

    private static class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Cancels the pager's horizontal shift and moves the page by the same share of its
            // height.
            page.setTranslationX(page.getWidth() * -position);
            // A page at position -1 lands one full height above, and one at 1 lands one height
            // below.
            page.setTranslationY(position * page.getHeight());
        }
    }
}
