/*
 * Shared contract for member-list rows. Its default methods send the row's user index or info map
 * to the view model, and its view-model property callbacks route pushed data to the row's bind and
 * apply methods. setUserIndexValue and setUserInfoMap log and return without sending when no view
 * model is attached, so either one only takes effect after attachment.
 */
package com.tencent.wemeet.module.member.view.itemview

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

interface UserInfoItemContract : MVVMView<StatefulViewModel> {

    var userInfo: Variant.Map?

    fun setUserIndexValue(value: Variant.Primitive) {
        if (!isViewModelAttached()) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid viewModel", null,
                "InMeetingMemberItemView.kt", "setUserIndexValue", 23)
            return
        }
        // Both setters use the same handle key: this one sends a primitive index, and
        // setUserInfoMap sends a whole map.
        viewModel.handle(1028610554, value)
    }

    fun setUserInfoMap(map: Variant.Map) {
        if (!isViewModelAttached()) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid viewModel", null,
                "InMeetingMemberItemView.kt", "setUserInfoMap", 31)
            return
        }
        viewModel.handle(1028610554, map)
    }

    fun bindItem(item: Variant.Map)

    fun applyAiSummaryThought(params: Variant.Map)

    fun applyUserActions(items: Variant.List)

    @VMProperty(name = 640667540)
    fun onAiSummaryThoughtStateChanged(params: Variant.Map) =
        applyAiSummaryThought(params.copy())

    @VMProperty(name = 1048536060)
    fun onUserActionChanged(items: Variant.List) = applyUserActions(items)

    @VMProperty(name = 524405160)
    fun onUserInfoChanged(item: Variant.Map) {
        // userInfo is stored as a copy before bindItem runs, so code that reads it during binding
        // already sees the new data; bindItem itself receives the original map.
        userInfo = item.copy()
        bindItem(item)
    }
}
