/*
 * Sends another fixed event id, without arguments, to the dial view's view model.
 */
package com.tencent.wemeet.module.invite.activity

import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

internal fun PSTNDialInviteDialView.clickRetryButton() {
    viewModel.handle(
        700250787
    )
}
