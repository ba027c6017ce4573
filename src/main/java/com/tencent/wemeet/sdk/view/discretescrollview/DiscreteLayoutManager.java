package com.tencent.wemeet.sdk.view.discretescrollview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The linear layout of a DiscreteScrollView: one row or column of items, laid out along the orientation. */
class DiscreteLayoutManager extends LinearLayoutManager {

    DiscreteLayoutManager(Context context, DSVOrientation orientation) {
        super(context, orientation == DSVOrientation.VERTICAL ? VERTICAL : HORIZONTAL, false);
    }

    View getFirstChild() {
        return getChildAt(0);
    }

    View getLastChild() {
        return getChildAt(getChildCount() - 1);
    }

    /** No space is laid out beyond the visible bounds. */
    int getExtraLayoutSpace() {
        return 0;
    }
}
