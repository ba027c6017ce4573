/*
 * Chat settings screen that only supplies its layout, by default the settings layout, to the base
 * activity.
 */
package com.tencent.wemeet.module.chat.activity

import androidx.annotation.LayoutRes
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 *服务名称： 聊天设置页
 */
class ChattingSettingActivity(
    @LayoutRes private val layoutId: Int = R.layout.settings_activity_chat
) : BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }
}
