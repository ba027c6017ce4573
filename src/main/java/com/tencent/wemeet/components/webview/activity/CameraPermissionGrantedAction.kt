/*
 * Callback that forwards the stored map to the activity's remote view model under code 30.
 */
package com.tencent.wemeet.components.webview.activity

internal class CameraPermissionGrantedAction(
    private val activity: UIWebViewActivity, private val data: Map<String, Any?>
) : () -> Unit {
    override fun invoke() {
        // Every value must be non-null, since the cast to Any throws on null.
        UIWebViewActivity.getRemoteViewModel(activity).handle(
            30, data.mapValues { it.value as Any }
        )
    }
}
