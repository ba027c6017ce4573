/*
 * Shows a dimmed alert with a switch row, tip text and a confirm area, filling the texts from the
 * "extra" Variant map in the intent. The tip views are shifted vertically to a y position. That
 * position comes from the intent's location_y on the first resume, then from IntHolder events
 * received through EventDispatcher while the activity is registered, between onActivityCreated and
 * onDestroy. Tapping the tip container finishes the activity.
 */
package com.tencent.wemeet.module.schedulemeeting.activity

import android.os.Bundle
import android.view.WindowManager
import events.EventDispatcher
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.DisplayUtil
import com.tencent.wemeet.sdk.util.LeadingMarginHelper
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.R as UikitR
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.holder.IntHolder
import schedule.binding.JoinBeforeHostAlertBinding

class JoinBeforeAlertActivity : BaseActivity() {
    /**
     * Reported by isViewBindingEnabled.
     */
    private var interceptBackEnabled = true

    companion object {
    }

    /**
     * Assigned in initViewBinding. Calling setTipsPosition before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: JoinBeforeHostAlertBinding

    /**
     * 设置窗口背景遮罩
     */
    private fun applyDimBackground() {
        // ORing keeps the existing window flags and only adds the dim flag.
        window.attributes.flags = window.attributes.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        // Besides setting the dim, 0.6 is the marker onPostResume checks to tell whether the dim
        // was already applied.
        window.setDimAmount(0.6f)
    }

    /**
     * 通过 translationY 调整提示的位置
     */
    private fun setTipsPosition(locationY: Float) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "locationY: $locationY", null, "JoinBeforeAlertActivity.kt", "setTipsPosition", 74)
        // All four views get the same translation so the switch row, divider, tip text and arrow
        // move together.
        binding.allowEnteringBeforeHost.translationY = locationY
        binding.ivEnterBeforeHostDotDivider.translationY = locationY
        binding.clTextTips.translationY = locationY
        binding.arrow.translationY = locationY
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.getDefault().register(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.wm_schedule_meeting_join_before_host_alert
    }

    override fun isViewBindingEnabled() = interceptBackEnabled
    override fun onDestroy() {
        super.onDestroy()
        EventDispatcher.getDefault().unregister(this)
    }

    /**
     * 遮罩尚未设置时，按 intent 中的 location_y 调整提示位置
     */
    override fun onPostResume() {
        super.onPostResume()
        with(intent) {
            with(extras) {
                this?.let {
                    // Before applyDimBackground runs, the dim amount differs from 0.6, so only the
                    // first resume applies location_y. Later resumes keep whatever position events
                    // have set. A missing key makes getInt return 0, which leaves the views in
                    // place.
                    if (0.6f != window.attributes.dimAmount) {
                        setTipsPosition(it.getInt("location_y").toFloat())
                    }
                }
            }
        }
        // Must run after the check above, or the first resume would already see 0.6 and skip
        // positioning.
        applyDimBackground()
    }

    /**
     * 位置变化事件到达时调整提示位置
     */
    @Suppress("unused", "UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScheduleGuideHostChanged(event: IntHolder) {
        // Applies the same translation as the intent path, delivered on the main thread.
        setTipsPosition(event.value.toFloat())
    }

    /**
     * 初始化 binding
     */
    override fun initViewBinding() {
        super.initViewBinding()
        binding = JoinBeforeHostAlertBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without extras or an "extra" map, the views keep their inflated texts.
        intent.extras?.run {
            getParcelable<Variant>("extra")?.also { variant ->
                variant.asMap()?.also { map ->
                    binding.allowEnteringBeforeHost.tableTitleText = map.getString("reminder_allow_join_before_host_text")
                    // The switch is shown on and then disabled so the user cannot toggle it.
                    binding.allowEnteringBeforeHost.setChecked(true, false)
                    binding.allowEnteringBeforeHost.switch.isEnabled = false
                    binding.tvIknown.text = map.getString("reminder_confirm_button_text")
                    // The content text is indented by the uikit_dimen_20 size in pixels.
                    binding.tvJoinBeforeAlertTips.text = LeadingMarginHelper.createIndented(
                        DisplayUtil.getDimensionPixelSize(UikitR.dimen.uikit_dimen_20),
                        map.getString("reminder_content_text")
                    )
                }
            }
        }
        binding.clTextTips.setOnThrottleClickListener {
            this.finish()
        }
    }
}
