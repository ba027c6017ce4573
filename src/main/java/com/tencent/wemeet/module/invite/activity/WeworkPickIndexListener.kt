/*
 * Failure callback for the pick flow. It logs the failure, then on the main dispatcher hides the
 * host activity's loading indicator. It forwards the received retCode unchanged to the view model
 * under the event id shared with the cancel and success listeners.
 */
package com.tencent.wemeet.module.invite.activity

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class WeworkPickIndexListener(val view: PSTNDialInviteDialView) : (Int) -> Unit {

    override fun invoke(retCode: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "fail", null, "PSTNDialInviteActivity.kt", "invoke", 917)
        view.viewModelScope.launch(Dispatchers.Main) {
            (view.activity as BaseActivity).dismissLoading()
            // The view model receives the raw code here, while the success path sends 0 and the
            // cancel path sends loginCodeA.
            view.viewModel.handle(
                1084893218,
                Variant.ofInt(retCode)
            )
        }
    }
}
