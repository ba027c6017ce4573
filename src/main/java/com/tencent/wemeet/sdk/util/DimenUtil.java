/*
 * Converts between dp and pixels with the display density, and reads dimension resources. Both go
 * through the application Resources reached via AppGlobals. Every method funnels into pxToDp,
 * dpToPx(float), dimenToPx or getDimension; the rest only rename these or change the argument
 * type.
 */
package com.tencent.wemeet.sdk.util;

import com.tencent.wemeet.sdk.app.AppGlobals;

public final class DimenUtil {

    /**
     * All methods are static and the constructor is private, so this one instance holds no state.
     */
    public static final DimenUtil instance = new DimenUtil();

    private DimenUtil() {
    }

    public static final int pxToDp(float px) {
        // Adding 0.5 before the cast rounds non-negative values to the nearest whole number. For
        // example, 100 px at density 3.0 gives 33.33 + 0.5 = 33.83, which becomes 33 dp.
        return (int) ((px / AppGlobals.INSTANCE.getApplication().getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static final int dpToPx(float dp) {
        // Density is read again on every call. At density 2.75, 10 dp gives 27.5 + 0.5 = 28.0,
        // which becomes 28 px.
        return (int) ((dp * AppGlobals.INSTANCE.getApplication().getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static final int dimenToPx(int dimenRes) {
        // getDimensionPixelSize rounds to whole pixels and keeps any non-zero size at least 1 px.
        return AppGlobals.INSTANCE.getApplication().getResources().getDimensionPixelSize(dimenRes);
    }

    public static final int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static final int dpToPx(double dp) {
        // The double is narrowed to float first, so very precise values lose digits before
        // conversion.
        return dpToPx((float) dp);
    }

    public static final int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static final int dp2px(int dp) {
        return dpToPx((float) dp);
    }

    public static final int dip2px(float dp) {
        return dpToPx(dp);
    }

    public static final int dp(float dp) {
        return dpToPx(dp);
    }

    public static final int dp(int dp) {
        return dpToPx((float) dp);
    }

    /** The dimension resource in whole pixels (the same as dimenToPx). */
    public static final int getDimenPx(int dimenRes) {
        return dimenToPx(dimenRes);
    }

    public static final int getPixelSize(int dimenRes) {
        return dimenToPx(dimenRes);
    }

    public static final int getDimensionPixelSize(int dimenRes) {
        return dimenToPx(dimenRes);
    }

    public static final int getDimenPixelSize(int dimenRes) {
        return dimenToPx(dimenRes);
    }

    public static final int getDimenInPixel(int dimenRes) {
        return dimenToPx(dimenRes);
    }

    public static final int dimenPx(int dimenRes) {
        return dimenToPx(dimenRes);
    }

    /** The dimension resource in pixels, unrounded. */
    public static final float getDimension(int dimenRes) {
        return AppGlobals.INSTANCE.getApplication().getResources().getDimension(dimenRes);
    }

    public static final float getDimen(int dimenRes) {
        return getDimension(dimenRes);
    }
}
