package com.tencent.wemeet.sdk.coroutines

import android.app.Dialog
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Builds and shows a dialog, then suspends until it is dismissed and returns the value
 * passed to [DialogResultSink.returns]. Cancelling the caller dismisses the dialog.
 */
public suspend fun <T> showDialog(builder: suspend (DialogResultSink<T>) -> Dialog): T? {

    val holder: DialogResultHolder<T> = DialogResultHolder()
    // The builder runs before suspending, so a dialog it builds but never shows is not dismissed
    // if it throws.
    val dialog = builder(holder)

    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { dialog.dismiss() }

        // Dismissal is the only resume path; holder.value stays null when returns was never
        // called.
        dialog.setOnDismissListener {
            continuation.resume(holder.value)
        }
        dialog.show()
    }
}
