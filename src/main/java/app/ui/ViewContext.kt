/*
 * Small helpers for finding a context's Activity, iterating a ViewGroup's children and converting
 * sp units.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

@Suppress("NOTHING_TO_INLINE")
inline fun Context.findActivity(): Activity? {
    var context = this
    // Walks down baseContext links until an Activity appears; a context that is not a
    // ContextWrapper ends the search with null.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        val unwrapped = context.baseContext
        // Stop when unwrapping doesn't change the context, to avoid an infinite loop.
        if (context == unwrapped) {
            return null
        }
        context = unwrapped
    }
    return null
}

inline fun ViewGroup.children(): Iterable<View> {
    // Each iteration creates a fresh iterator, so the result can be traversed more than once.
    return Iterable { ViewGroupIterator(this) }
}

internal fun DisplayMetrics.spToPixels(): Float {
    // Pixels for a single sp under these metrics; multiply by an sp size to convert it.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, this);
}
