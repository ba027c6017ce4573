/*
 * Single-method interface that applies an arbitrary Object value to a given View.
 */
package com.tencent.wemeet.nxui;

import android.view.View;

public interface NXViewValueBinder {
    void bindValue(View view, Object value);
}
