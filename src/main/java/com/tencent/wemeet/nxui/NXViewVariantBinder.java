/*
 * Single-method interface that applies a Variant to a View; a lambda fits it.
 */
package com.tencent.wemeet.nxui;

import android.view.View;

import com.tencent.wemeet.sdk.appcommon.Variant;

public interface NXViewVariantBinder {
    void bindVariant(View view, Variant variant);
}
