package com.yqritc.recyclerviewflexibledivider;

/**
 * Stands in for the divider library's FlexibleDividerDecoration under the shrunk name the first
 * commit calls: g is its VisibilityProvider, whose a(position, parent) is shouldHideDivider.
 */
public final class a_2 {
    private a_2() {
    }

    public interface g {
        boolean a(int position, androidx.recyclerview.widget.RecyclerView parent);
    }
}
