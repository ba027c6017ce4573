/*
 * Routes two view-model properties into the implementer's virtual user info updates and sends the
 * item's index back to the view model.
 */
package com.tencent.wemeet.module.member.view.webinar

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

interface WebinarVirtualUserInfoView : WebinarClickableItem {

    fun updateUserInfoMap(userInfoMap: Variant.Map)

    fun updateCompanyInfoTips(userCompanyInfoTipsMap: Variant.Map)

    @VMProperty(815345)
    fun onCompanyInfoTipsChanged(item: Variant.Map) {
        updateCompanyInfoTips(item)
        // This call comes after the update, so the view model is told only once the tips have been
        // applied.
        viewModel.handle(310530)
    }

    @VMProperty(918044)
    fun onUserInfoChanged(item: Variant.Map) {
        updateUserInfoMap(item)
    }

    /**
     * Uses the same action id as WebinarSimpleUserView, not the one in the map user view.
     */
    override fun setUserIndex(value: Variant) {
        if (isViewModelAttached) {
            // a map value carries the index under "index"
            val userIndex = if (value.type() == 7) {
                value.asMap()["index"]
            } else {
                value
            }
            viewModel.handle(867664, userIndex)
        }
    }
}
