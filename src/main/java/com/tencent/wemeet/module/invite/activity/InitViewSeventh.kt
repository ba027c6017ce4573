/*
 * Extension on the dial view that sends one fixed, argument-less event to its view model.
 */
package com.tencent.wemeet.module.invite.activity

import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

internal fun PSTNDialInviteDialView.initViewSeventh() {
    viewModel.handle(
        21799668
    )
}
