/*
 * Abstract gesture listener whose scroll and fling callbacks return false, reporting those
 * gestures as not consumed unless a subclass overrides them.
 */
package com.tencent.wemeet.sdk.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

public abstract class SimpleGestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
