/*
 * Turns a RecyclerView into a one-item-at-a-time gallery. A DiscreteLayoutManager places the items
 * along one axis, and a PagerSnapHelper brings the child nearest the centre to rest. Every scroll
 * callback reapplies the item transformer and reports how far the current item has moved. When
 * scrolling goes idle, settle makes the centred child the current item and tells the listeners.
 * currentPosition is the shared state: only settle changes it, and onLayout while idle, and all
 * movement reports are measured against it.
 */
package com.tencent.wemeet.sdk.view.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.sdk.view.discretescrollview.transform.PageTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's copy of the discrete-scroll gallery: a RecyclerView laid out in one row (or column)
 * that snaps to one item at a time, tells its listeners which item is current and applies the
 * item transformer to every child as it scrolls (position 0 centred, -1/1 one item away).
 */
public class DiscreteScrollView extends RecyclerView implements DiscreteScroller {

    public interface ScrollListener<T extends ViewHolder> {
        void onScroll(float scrollPosition, int currentPosition, int newPosition,
                @Nullable T currentHolder, @Nullable T newHolder);
    }

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollChanged(float scrollPosition, int currentPosition, int newPosition,
                @Nullable T currentHolder, @Nullable T newHolder);

        void onItemPressed(@NonNull T holder, int position);

