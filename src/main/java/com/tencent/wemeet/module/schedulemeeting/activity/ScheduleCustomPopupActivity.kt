package com.tencent.wemeet.module.schedulemeeting.activity

import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * The promotion card reminder that the schedule screen opens over itself (request 10103): the
 * tips sit at the card's on-screen position ("location_y"); "got it" ends it with result 100,
 * which the schedule screen reports to its view model. Layout: wm_schedule_meeting_custom_card_popup
 * (the views ScheduleCustomPopupBinding names).
 */
class ScheduleCustomPopupActivity : BaseActivity() {

    private val promotionCard by lazy { findViewById<View>(R.id.promotionCard) }
    private val clTextTips by lazy { findViewById<View>(R.id.clTextTips) }
    private val arrow by lazy { findViewById<View>(R.id.arrow) }
    private val tvPopupTips by lazy { findViewById<TextView>(R.id.tvPopupTips) }
    private val tvPopupKnown by lazy { findViewById<TextView>(R.id.tvPopupKnown) }

    override fun getLayoutId(): Int = R.layout.wm_schedule_meeting_custom_card_popup

    private fun applyDimBackground() {
        window.attributes.flags = window.attributes.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window.setDimAmount(0.6f)
    }

    private fun setTipsPosition(locationY: Float) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "locationY: $locationY", null,
            "ScheduleCustomPopupActivity.kt", "setTipsPosition", 0)
        promotionCard.translationY = locationY
        clTextTips.translationY = locationY
        arrow.translationY = locationY
    }

    override fun onPostResume() {
        super.onPostResume()
        intent.extras?.let {
            // Placed once, on the first resume, before the dim is applied.
            if (0.6f != window.attributes.dimAmount) {
                setTipsPosition(it.getInt("location_y").toFloat())
            }
        }
        applyDimBackground()
        bindTexts()
    }

    private fun bindTexts() {
        intent.extras?.getParcelable<Variant>("extra")?.asMap()?.also { map ->
            if (map.has("reminder_content_text")) {
                tvPopupTips.text = map.getString("reminder_content_text")
            }
            if (map.has("reminder_confirm_button_text")) {
                tvPopupKnown.text = map.getString("reminder_confirm_button_text")
            }
        }
        tvPopupKnown.setOnThrottleClickListener {
            setResult(100)
            finish()
        }
        clTextTips.setOnThrottleClickListener {
            finish()
        }
    }
}
