/*
 * Converts Variant maps into Android Size and Extent values, and converts an Extent back into a
 * map with start and end keys. Width and height are read as doubles and rounded, and NaN becomes
 * -1.
 */
package com.tencent.wemeet.nxui.widget;

import android.util.Size;

import com.tencent.wemeet.sdk.appcommon.Variant;

import kotlin.TuplesKt;
import kotlin.math.MathKt;

/**
 * Java-facing helpers for Variant <-> Size/Extent conversion.
 */
public abstract class VariantConverters {

    private static int roundOrDefault(double value, int fallback) {
        // Kotlin's roundToInt throws on NaN, so NaN is replaced by the fallback before rounding.
        if (Double.isNaN(value)) {
            return fallback;
        }
        return MathKt.roundToInt(value);
    }

    public static Size variantToSize(Variant variant) {
        Variant.Map map = variant.asMap();
        // For example, a width of 12.5 rounds to 13, and a NaN height gives -1.
        int w = roundOrDefault(map.getDouble("width"), -1);
        int h = roundOrDefault(map.getDouble("height"), -1);
        return new Size(w, h);
    }

    public static Extent variantToTextRange(Variant variant) {
        Variant.Map map = variant.asMap();
        return new Extent(map.getInt("start"), map.getInt("end"));
    }

    /**
     * This is the inverse of variantToTextRange: an Extent with first 3 and second 7 becomes a map
     * with start 3 and end 7.
     */
    public static Variant textRangeToVariant(Extent extent) {
        return Variant.CREATOR.ofMap(
                TuplesKt.to("start", extent.getFirst()),
                TuplesKt.to("end", extent.getSecond())
        ).getVariant();
    }
}
