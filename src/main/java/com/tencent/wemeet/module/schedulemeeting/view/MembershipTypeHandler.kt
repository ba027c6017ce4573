/*
 * Forwards the membership type to the schedule view's view model, wrapped as a single integer
 * Variant.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

fun handleMembershipType(view: ScheduleRefactorView, membershipType: Int) {
    view.viewModel.handle(
        1075159107,
        Variant.ofInt(membershipType)
    )
}
