/*
 * Hosts the AI helper settings as a translucent, portrait-only activity that acts as a
 * bottom-sheet host, and reacts to router fragment requests. Push and pop requests are each
 * logged, then matched on their scheme. The scope-dialog scheme opens the permission info panel on
 * push and dismisses it on pop, so the two calls pair up around that one scheme.
 */
package com.tencent.wemeet.module.appbox.activity

import androidx.annotation.LayoutRes
import com.tencent.wemeet.module.appbox.R
import com.tencent.wemeet.module.appbox.view.AIHelperPermissionInfoFragment
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.router.RouterFragmentRequest
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * AI 助手设置页（BottomSheet 浮层）。
 * 独立一层 Activity。
 */
class AIHelperSettingActivity(
    @LayoutRes private val layoutId: Int = R.layout.wm_appbox_activity_ai_helper_setting
) : BaseActivity(), BaseBottomSheetFragment.BottomSheetHost {

    override fun getLayoutId(): Int = layoutId

    override fun getBaseActivity(): AIHelperSettingActivity = this

    override fun isTranslucent(): Boolean = true

    fun isPortraitOnly(): Boolean = true

    fun isFullScreen(): Boolean = false

    override fun onFragmentPush(params: RouterFragmentRequest) {
        super.onFragmentPush(params)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "push ===> ${params.scheme}", null,
            "AIHelperSettingActivity.kt", "pushFragment", 42)
        // Only the scope-dialog scheme is handled; any other scheme gets nothing here beyond the
        // base handling and the log line.
        when (params.scheme) {
            "wemeet://page/ai_helper_setting_scope_dialog" -> {
                // 能力范围选择弹窗（push）
                AIHelperPermissionInfoFragment.showAsNewPanel(this, params.bundle)
            }
        }
    }

    override fun onFragmentPop(params: RouterFragmentRequest) {
        super.onFragmentPop(params)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "pop ===> ${params.scheme}", null,
            "AIHelperSettingActivity.kt", "popFragment", 34)
        when (params.scheme) {
            "wemeet://page/ai_helper_setting_scope_dialog" -> {
                // Dismissal is keyed on this activity, matching the panel opened on push with the
                // same scheme.
                AIHelperPermissionInfoFragment.dismiss(this)
            }
        }
    }
}
