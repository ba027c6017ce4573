/*
 * Cancel callback for the pick flow. It logs the cancel, then on the main dispatcher hides the
 * host activity's loading indicator. It then reports AuthConstants.loginCodeA to the view model
 * under the same event id that the success and failure listeners send.
 */
package com.tencent.wemeet.module.invite.activity

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class WeworkPickCancelListener(val view: PSTNDialInviteDialView) : () -> Unit {

    override fun invoke() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "cancel", null, "PSTNDialInviteActivity.kt", "invoke", 924)
        view.viewModelScope.launch(Dispatchers.Main) {
            (view.activity as BaseActivity).dismissLoading()
            view.viewModel.handle(
                1084893218,
                Variant.ofInt(AuthConstants.loginCodeA)
            )
        }
    }
}
