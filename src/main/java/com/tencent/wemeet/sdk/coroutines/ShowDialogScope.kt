/*
 * Launches a coroutine in the receiver scope that passes the dialog builder to showDialog.
 */
package com.tencent.wemeet.sdk.coroutines

import android.app.Dialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.showDialogScope(builder: suspend CoroutineScope.() -> Dialog) {
    launch {
        // The builder receives the outer scope, not the launched coroutine's own scope.
        showDialog<Any> { this@showDialogScope.builder() }
    }
}
