/*
 * Computes width-to-height ratios for drawables and measured views, and maps the NxUI BlendMode
 * enum onto Android PorterDuff modes for tinting. Both ratio methods return 0 instead of dividing
 * by a zero height. The methods are static, share no state and can be called in any order.
 */
package com.tencent.wemeet.nxui.widget;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.tencent.wemeet.sdk.util.log.LogTag;
import com.tencent.wemeet.sdk.util.log.LoggerHolder;

/**
 * Java-facing helpers for aspect ratio and tint-mode conversion.
 */
public abstract class AspectRatioUtils {

    /**
     * Uses the drawable's intrinsic size, so a 200x100 drawable gives 2.0. Only a zero height is
     * guarded, which keeps the float division from yielding infinity or NaN.
     */
    public static float drawableAspectRatio(Drawable drawable) {
        if (drawable.getIntrinsicHeight() == 0) {
            return 0f;
        }
        return (float) drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight();
    }

    /**
     * Reads the size from the last measure pass, so a 1080x1920 view gives 0.5625. A view whose
     * measured height is 0 gets 0.
     */
    public static float viewAspectRatio(View view) {
        if (view.getMeasuredHeight() == 0) {
            return 0f;
        }
        return (float) view.getMeasuredWidth() / (float) view.getMeasuredHeight();
    }

    /**
     * Translate a NxUI blend mode onto Android's PorterDuff mode.
     */
    public static PorterDuff.Mode toPorterDuffMode(BlendMode mode) {
        // Only these seventeen modes have a PorterDuff match; any other value is logged and falls
        // through to CLEAR.
        switch (mode) {
            // A null mode throws NullPointerException at the switch before any case is tried.
            case kClear:
                return PorterDuff.Mode.CLEAR;
            case kSrc:
                return PorterDuff.Mode.SRC;
            // The NxUI names differ here: kPlus maps to ADD and kModulate to MULTIPLY.
            case kPlus:
                return PorterDuff.Mode.ADD;
            case kModulate:
                return PorterDuff.Mode.MULTIPLY;
            case kSrcOver:
                return PorterDuff.Mode.SRC_OVER;
            case kDstOver:
                return PorterDuff.Mode.DST_OVER;
            case kSrcIn:
                return PorterDuff.Mode.SRC_IN;
            case kDstIn:
                return PorterDuff.Mode.DST_IN;
            case kSrcOut:
                return PorterDuff.Mode.SRC_OUT;
            case kDstOut:
                return PorterDuff.Mode.DST_OUT;
            case kSrcAtop:
                return PorterDuff.Mode.SRC_ATOP;
            case kDstAtop:
                return PorterDuff.Mode.DST_ATOP;
            case kXor:
                return PorterDuff.Mode.XOR;
            case kScreen:
                return PorterDuff.Mode.SCREEN;
            case kOverlay:
                return PorterDuff.Mode.OVERLAY;
            case kDarken:
                return PorterDuff.Mode.DARKEN;
            case kLighten:
                return PorterDuff.Mode.LIGHTEN;
            default:
                // The unmatched mode is logged with the default tag. The break then leaves the
                // switch, so the shared return below supplies CLEAR.
                LogTag tag = LogTag.Companion.getDEFAULT();
                String message = "unsupported! " + mode;
                LoggerHolder.log(1, tag.getName(), message, null, "NXImageBindings.kt", "toTintMode", 299);
                break;
        }
        return PorterDuff.Mode.CLEAR;
    }
}
