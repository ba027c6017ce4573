// Stand-in for recyclerview-flexibledivider (not served by the registry): a RecyclerView item
// decoration that draws a divider of a set size, colour and margins after each item.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    protected final int size;
    protected final int leftMargin;
    protected final int rightMargin;
    protected final Paint paint = new Paint();
    protected final VisibilityProvider visibilityProvider;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        size = builder.size;
        leftMargin = builder.leftMargin;
        rightMargin = builder.rightMargin;
        paint.setColor(builder.color);
        visibilityProvider = builder.visibilityProvider;
    }

    protected boolean hidden(int position, RecyclerView parent) {
        // Only an unplaced view or the provider hides a divider here, so the last item gets one
        // too, whereas the library leaves out the last divider unless showLastDivider is set.
        return position == RecyclerView.NO_POSITION
                || (visibilityProvider != null && visibilityProvider.shouldHideDivider(position, parent));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, 0, 0, hidden(position, parent) ? 0 : size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (hidden(position, parent)) continue;
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(parent.getPaddingLeft() + leftMargin, top,
                    parent.getWidth() - parent.getPaddingRight() - rightMargin, top + size, paint);
        }
    }

    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        protected final Context context;
        private int size = 2;
        /**
         * With no colour set, this stub paints a translucent black, whereas the library then draws
         * the theme's listDivider drawable.
         */
        private int color = 0x33000000;
        private int leftMargin;
        private int rightMargin;
        private VisibilityProvider visibilityProvider;

        public Builder(Context context) { this.context = context; }

        public T size(int size) { this.size = size; return (T) this; }
        public T sizeResId(int sizeId) { return size(context.getResources().getDimensionPixelSize(sizeId)); }
        public T color(int color) { this.color = color; return (T) this; }
        public T colorResId(int colorId) { return color(ContextCompat.getColor(context, colorId)); }
        public T margin(int horizontalMargin) { return margin(horizontalMargin, horizontalMargin); }
        public T margin(int leftMargin, int rightMargin) {
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
            return (T) this;
        }
        public T visibilityProvider(VisibilityProvider provider) { visibilityProvider = provider; return (T) this; }
    }
}
