/*
 * Wraps a Typeface in a new TypefaceSpan so that spanned text can be drawn with it.
 */
package com.tencent.wemeet.nxui.widget;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

public abstract class TypefaceSpanFactory {

    public static TypefaceSpan createTypefaceSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }
}