        /**
         * Called each time scrolling goes idle on a centred item, even when that item was already
         * current.
         */
        void onItemSettled(@NonNull T holder, int position);
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T holder, int position);
    }

    /**
     * Also installed as the RecyclerView's layout manager; kept here to start smooth scrolls and
     * to let the snap helper find the centred child.
     */
    private final DiscreteLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<ScrollListener<ViewHolder>> scrollListeners = new ArrayList<>();
    private final List<ScrollStateChangeListener<ViewHolder>> stateListeners = new ArrayList<>();
    private final List<OnItemChangedListener<ViewHolder>> itemChangedListeners = new ArrayList<>();
    /**
     * Must match the layout manager's axis, because positionOf and calculateTimeForScrolling read
     * this field and not the layout manager.
     */
    private DSVOrientation orientation = DSVOrientation.HORIZONTAL;
    private PageTransformer itemTransformer;
    /**
     * Milliseconds for scrolling one full width (or height) of this view, which
     * calculateTimeForScrolling treats as the item size.
     */
    private int itemTransitionTimeMillis = 150;
    /**
     * Starts as NO_POSITION, so the first item that settles or is laid out always counts as a
     * change.
     */
    private int currentPosition = NO_POSITION;

    public DiscreteScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Built from the default HORIZONTAL, so a vertical gallery needs setOrientation
        // afterwards.
        layoutManager = new DiscreteLayoutManager(context, orientation);
        setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == SCROLL_STATE_DRAGGING) {
                    ViewHolder holder = findViewHolderForAdapterPosition(currentPosition);
                    if (holder != null) {
                        // Iterates over a copy, so a listener may add or remove listeners inside
                        // its callback without a ConcurrentModificationException; every notify
                        // loop here does the same.
                        for (ScrollStateChangeListener<ViewHolder> l : new ArrayList<>(stateListeners)) {
                            l.onItemPressed(holder, currentPosition);
                        }
                    }
                } else if (newState == SCROLL_STATE_IDLE) {
                    settle();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                applyItemTransformation();
                notifyScrolling();
            }
        });
    }

    public void setOrientation(DSVOrientation orientation) {
        this.orientation = orientation;
        layoutManager.setOrientation(orientation == DSVOrientation.VERTICAL
                ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL);
    }

    /** How long a smooth scroll over one item takes. */
    public void setItemTransitionTimeMillis(int millis) {
        itemTransitionTimeMillis = millis;
    }

    public void setItemTransformer(PageTransformer transformer) {
        itemTransformer = transformer;
        applyItemTransformation();
    }

    public int getCurrentItem() {
        return currentPosition;
    }

    @SuppressWarnings("unchecked")
    public void addScrollListener(@NonNull ScrollListener<? extends ViewHolder> listener) {
        // The cast is unchecked: a listener typed for a holder subclass gets whatever holders the
        // adapter creates, and a mismatch fails inside the listener with a ClassCastException.
        scrollListeners.add((ScrollListener<ViewHolder>) listener);
    }

    @SuppressWarnings("unchecked")
    public void addScrollStateChangeListener(@NonNull ScrollStateChangeListener<? extends ViewHolder> listener) {
        stateListeners.add((ScrollStateChangeListener<ViewHolder>) listener);
    }

    public void removeScrollStateChangeListener(@NonNull ScrollStateChangeListener<? extends ViewHolder> listener) {
        stateListeners.remove(listener);
    }

    @SuppressWarnings("unchecked")
    public void addOnItemChangedListener(@NonNull OnItemChangedListener<? extends ViewHolder> listener) {
        itemChangedListeners.add((OnItemChangedListener<ViewHolder>) listener);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        if (getAdapter() == null || position < 0 || position >= getAdapter().getItemCount()) {
            throw new IllegalArgumentException("position " + position + " is out of the adapter's range");
        }
        // Ignores the snap preference and aims for the centre: with a box of 0..1000 and a target
        // at 1200..1600, calculateDtToFit returns 500 - 1400 = -900, which moves the target's
        // centre to 500.
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // centre the target item
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }

            @Override
            protected int calculateTimeForScrolling(int dx) {
                int itemSize = Math.max(1, orientation == DSVOrientation.VERTICAL ? getHeight() : getWidth());
                // Time grows linearly with distance: at 150 ms and a width of 1000, dx = 500 gives
                // 150 * 500 / 1000 = 75 ms. The long product keeps large distances from
                // overflowing, and the result is at least 1 ms.
                return Math.max(1, (int) ((long) itemTransitionTimeMillis * Math.abs(dx) / itemSize));
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }

    @Override
    public void offsetHorizontal(int offset) {
        scrollBy(offset, 0);
    }

    @Override
    public void offsetVertical(int offset) {
        scrollBy(0, offset);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyItemTransformation();
        // Only when idle: during a scroll, settle changes the current item and also sends the
        // full-step report that this path skips.
        if (getScrollState() == SCROLL_STATE_IDLE) {
            int position = centredPosition();
            if (position != NO_POSITION && position != currentPosition) {
                // Happens, for example, on the first layout while currentPosition is still
                // NO_POSITION; only the item-changed listeners are told.
                currentPosition = position;
                notifyItemChanged(position);
            }
        }
    }

    /** The adapter position of the child nearest the centre, or NO_POSITION with no child. */
    private int centredPosition() {
        View view = snapHelper.findSnapView(layoutManager);
        return view == null ? NO_POSITION : getChildAdapterPosition(view);
    }

    /** How far a child's centre is from the centre of this view, in item sizes. */
    private float positionOf(View child) {
        boolean vertical = orientation == DSVOrientation.VERTICAL;
        float parentCenter = (vertical ? getHeight() : getWidth()) / 2f;
        float childCenter = vertical ? (child.getTop() + child.getBottom()) / 2f
                : (child.getLeft() + child.getRight()) / 2f;
        // Dividing by the child's own size makes one item equal one step: in a width of 1000, a
        // child at 625..1125 gives (875 - 500) / 500 = 0.75.
        float size = Math.max(1, vertical ? child.getHeight() : child.getWidth());
        return (childCenter - parentCenter) / size;
    }

    private void applyItemTransformation() {
        if (itemTransformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Positions beyond one item are clamped, so a child at 2.3 is transformed as if it
            // were at 1.
            itemTransformer.transformPage(child, Math.max(-1f, Math.min(1f, positionOf(child))));
        }
    }

    /** While moving: how far the current item has moved towards its neighbour (strictly between -1 and 1). */
    private void notifyScrolling() {
        ViewHolder current = findViewHolderForAdapterPosition(currentPosition);
        if (current == null) {
            return;
        }
        // Negated so that moving the current item towards the start is positive: a child centred
        // at -0.25 reports 0.25 towards currentPosition + 1.
        float moved = -positionOf(current.itemView);
        // Rest (0) and full steps are left to settle, which reports exactly 1 or -1.
        if (moved == 0f || Math.abs(moved) >= 1f) {
            return;
        }
        // The neighbour may lie outside the adapter or not be laid out; its holder is then null.
        int newPosition = currentPosition + (moved > 0 ? 1 : -1);
        notifyScroll(moved, currentPosition, newPosition, current, findViewHolderForAdapterPosition(newPosition));
    }

    private void notifyScroll(float scrollPosition, int from, int to, ViewHolder fromHolder, ViewHolder toHolder) {
        for (ScrollListener<ViewHolder> l : new ArrayList<>(scrollListeners)) {
            l.onScroll(scrollPosition, from, to, fromHolder, toHolder);
        }
        for (ScrollStateChangeListener<ViewHolder> l : new ArrayList<>(stateListeners)) {
            l.onScrollChanged(scrollPosition, from, to, fromHolder, toHolder);
        }
    }

    /** Once the scroll stops on an item: a full step (-1 or 1) is reported, then the new current item. */
    private void settle() {
        int position = centredPosition();
        if (position == NO_POSITION) {
            return;
        }
        if (position != currentPosition) {
            int previous = currentPosition;
            // A jump of several items still reports one full step: settling on 4 from 2 sends 1f,
            // from 2, to 4.
            notifyScroll(position > previous ? 1f : -1f, previous, position,
                    findViewHolderForAdapterPosition(previous), findViewHolderForAdapterPosition(position));
            // Updated before notifyItemChanged, so listeners that call getCurrentItem already see
            // the new position.
            currentPosition = position;
            notifyItemChanged(position);
        }
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder != null) {
            for (ScrollStateChangeListener<ViewHolder> l : new ArrayList<>(stateListeners)) {
                l.onItemSettled(holder, position);
            }
        }
    }

    private void notifyItemChanged(int position) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        for (OnItemChangedListener<ViewHolder> l : new ArrayList<>(itemChangedListeners)) {
            l.onCurrentItemChanged(holder, position);
        }
    }
}
