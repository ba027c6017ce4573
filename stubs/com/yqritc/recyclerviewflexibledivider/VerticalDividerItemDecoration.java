// Stand-in for recyclerview-flexibledivider (not served by the registry): a vertical divider
// right of each item of a horizontal list.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {
    protected VerticalDividerItemDecoration(Builder builder) { super(builder); }

    // No divider follows the last item: ConfirmDialogMembersRecyclerView spreads max avatars over max - 1 gaps.
    private boolean noDivider(int position, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return hidden(position, parent) || adapter == null || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, 0, noDivider(position, parent) ? 0 : size, 0);
    }

    // The builder's two margins are kept off the top and bottom of the divider.
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (noDivider(position, parent)) continue;
            int left = child.getRight() + ((RecyclerView.LayoutParams) child.getLayoutParams()).rightMargin;
            c.drawRect(left, parent.getPaddingTop() + leftMargin,
                    left + size, parent.getHeight() - parent.getPaddingBottom() - rightMargin, paint);
        }
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) { super(context); }

        public VerticalDividerItemDecoration build() { return new VerticalDividerItemDecoration(this); }
    }
}
