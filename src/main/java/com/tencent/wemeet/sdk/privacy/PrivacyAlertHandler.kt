/*
 * Builds alert dialogs for the stateful view model by forwarding each request's parameters and
 * listener, together with the held context, to PrivacyDialogs.createAlertDialog.
 */
package com.tencent.wemeet.sdk.privacy

import android.content.Context
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant

class PrivacyAlertHandler(private val ctx: Context) :
    StatefulViewModel.UIAlertHandler {

    override fun onBuild(
        param: Variant.Map, listener: StatefulViewModel.UIActionListener
    ): StatefulViewModel.IAlertDialog? {
        return PrivacyDialogs.createAlertDialog(ctx, param, listener)
    }
}
