/*
 * Routes three view-model properties to the implementer's update methods and sends the chosen user
 * index back to the view model.
 */
package com.tencent.wemeet.module.member.view.webinar

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

interface WebinarMapUserInfoView : WebinarClickableItem {

    fun updateUserInfo(userInfo: Variant.Map)

    fun updateCompanyInfoTips(userCompanyInfoTipsMap: Variant.Map)

    @VMProperty(460419)
    fun onCompanyInfoTipsChanged(item: Variant.Map) {
        updateCompanyInfoTips(item)
    }

    @VMProperty(1010331)
    fun onUserInfoChanged(item: Variant.Map) {
        updateUserInfo(item)
    }

    /**
     * Both this property and the user-info property call updateUserInfo, so the implementer cannot
     * tell which one changed.
     */
    @VMProperty(648384)
    fun updateMapUserInfo(item: Variant.Map) {
        updateUserInfo(item)
    }

    override fun setUserIndex(value: Variant) {
        // With no view model attached, the index is dropped rather than kept for later.
        if (isViewModelAttached) {
            // a map value carries the index under "index"
            val userIndex = if (value.type() == 7) {
                value.asMap()["index"]
            } else {
                value
            }
            viewModel.handle(287701, userIndex)
        }
    }

}
