/*
 * Shows a dimmed reminder screen with one reminder row, tip text and a confirm button, filled from
 * the "extra" Variant map and the "content_title" string in the intent. Tapping the tip or the
 * button finishes the activity. The row, tip and arrow are shifted vertically, first by the
 * LOCATION_Y int extra on resume and later by IntHolder values posted to the default EventBus.
 * These arrive on the main thread while the activity is registered, from onActivityCreated until
 * onDestroy.
 */
package com.tencent.wemeet.module.schedulemeeting.activity

import android.os.Bundle
import android.view.WindowManager
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import schedule.binding.ReminderAlertBinding
import app.util.holder.IntHolder
import org.greenrobot.eventbus.EventBus

class ScheduleMeetingReminderAlertActivity : BaseActivity() {

    private lateinit var binding: ReminderAlertBinding

    /**
     * Returns dismissible, which starts true and is not reassigned anywhere in this class.
     */
    override fun isViewBindingEnabled() = dismissible

    private var dismissible: Boolean = true

    override fun getLayoutId(): Int =
        R.layout.wm_schedule_meeting_reminder_alert

    override fun initViewBinding() {
        super.initViewBinding()
        binding = ReminderAlertBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.extras?.let {
            val extra: Variant? = it.getParcelable("extra")
            val contentTitle : String?= it.getString("content_title")
            // Inside this block, it is the Variant map; the title is applied only when
            // content_title is present.
            extra?.asMap()?.let {
                contentTitle?.let { title -> binding.clReminderItem.tableTitleText = title }

                binding.clReminderItem.setChecked(false, false)
                // The switch is shown unchecked and disabled, so the row is display only.
                binding.clReminderItem.`switch`.isEnabled =false
                binding.button.text = it.getString("confirm_button_text")

                binding.tvReminderItemAlertTips.text = it.getString("content_text")
            }
        }
        // The throttle listener drops rapid repeat taps, so finish is not triggered several times
        // in a row.
        binding.clReminderItemTips.setOnThrottleClickListener {
            finish()
        }
        binding.button.setOnThrottleClickListener {
          finish()
        }
    }

    private fun setTipsPosition(locationY: Float) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "locationY: $locationY", null, "ScheduleMeetingReminderAlertActivity.kt", "setTipsPosition", 72)
        //平移y坐标
        binding.clReminderItem.translationY = locationY
        binding.clReminderItemTips.translationY = locationY
        binding.reminderItemAlertTipsArrow.translationY = locationY
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onPostResume() {
        super.onPostResume()
        intent?.extras?.let { bun ->
            if (dim != window.attributes.dimAmount) {
                setTipsPosition(bun.getInt(LOCATION_Y).toFloat())
            }
        }
        setupWindow()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScheduleGuideHostChanged(event: IntHolder) {
        setTipsPosition(event.value.toFloat())
    }

    private fun setupWindow() {
        // FLAG_DIM_BEHIND is ORed into the existing flags so other window flags are kept.
        window.attributes.flags = window.attributes.flags.or(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setDimAmount(dim)
    }

    companion object {
        /**
         * Intent extra key for the initial Y offset in pixels, read as an int.
         */
        const val LOCATION_Y = "location_y"
        private const val dim = 0.6f

    }

}
