/*
 * A ViewPager that catches IllegalArgumentException thrown while it handles or intercepts a touch
 * event. The stack trace is printed and the pager reports the event as not consumed or not
 * intercepted, instead of letting the exception propagate.
 */
package com.garvavan.edu.live.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PhotoViewViewPager extends ViewPager {

        public PhotoViewViewPager(Context context) {
            super(context);
        }

        public PhotoViewViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            try {
                return super.onTouchEvent(event);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
            // Reached only after the exception, and it tells the caller that this event was not
            // consumed.
            return false;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            try {
                return super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
            // Returning false leaves the gesture with the child views.
            return false;
        }

    }
