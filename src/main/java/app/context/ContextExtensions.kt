/*
 * Unwraps ContextWrapper base contexts until an Activity is found, or returns null when the chain
 * ends without one.
 */
package app.context

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.findActivity(): Activity? {
    var context = this
    while (context !is Activity && context is ContextWrapper) {
        // A wrapper that is its own base would otherwise loop forever.
        if (context == context.baseContext)
            break

        context = context.baseContext
    }

    return if (context is Activity)
        context
    else
        null
}
