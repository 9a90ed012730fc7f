/*
 * A ViewPager whose touch paging can be switched off. While scanScroll is false it neither
 * intercepts nor handles touch events, and setScanScroll(true) restores normal swiping.
 */
package com.solsalix.photorepair.pixelfreeuikit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class BeautyViewPage extends ViewPager {
    /**
     * Starts false, so a freshly inflated pager ignores swipes until enabled.
     */
    public boolean scanScroll = false;


    public BeautyViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scanScroll) {
            return super.onInterceptTouchEvent(ev);
        } else {
            // Returning false leaves the gesture to child views, so touches inside a page still
            // work while paging is locked.
            return false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (scanScroll) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

}
