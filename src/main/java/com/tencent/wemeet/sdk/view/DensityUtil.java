/*
 * Converts dp values to pixels, some through the system display metrics and some through the
 * application's resources, returning a float or an int that is rounded or truncated.
 */
package com.tencent.wemeet.sdk.view;

import android.content.res.Resources;
import android.util.TypedValue;

import com.tencent.wemeet.sdk.app.AppGlobals;

/**
 * dp 到 px 的转换.
 */
public abstract class DensityUtil {

    public static final float dpToPxDouble(double d) {
        return dpToPxFloat((float) d);
    }

    /**
     * dp转换成px
     * 
     * @param dp dp值
     * @return float
     */
    public static final float dpToPxFloat(final float dp) {
        // Uses Resources.getSystem(), the system-wide metrics, not the application's resources.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()
        );
    }

    public static final int dpToPxInt(final int dp) {
        // Truncates toward zero: at density 2.75, 1 dp gives 2 px here but 3 px from dpToPx.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, AppGlobals.INSTANCE.getApplication().getResources()
                        .getDisplayMetrics()
        );
    }

    public static final int dpToPxRounded(final int dp) {
        // Adds 0.5 before truncating, so positive results round half up: 1 dp at density 2.75 is
        // 2.75, which becomes 3.
        return (int) (dp * AppGlobals.INSTANCE.getApplication().getResources().getDisplayMetrics().density
                + 0.5f);
    }

    /**
     * dp to px, rounded to the nearest pixel (the int forms the screens use for sizes and
     * margins).
     */
    public static final int dpToPx(final float dp) {
        // Math.round on the float result; the int, double, dp2px and dp overloads all end up here.
        return Math.round(dpToPxFloat(dp));
    }

    public static final int dpToPx(final int dp) {
        return dpToPx((float) dp);
    }

    public static final int dpToPx(final double dp) {
        return dpToPx((float) dp);
    }

    public static final int dp2px(final float dp) {
        return dpToPx(dp);
    }

    public static final int dp2px(final int dp) {
        return dpToPx((float) dp);
    }

    public static final int dp2px(final double dp) {
        return dpToPx((float) dp);
    }

    public static final int dp(final float dp) {
        return dpToPx(dp);
    }

    public static final int dp(final int dp) {
        return dpToPx((float) dp);
    }

}
