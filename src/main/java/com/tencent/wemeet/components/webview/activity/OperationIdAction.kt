/*
 * No-argument callback that sends code 15, with operation_id set to 1, to the activity's remote
 * view model.
 */
package com.tencent.wemeet.components.webview.activity

import kotlin.collections.mapOf

internal class OperationIdAction(private val activity: UIWebViewActivity) : () -> Unit {
    override fun invoke() {
        UIWebViewActivity.getRemoteViewModel(activity).handle(
            15,
            mapOf("operation_id" to 1)
        )
    }
}
