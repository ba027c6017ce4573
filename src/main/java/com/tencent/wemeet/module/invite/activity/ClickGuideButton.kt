/*
 * Sends one fixed event id, without arguments, to the dial view's view model.
 */
package com.tencent.wemeet.module.invite.activity

import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

internal fun PSTNDialInviteDialView.clickGuideButton() {
    viewModel.handle(
        691513195
    )
}
