package com.tencent.wemeet.sdk.view.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list placed inside a page of the horizontal gallery: while the finger moves more
 * vertically than horizontally and the list can still scroll that way, the gallery is asked not
 * to take the gesture, so the list scrolls instead of the page changing.
 */
public class SlideOptimiRecyclerView extends RecyclerView {

    private float downX;
    private float downY;

    public SlideOptimiRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SlideOptimiRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = ev.getY() - downY;
                boolean vertical = Math.abs(dy) > dx && canScrollVertically(dy > 0 ? -1 : 1);
                getParent().requestDisallowInterceptTouchEvent(vertical);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
