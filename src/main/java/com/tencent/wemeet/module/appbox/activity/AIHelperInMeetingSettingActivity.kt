/*
 * Hosts the in-meeting AI helper settings view as a translucent, portrait-only, non-fullscreen
 * activity that acts as a bottom-sheet host. Once the content view is created, it adjusts that
 * view for the in-meeting overlay.
 */
package com.tencent.wemeet.module.appbox.activity

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.tencent.wemeet.module.appbox.R
import com.tencent.wemeet.module.appbox.view.AIHelperMeetingSettingView
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.view.ViewUtils

/**
 * AI 助手会中设置页（BottomSheet 浮层）。
 * 独立一层 Activity，承载 AIHelperMeetingSettingView。
 */
class AIHelperInMeetingSettingActivity(
    @LayoutRes private val layoutId: Int = R.layout.wm_appbox_meeting_ai_helper_setting
) : BaseActivity(), BaseBottomSheetFragment.BottomSheetHost {

    override fun getBaseActivity(): AIHelperInMeetingSettingActivity = this

    override fun getLayoutId(): Int = layoutId

    override fun isTranslucent(): Boolean = true

    fun isPortraitOnly(): Boolean = true

    fun isFullScreen(): Boolean = false

    override fun onContentViewCreated(savedInstanceState: Bundle?) {
        super.onContentViewCreated(savedInstanceState)
        // Looks up the settings view by id after super has set the content, so the layout must
        // contain a view of this type with this id. The lookup result is used directly, with no
        // null check.
        findViewById<AIHelperMeetingSettingView>(R.id.viewAiHelperSetting).apply {
            // 会中浮层不显示竖向指示条
            ViewUtils.setVisible(binding.verticalIndicator, false)
            binding.header.setLeftEnable(false)
        }
    }
}
