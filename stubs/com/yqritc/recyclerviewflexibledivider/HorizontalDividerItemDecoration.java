// Stand-in for recyclerview-flexibledivider (not served by the registry): a horizontal divider
// below each item of a vertical list.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;

public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {
    protected HorizontalDividerItemDecoration(Builder builder) { super(builder); }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) { super(context); }

        public HorizontalDividerItemDecoration build() { return new HorizontalDividerItemDecoration(this); }
    }
}
