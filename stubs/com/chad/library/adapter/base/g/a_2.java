package com.chad.library.adapter.base.g;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.util.AdapterUtilsKt;

/**
 * Stands in for the list library's adapter utilities (BRVAH AdapterUtils) under the shrunk name the
 * first commit calls: a(parent, layout) inflates an item view (getItemView).
 */
public final class a_2 {
    private a_2() {
    }

    public static View a(ViewGroup parent, int layoutResId) {
        return AdapterUtilsKt.getItemView(parent, layoutResId);
    }
}
