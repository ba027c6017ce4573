/*
 * Builds Views from Variants and wraps existing Views into NXContainerView holders.
 */
package com.tencent.wemeet.nxui;

import android.content.Context;
import android.view.View;

import com.tencent.wemeet.sdk.appcommon.Variant;

public interface NXViewFactory {
    NXContainerView createViewHolder(View view);

    View createView(Context context, Variant variant);
}
