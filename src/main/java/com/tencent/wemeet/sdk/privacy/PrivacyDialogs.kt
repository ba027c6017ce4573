/*
 * Creates the privacy dialogs: createAlertDialog returns a native dialog for the alert handler,
 * and showPrivacyDialog attaches both callbacks to a PrivacyDialog and then displays it.
 */
package com.tencent.wemeet.sdk.privacy

import android.content.Context
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.dialog.WmNativeDialog
import com.tencent.wemeet.sdk.util.log.LogTag

object PrivacyDialogs {


    fun createAlertDialog(
        context: Context,
        params: Variant.Map,
        listener: StatefulViewModel.UIActionListener,
    ): StatefulViewModel.IAlertDialog {

        LogTag.DEFAULT

        return WmNativeDialog(context)
    }


    fun showPrivacyDialog(context: Context, positive: () -> Unit, negative: () -> Unit) {
        // The callbacks are attached before show(), so they are in place when the dialog appears.
        PrivacyDialog(context).apply {
            positiveCallback(positive)
            negativeCallback(negative)
            show()
        }
    }

}
