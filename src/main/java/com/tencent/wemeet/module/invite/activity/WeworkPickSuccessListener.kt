/*
 * Success callback for the pick flow. It logs the success, then on the main dispatcher hides the
 * host activity's loading indicator. It reports 0 to the view model under the event id shared with
 * the cancel and failure listeners.
 */
package com.tencent.wemeet.module.invite.activity

import auth.oauth.OAuth2Param
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class WeworkPickSuccessListener(val view: PSTNDialInviteDialView) : (OAuth2Param) -> Unit {

    // 企微授权成功
    override fun invoke(param: OAuth2Param) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "success", null, "PSTNDialInviteActivity.kt", "invoke", 937)
        // Launching on Dispatchers.Main keeps the loading dismissal and the view-model call on the
        // main thread, whichever thread invokes this callback.
        view.viewModelScope.launch(Dispatchers.Main) {
            (view.activity as BaseActivity).dismissLoading()
            view.viewModel.handle(
                1084893218,
                Variant.ofInt(0)
            )
        }
    }
}
