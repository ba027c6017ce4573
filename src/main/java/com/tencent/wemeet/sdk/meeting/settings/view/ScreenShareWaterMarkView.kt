/*
 * Shows the screen-share watermark settings and keeps them in step with a view model. On inflation
 * it copies the launching intent's extras into initialParams and wires clicks. When the view model
 * attaches, those extras are sent to it. After that, each property-420 update rewrites texts,
 * visibility, enabled states and the selected style. Clicks become numbered handle calls.
 * bubbleTipHelper is shared by touch interception, layout, the help icon and close handling, and
 * styleMode caches the last rendered style so a tap on the selected style row sends no request.
 */
package com.tencent.wemeet.sdk.meeting.settings.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.tencent.wemeet.ktextensions.setImageRes
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.TopBubbleView
import com.tencent.wemeet.sdk.util.DensityUtil

@WemeetModule(name = "app")
class ScreenShareWaterMarkView(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr),
    View.OnClickListener, MVVMView<StatefulViewModel> {

    /**
     * The one help bubble controller. The help icon shows it, onInterceptTouchEvent asks it
     * whether to take touches, onTouchEvent dismisses it, and onLayout re-anchors it after every
     * layout pass.
     */
    private val bubbleTipHelper = TopBubbleView.BubbleController()
    /**
     * Last style index rendered from key 425, either 0 or 1. Only onUiDataUpdate changes it.
     * onClick reads it to skip a 463 request for the row that is already selected.
     */
    private var styleMode: Int = 0
    /**
     * Stays an empty map when the intent has no extras or the conversion yields null;
     * onViewModelAttached then sends nothing.
     */
    private var initialParams: Variant.Map = Variant.newMap()
    override val viewModelType: Int
        get() = 203

    /**
     * Cached captions for the preview. They are set from the same update before the style switch
     * reads them, so the preview caption always matches the current data.
     */
    private var singleRowText: String = ""
    private var multiRowText: String = ""

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Captures the launch extras here so they are ready to forward once a view model is
        // attached.
        loadInitialParams((this.getActivity()).intent)

        val headerView = findViewById<HeaderView>(R.id.waterMarkSettingHeader)
        headerView.setMiddleTextSize(DensityUtil.getDimension(R.dimen.schedule_common_text_size))
        headerView.setLeftClickListener {
            getActivity().finish()
        }
        headerView.setLeftIconVisible(false)
        // Left-button clicks go through onCloseClicked, so an open bubble is dismissed before any
        // close request reaches the view model.
        headerView.setLeftClickListener {
            onCloseClicked()
        }

        // All four views share this class's onClick, which tells them apart by id.
        findViewById<CheckBox>(R.id.waterMarkSettingCheckbox).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.waterMarkSettingSingleLayout).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.waterMarkSettingMultiLayout).setOnClickListener(this)
        findViewById<TextView>(R.id.waterMarkSettingBusinessText).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // CompoundButton toggles its checked state before calling the click listener, so the
            // new value is sent with 461.
            R.id.waterMarkSettingCheckbox -> getViewModel().handle(
                461, Variant.ofBoolean(
                    findViewById<CheckBox>(R.id.waterMarkSettingCheckbox).isChecked
                )
            )
            R.id.waterMarkSettingSingleLayout -> {
                // Example: with styleMode 0, tapping the single row sends nothing. Tapping the
                // multi row sends 463 with 1, and styleMode changes only when the view model
                // pushes data back.
                if (styleMode != 0) {
                    getViewModel().handle(
                        463,
                        Variant.ofInt(0)
                    )
                }
            }
            R.id.waterMarkSettingMultiLayout -> {
                if (styleMode != 1) {
                    getViewModel().handle(
                        463,
                        Variant.ofInt(1)
                    )
                }
            }
            R.id.waterMarkSettingBusinessText -> {
                getViewModel().handle(464)
            }
        }
    }

    /**
     * When the controller asks to intercept, this layout takes the gesture away from its children,
     * and onTouchEvent then dismisses the bubble.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val circleHandled = bubbleTipHelper.shouldInterceptTouch()
        return super.onInterceptTouchEvent(ev) || circleHandled
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Every touch that reaches this layout dismisses the bubble before normal handling.
        bubbleTipHelper.dismiss()
        return super.onTouchEvent(event)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Child positions can shift on any layout pass, so the bubble is re-anchored afterwards.
        bubbleTipHelper.restoreAnchor()
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Runs on each attach and sends the same extras each time. An empty map means no 466 call
        // at all.
        if (initialParams.isNotEmpty()) {
            getViewModel().handle(
                466,
                initialParams
            )
        }
    }

    /**
     * Applies one view-model snapshot: texts, the multi-row visibility, help text, the checkbox
     * and enabled states, the selected style, the business line and a final override for the multi
     * row.
     */
    @VMProperty(name = 420)
    fun onUiDataUpdate(data: Variant.Map) {
        // An empty snapshot leaves the whole screen and styleMode unchanged.
        if (!data.isNotEmpty()) {
            return
        }
        findViewById<HeaderView>(R.id.waterMarkSettingHeader)
            .setMiddleText(data.getString(428L))
        findViewById<TextView>(R.id.waterMarkSettingTitle).apply {
            text = data.getString(442L)
        }
        findViewById<TextView>(R.id.waterMarkSettingDesText).apply {
            text = data.getString(433L)
        }
        findViewById<TextView>(R.id.waterMarkSettingStyleText).apply {
            text = data.getString(429L)
        }
        findViewById<TextView>(R.id.waterMarkSettingSingleTitle).apply {
            text = data.getString(430L)
        }
        findViewById<TextView>(R.id.waterMarkSettingMultiTitle).apply {
            text = data.getString(431L)
        }

        findViewById<ConstraintLayout>(R.id.waterMarkSettingMultiLayout).apply {
            visibility =
                if (data.getBoolean(432L)) View.VISIBLE else View.GONE
        }
        singleRowText = data.getString(436L)
        multiRowText = data.getString(437L)

        val text = data.getString(427L)
        // The listener captures this update's help text, and each update installs a fresh
        // listener, so the bubble always shows the latest text.
        val clickListener = View.OnClickListener { anchor ->
            val bubbleView = findViewById<TopBubbleView>(R.id.waterMarkSettingMultiBubbleTip)
            bubbleTipHelper.show(bubbleView, anchor, text)
        }
        findViewById<ImageView>(R.id.waterMarkSettingMultiHelp).setOnClickListener(clickListener)
        findViewById<ImageView>(R.id.waterMarkSettingMultiHelp).visibility =
            if (data.getBoolean(440L)) View.VISIBLE else View.GONE

        // The checkbox value drives the icons, title colours and enabled state of both style rows
        // and the help icon. When unchecked, the rows ignore taps, so no 463 is sent.
        val isCheck = data.getBoolean(424L)
        (findViewById<CheckBox>(R.id.waterMarkSettingCheckbox)).isChecked = isCheck
        if (isCheck) {
            findViewById<TextView>(R.id.waterMarkSettingSingleButton).setImageRes(R.drawable.water_mark_check_selected)
            findViewById<TextView>(R.id.waterMarkSettingMultiButton).setImageRes(R.drawable.water_mark_check_selected)
            findViewById<TextView>(R.id.waterMarkSettingSingleTitle).setTextColor(ContextCompat.getColor(context, R.color.schedule_common_text_color))
            findViewById<TextView>(R.id.waterMarkSettingMultiTitle).setTextColor(ContextCompat.getColor(context, R.color.schedule_common_text_color))
            findViewById<ImageView>(R.id.waterMarkSettingMultiHelp).isEnabled = true
            findViewById<ConstraintLayout>(R.id.waterMarkSettingSingleLayout).isEnabled = true
            findViewById<ConstraintLayout>(R.id.waterMarkSettingMultiLayout).isEnabled = true
        } else {
            findViewById<TextView>(R.id.waterMarkSettingSingleButton).setImageRes(R.drawable.water_mark_check_disable)
            findViewById<TextView>(R.id.waterMarkSettingMultiButton).setImageRes(R.drawable.water_mark_check_disable)
            findViewById<TextView>(R.id.waterMarkSettingSingleTitle).setTextColor(ContextCompat.getColor(context, R.color.action_sheet_button_gray))
            findViewById<TextView>(R.id.waterMarkSettingMultiTitle).setTextColor(ContextCompat.getColor(context, R.color.action_sheet_button_gray))
            findViewById<ImageView>(R.id.waterMarkSettingMultiHelp).isEnabled = false
            findViewById<ConstraintLayout>(R.id.waterMarkSettingSingleLayout).isEnabled = false
            findViewById<ConstraintLayout>(R.id.waterMarkSettingMultiLayout).isEnabled = false
        }

        // Any value other than 0 or 1 changes nothing here, so the previous style views and
        // styleMode remain.
        when (data.getInteger(425L)) {
            0 -> {
                findViewById<TextView>(R.id.waterMarkSettingSingleButton).visibility = View.VISIBLE
                findViewById<TextView>(R.id.waterMarkSettingMultiButton).visibility = View.GONE
                findViewById<TextView>(R.id.waterMarkSettingStyleImage).background =
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.water_mark_single_row_style_image,
                        null
                    )
                styleMode = 0
                findViewById<TextView>(R.id.waterMarkSettingImageText).text = singleRowText
            }
            1 -> {
                findViewById<TextView>(R.id.waterMarkSettingSingleButton).visibility = View.GONE
                findViewById<TextView>(R.id.waterMarkSettingMultiButton).visibility = View.VISIBLE
                findViewById<TextView>(R.id.waterMarkSettingStyleImage).background =
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.water_mark_multi_row_style_image,
                        null
                    )
                styleMode = 1
                findViewById<TextView>(R.id.waterMarkSettingImageText).text = multiRowText
            }
        }
        findViewById<ConstraintLayout>(R.id.waterMarkSettingBusinessLayout).apply {
            visibility =
                if (data.getBoolean(446L)) View.VISIBLE else View.GONE
        }

        val preText = data.getString(444L)
        val sufText = data.getString(445L)
        // Example: preText "ab" and sufText "cde" give span 0..2 in wm_k6 and span 2..5 in wm_b7.
        // An empty preText makes the first span zero-length, so the whole line takes the second
        // colour.
        val spanText = SpannableString(preText + sufText)
        spanText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.wm_k6)),
            0,
            preText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spanText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.wm_b7)),
            preText.length,
            spanText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.waterMarkSettingBusinessText).text = spanText

        // Runs after the checkbox block, so it greys the multi title and disables the help icon
        // even when the box is checked. The multi layout itself keeps its enabled state.
        if (data.getBoolean(447L)) {
            findViewById<TextView>(R.id.waterMarkSettingMultiTitle).setTextColor(ContextCompat.getColor(context, R.color.action_sheet_button_gray))
            findViewById<ImageView>(R.id.waterMarkSettingMultiHelp).isEnabled = false
        }
    }

    fun onCloseClicked() {
        // A close click with the bubble open only dismisses the bubble. 460 is sent only when no
        // bubble is showing.
        if (bubbleTipHelper.isShowing()) {
            bubbleTipHelper.dismiss()
        } else {
            getViewModel().handle(460)
        }
    }

    private fun loadInitialParams(intent: Intent?) {
        // A null intent, missing extras or a null conversion all leave initialParams as it was.
        intent ?: return
        val extra: Bundle = intent.extras ?: return
        extra.toVariant()?.also {
            initialParams = it
        }
    }
}
