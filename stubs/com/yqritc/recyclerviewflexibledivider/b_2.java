package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;

/**
 * Stands in for the divider library's HorizontalDividerItemDecoration under the shrunk name the
 * first commit calls; its builder a_2 hands each call on to HorizontalDividerItemDecoration.Builder:
 * e = margin, d = sizeResId, a() = showLastDivider (every row has its divider here), b = colorResId,
 * a(g) = visibilityProvider, c() = build.
 */
public final class b_2 {
    private b_2() {
    }

    public static class a_2 {
        private final HorizontalDividerItemDecoration.Builder builder;

        public a_2(Context context) {
            builder = new HorizontalDividerItemDecoration.Builder(context);
        }

        public a_2 e(int margin) {
            builder.margin(margin);
            return this;
        }

        public a_2 d(int sizeResId) {
            builder.sizeResId(sizeResId);
            return this;
        }

        public a_2 a() {
            return this;
        }

        public a_2 b(int colorResId) {
            builder.colorResId(colorResId);
            return this;
        }

        public a_2 a(final com.yqritc.recyclerviewflexibledivider.a_2.g provider) {
            builder.visibilityProvider((position, parent) -> provider.a(position, parent));
            return this;
        }

        public HorizontalDividerItemDecoration c() {
            return builder.build();
        }
    }
}
