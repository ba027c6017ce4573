/*
 * A member-menu dialog view that passes the selected user's info map to its view model. Setting
 * userInfo, or attaching the view model after it was set, records clickedId, sends firstUserIndex
 * when it is non-negative and then sends the map, in that order. Clicks on the corporate tips row
 * and, when enabled, the multi-device row also send commands to the view model.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "member")
class InMeetingMemberMenuDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMenuDialogView(context, attrs, defStyleAttr) {

    /**
     * Null when the map has no "user_id" key or its value is empty.
     */
    var clickedId: String? = null
    /**
     * Stays -1 until set; only values of zero or more are sent before the info map.
     */
    var firstUserIndex: Int = -1

    init {
        binding.corpTipsLayout.setOnThrottleClickListener {
            getViewModel().handle(189153002)
        }
    }

    override var userInfo: Variant.Map?
        get() = super.userInfo
        set(info) {
            super.userInfo = info
            // If the view model is not attached yet, the map is still stored by super, so
            // onViewModelAttached can send it later; a null map is only logged.
            if (isViewModelAttached() && info != null) {
                getViewModel().apply {
                    val userId = if (info.has("user_id")) info.getString("user_id") else ""
                    clickedId = if (TextUtils.isEmpty(userId)) null else userId
                    if (firstUserIndex >= 0) {
                        handle(1018306898, Variant.ofInt(firstUserIndex))
                    }
                    handle(498723291, info)
                }
            } else {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "setUserInfo error, info is $info", null,
                    "InMeetingMemberMenuDialogView.kt", "setUserInfo", 34
                )
            }
        }

    override val viewModelType get(): Int {
        return 740634804
    }

    /**
     * Repeats the setter's steps so that a map set before attachment still reaches the view model.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        userInfo?.let { info ->
            val userId = if (info.has("user_id")) info.getString("user_id") else ""
            clickedId = if (TextUtils.isEmpty(userId)) null else userId
            if (firstUserIndex >= 0) {
                vm.handle(1018306898, Variant.ofInt(firstUserIndex))
            }
            vm.handle(498723291, info)
        }
        // The click listener is set only when the flag exists and is true.
        if (userInfo?.has("multi_device_icon_clickable") == true && userInfo!!.getBoolean("multi_device_icon_clickable")) {
            val menuDialog = findViewById<InMeetingMemberMenuDialogView>(R.id.memberMenuDialog)
            binding.memberMenuMultiDevice.setOnClickListener {
                dismissMenu(menuDialog)
            }
        }
    }

    /**
     * Hides the view first, then notifies the view model.
     */
    private fun dismissMenu(view: View) {
        view.visibility = View.GONE
        getViewModel().handle(105113285)
    }
}
