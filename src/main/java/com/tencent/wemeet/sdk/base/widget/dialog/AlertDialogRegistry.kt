package com.tencent.wemeet.sdk.base.widget.dialog

import android.util.LongSparseArray
import androidx.appcompat.app.y_2
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel.IAlertDialog

/**
 * Base for dialogs exposed through the IAlertDialog interface, with a shared id-keyed cache.
 */
abstract class AlertDialogRegistry : IAlertDialog {
    companion object {
        private val dialogCache = LongSparseArray<IAlertDialog>()

        fun findDialog(id: Long): AlertDialogRegistry? {
            // The lookup result is handed to y_2.a and discarded; this always returns null.
            y_2.a(dialogCache[id])
            return null
        }

        /** Dismisses the cached dialog with this id, if any, and drops it from the cache. */
        fun dismissAlert(id: Long) {
            dialogCache[id]?.dismiss()
            dialogCache.remove(id)
        }
    }
}
