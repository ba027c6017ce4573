package com.tencent.wemeet.sdk.util;

import com.tencent.wemeet.sdk.app.AppGlobals;

public final class DimenUtil {

    public static final DimenUtil instance = new DimenUtil();

    private DimenUtil() {
    }

    public final int pxToDp(float px) {
        // Adding 0.5 before the int cast rounds positive values to the nearest integer: at density
        // 2.0, 45px becomes 23dp.
        return (int) ((px / AppGlobals.INSTANCE.getApplication().getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static final int dpToPx(float dp) {
        return (int) ((dp * AppGlobals.INSTANCE.getApplication().getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static final int dimenToPx(int dimenRes) {
        return AppGlobals.INSTANCE.getApplication().getResources().getDimensionPixelSize(dimenRes);
    }
}
