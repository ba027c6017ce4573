package com.tencent.wemeet.sdk.meeting.premeeting.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Load-more layout of the meeting lists: it keeps the refresh API of SwipeRefreshLayout, but its
 * refresh is started by dragging up once the content can no longer scroll down, and dragging down
 * does nothing.
 */
public class SwipeUpRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private float downY;
    private boolean dragging;

    public SwipeUpRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeUpRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
        refreshListener = listener;
    }

    /**
     * Whether the content can still scroll down; the drag-up gesture starts only when it cannot.
     */
    public boolean canChildScrollDown() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).canScrollVertically(1)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always true, so the base class never starts its pull-down refresh.
     */
    @Override
    public boolean canChildScrollUp() {
        return true;
    }

    private boolean canStartDrag() {
        return isEnabled() && !isRefreshing() && !canChildScrollDown();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (canStartDrag() && downY - ev.getY() > touchSlop) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return canStartDrag();
            case MotionEvent.ACTION_MOVE:
                if (canStartDrag() && downY - ev.getY() > touchSlop) {
                    dragging = true;
                }
                return dragging;
            case MotionEvent.ACTION_UP:
                if (dragging && canStartDrag()) {
                    setRefreshing(true);
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return dragging;
        }
    }
}
