/*
 * Exposes one Size of 327 by 388 dp, converted to pixels once when the class initializes.
 */
package com.tencent.wemeet.sdk.upgrade;

import android.util.Size;

import com.tencent.wemeet.sdk.view.DensityUtil;

public abstract class DesignImageSpec {

    private static final Size size = new Size(DensityUtil.dpToPxInt(327), DensityUtil.dpToPxInt(388));

    public static final Size getSize() {
        return size;
    }
}
