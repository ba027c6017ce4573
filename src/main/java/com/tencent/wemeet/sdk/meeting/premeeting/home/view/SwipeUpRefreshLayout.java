package com.tencent.wemeet.sdk.meeting.premeeting.home.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import java.lang.reflect.Field;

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
    private int distanceToPullCircleUp;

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
     * The spinner drawable of the base class (its package-private mProgress), so callers can set
     * its stroke width.
     */
    public CircularProgressDrawable getProgressDrawable() {
        return (CircularProgressDrawable) baseField("mProgress");
    }

    /**
     * The view that draws the spinner's circle (the base class's mCircleView).
     */
    public View getCircleView() {
        return (View) baseField("mCircleView");
    }

    public float getCenterRadius() {
        return getProgressDrawable().getCenterRadius();
    }

    public void setCenterRadius(float radius) {
        getProgressDrawable().setCenterRadius(radius);
    }

    public int getDistanceToPullCircleUp() {
        return distanceToPullCircleUp;
    }

    /**
     * How far, in pixels, the content has to be dragged up before a release starts the refresh; 0
     * (the default) lets any drag past the touch slop start it.
     */
    public void setDistanceToPullCircleUp(int distance) {
        distanceToPullCircleUp = distance;
    }

    /**
     * The base class's reset (on detach, on disable, at the end of a refresh) sets the circle's
     * background alpha; a circle whose background a caller cleared gets a transparent one first.
     */
    private void keepCircleBackground() {
        View circle = getCircleView();
        if (circle != null && circle.getBackground() == null) {
            circle.setBackground(new ColorDrawable(0));
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        keepCircleBackground();
        super.setEnabled(enabled);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        keepCircleBackground();
        super.setRefreshing(refreshing);
    }

    @Override
    protected void onDetachedFromWindow() {
        keepCircleBackground();
        super.onDetachedFromWindow();
    }

    private Object baseField(String name) {
        try {
            Field field = SwipeRefreshLayout.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
                if (dragging && canStartDrag() && downY - ev.getY() >= distanceToPullCircleUp) {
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
