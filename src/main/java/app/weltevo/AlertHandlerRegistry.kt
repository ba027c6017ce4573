/*
 * Registers an alert handler with WebUIProcessor that builds dialogs through whichever activity is
 * on top when a build is requested.
 */
package app.weltevo

import android.app.Activity
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.remote.WebUIProcessor
import com.tencent.wemeet.sdk.base.BaseActivity

object AlertHandlerRegistry {

    fun bindAlertHandler() {
        WebUIProcessor.bindWelteVoHandler(AlertHandler())
    }

    class AlertHandler : StatefulViewModel.UIAlertHandler {
        override fun onBuild(
            param: Variant.Map,
            listener: StatefulViewModel.UIActionListener
        ): StatefulViewModel.IAlertDialog? {
            // With no top activity the handler returns null, so no dialog is built.
            val activity: Activity = AppGlobals.topActivity ?: return null

            // A top activity that is not a BaseActivity also yields null.
            return (activity as? BaseActivity)?.buildAlert(listener, param)
        }
    }
}
