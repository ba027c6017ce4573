/*
 * A sleep-mode video name badge container that configures the floating audio item instead of the
 * video item. It takes only the user id from the user info.
 */
package com.tencent.wemeet.components.namebadge.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class NameBadgeVideoSleepModeContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NameBadgeVideoContainerView(context, attrs, defStyleAttr) {

    override fun showVideoItem(
        videoItemType: Int,
        width: Int,
        height: Int,
        videoWidth: Int,
        videoHeight: Int,
        callback: BaseNameBadgeContainerView.NameBadgeListener?
    ) {
        // The size arguments are ignored, and unlike the parent, no item config with item type or
        // sizes is sent from here.
        configure(3, "app:name_badge:nxview:item_float_audio", null, callback)
    }

    override fun setUserInfoForVideo(data: Variant) {
        // 类型 7 为 Map
        if (data.type() == 7) {
            val userInfoMap = data.asMap()
            val userId = if (userInfoMap.has("user_id")) {
                userInfoMap.getString("user_id")
            } else {
                ""
            }

            // A non-map input, a missing key or an empty id only logs. setUserInfo, which the
            // parent calls, is never reached from here.
            if (userId.isNotEmpty()) {
                setUserId(userId)
            } else {
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name, "user_id is empty!", null,
                    "NameBadgeVideoSleepModeContainerView.kt", "setUserInfoForVideo", 44
                )
            }
        } else {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "userInfo is not map!", null,
                "NameBadgeVideoSleepModeContainerView.kt", "setUserInfoForVideo", 49
            )
        }
    }
}
