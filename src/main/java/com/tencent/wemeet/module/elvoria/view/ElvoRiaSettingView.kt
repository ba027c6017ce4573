/*
 * A settings screen shown before a quick meeting starts, built on ConstraintLayout. The view model
 * pushes data into the @VMProperty methods, which fill in titles, the personal meeting code,
 * switch states, account tips, internal-meeting info and the inner-limit notice. User actions go
 * back through viewModel.handle with numeric ids. Account tips are applied in two stages:
 * onAccountTipsChanged stores a copy and requests layout, and onMeasure applies the copy once
 * tvTips has a measured width, then measures again. Navigation either opens a scheme URL or
 * launches the in-meeting activity and finishes the host activity.
 */
package com.tencent.wemeet.module.elvoria.view

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import binding2.SpanFactory
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.elvoria.R
import com.tencent.wemeet.sdk.appcommon.BundleOptions
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.MeetingCodeDecorator
import com.tencent.wemeet.sdk.meeting.premeeting.join.view.JoinMeetingAiSettingsView
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.ColorUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.startActivitySafely
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.sdk.view.dp
import com.tencent.wemeet.uikit.widget.WMViewState
import com.tencent.wemeet.uikit.widget.popup.WMPopovers
import databinding.QuickMeetingSettingBinding
import java.io.Serializable
import router.navigateViaElvoRia

/**
 * 触发快速会议之前设置会议选项的界面。
 */
@WemeetModule(
    name = "quick_meeting"
)
/**
 * Acts as the MVVM view for a StatefulViewModel and as the shared click listener for the join
 * button and the meeting-code tips icon.
 */
class ElvoRiaSettingView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel>,
    View.OnClickListener {

    /**
     * Passing this as the parent attaches the inflated layout straight under this
     * ConstraintLayout, so every child view is reachable through binding.
     */
    val binding: QuickMeetingSettingBinding = QuickMeetingSettingBinding.inflate(LayoutInflater.from(context), this)
    private var ivTipsAnchor: View? = null
    private var accountPopover: WMPopovers? = null

    /**
     * Read from the launching intent in onViewModelAttached, defaulting to 0, and sent back with
     * the join request in onClick.
     */
    var mJoinFrom: Int = 0
    var mInMeetingAction: Int = 0
    /**
     * Replaced by each onSwitchUpdate. When false, a tap on the internal-meeting switch is
     * reported to the view model instead of toggling the switch.
     */
    var mUiEnableInternalMeeting: Boolean = true

    /**
     * Pending account-tip data, consumed and cleared by the next applyAccountTips call during
     * measure. It stays null while the tips are hidden.
     */
    private var accountTipsData: Variant.Map? = null
    /**
     * Text for the popover shown from the personal-meeting-code tips icon, set by onUiDataUpdate.
     */
    private var personalMeetingIdTip: String = ""
    private var pmiVisible: Boolean = true

    /**
     * 拼接提示和超链接的 Spannable 对象
     * @param tips 提示文本
     * @param link 超链接文本
     * @param linkTextColor 超链接文本颜色
     * @param clickStart 超链接点击区域起始位置（相对超链接文本）
     * @param clickEnd 超链接点击区域结束位置（相对超链接文本）
     * @param isLinkInNewLine 是否将超链接文本放在新行显示
     */
    private fun buildPromotionSpan(
        tips: String,
        link: String,
        linkTextColor: Int,
        clickStart: Int,
        clickEnd: Int,
        isLinkInNewLine: Boolean
    ): Spannable {
        // With the newline, the link text begins on a new line, and the clickable offsets below
        // shift by one extra character.
        val tipsText = if (isLinkInNewLine) {
            "$tips\n"
        } else {
            tips
        }
        // The click range is given relative to the link, so the tips length is added to it. For
        // example, tips "abc" on a new line gives tipsText length 4, so clickStart 0 and clickEnd
        // 2 cover characters 4 to 6 of the joined text.
        return SpanFactory.clickableSpanSafety(
            context,
            "$tipsText$link",
            tipsText.length + clickStart,
            tipsText.length + clickEnd,
            linkTextColor
        ) {
            viewModel.handle(148636683)
        }
    }

    /**
     * 根据文本宽度将提示调整为单行或两行结构
     * data:
     *  - tips 提示文案
     *  - link_tips 可点击的超链接，拼接在 tips 之后，跨行时另起一行显示
     *  - link_tips_color 超链接颜色，非空时去掉背景并在末尾加箭头
     *  - tips_click_start 可点击区域相对 link_tips 的起始位置
     *  - tips_click_end 可点击区域相对 link_tips 的结束位置
     */
    private fun applyAccountTips() {
        // Runs on every measure pass but returns at once unless onAccountTipsChanged has stored
        // new visible data.
        val data = accountTipsData ?: return
        val tips = data.getString("tips")
        val linkTips = data.getString("link_tips")
        val linkTipsColor = data.getString("link_tips_color")
        val clickStart = data.getInt("tips_click_start")
        val clickEnd = data.getInt("tips_click_end")
        // 判断是否设置了推广活动
        val hasPromotion = linkTipsColor.isNotEmpty()
        if (hasPromotion) {
            binding.lltipsLayout.setBackgroundColor(0)
            binding.lltipsLayout.setPadding(16.dp, 14.dp, 16.dp, 4.dp)
        } else {
            binding.lltipsLayout.setBackgroundColor(ContextCompat.getColor(
                context,
                com.tencent.wemeet.sdk.util.R.color.wm_color_quaternary
            ))
            binding.lltipsLayout.setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
        // An empty or unparseable color falls back to the septenary text color for both the link
        // and the arrow tint.
        val color = if (linkTipsColor.isNotEmpty() && ColorUtil.isValidColor(linkTipsColor)) {
            ColorUtil.parseColor(linkTipsColor, context)
        } else {
            ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_color_text_septenary)
        }

        // Uses the measured width, which is only meaningful because onMeasure calls this method
        // after super.onMeasure.
        val tvWidth = binding.tvTips.measuredWidth
        val tvTextLength = binding.tvTips.paint.measureText(tips + linkTips)
        val tvLinkLength = binding.tvTips.paint.measureText(linkTips)

        // Fits on one line: the link stays inline. Wraps with the link straddling a line break:
        // the link moves to a new line. Otherwise it stays inline. Example with width 300 and link
        // 120: text 380 gives remainder 80, below 120, so the link goes on a new line; text 500
        // gives remainder 200, so it stays inline.
        val parsedStr = when {
            tvWidth > tvTextLength -> {
                buildPromotionSpan(tips, linkTips, color, clickStart, clickEnd, false)
            }
            // Because the measured text is a Float, a width of 0 makes the remainder NaN, the
            // comparison false, and the else branch is taken.
            tvTextLength % tvWidth < tvLinkLength -> {
                buildPromotionSpan(tips, linkTips, color, clickStart, clickEnd, true)
            }
            else -> {
                buildPromotionSpan(tips, linkTips, color, clickStart, clickEnd, false)
            }
        }
        val spanStr = SpannableStringBuilder()
        spanStr.append(parsedStr)

        if (hasPromotion) {
            spanStr.append(" ") // 末尾添加空格，占位，给箭头图标留位置
            val drawable = ContextCompat.getDrawable(
                binding.tvTips.context,
                R.drawable.wm_quick_meeting_promotion_card_arrow
            )
            if (drawable != null) {
                drawable.setBounds(0, 0, 20.dp, 20.dp)
                drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                val span = ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM) // 将图标添加到末尾
                // The image span replaces only the placeholder space at the last index, so the
                // arrow sits right after the link text.
                spanStr.setSpan(span, spanStr.length - 1, spanStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        binding.tvTips.text = spanStr
        // LinkMovementMethod is needed for the clickable span to receive taps. A highlight color
        // of 0 suppresses the tap highlight on the link.
        binding.tvTips.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTips.highlightColor = 0

        // 设置完之后，清空数据
        accountTipsData = null
    }

    /**
     * Swaps the info icon to its pressed drawable while the popover is open and restores it in the
     * dismiss listener.
     */
    private fun showTipsPopover(v: View) {
        accountPopover = WMPopovers(
            context,
            position = Gravity.TOP,
            showToolBar = false,
            needSuspendEvent = true,
            yOffsetDp = -7
        )
        if (accountPopover?.isShowing() == true) {
            accountPopover?.dismiss()
        }
        val popover = accountPopover ?: return
        val anchor = v as ImageView
        popover.popupText = (
            personalMeetingIdTip
        )
        popover.setDismissListener {
            anchor.setImageDrawable(ContextCompat.getDrawable(context, com.tencent.wemeet.module.base.R.drawable.icon_info))
        }
        anchor.setImageDrawable(ContextCompat.getDrawable(context, com.tencent.wemeet.module.base.R.drawable.icon_info_press))
        popover.show(v)
    }

    /**
     * When visible, the "know more" suffix is the clickable part. For example, an info text of
     * length 10 and a suffix of length 4 make characters 10 to 14 clickable.
     */
    private fun updateInternalMeetingView(data: Variant.Map) {
        val visible = data.getBoolean("internal_meeting_visibility")
        if (visible) {
            val internalMeetingText = data.getString("internal_meeting_text")
            val internalMeetingInfo = data.getString("internal_meeting_info")
            val internalMeetingInfoKnowMore = data.getString("know_more")
            binding.tvInternalMeeting.text = internalMeetingText
            binding.internalMeetingLayout.visibility = VISIBLE
            binding.tvInternalMeetingInfo.visibility = VISIBLE
            binding.tvInternalMeetingInfo.text = SpanFactory.clickableSpanSafety(
                context,
                internalMeetingInfo + internalMeetingInfoKnowMore,
                internalMeetingInfo.length,
                internalMeetingInfo.length + internalMeetingInfoKnowMore.length
            ) {
                viewModel.handle(178025524)
            }
            binding.tvInternalMeetingInfo.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding.internalMeetingLayout.visibility = GONE
            binding.tvInternalMeetingInfo.visibility = GONE
        }
    }

    /**
     * Gives accessibility services the row label and a string describing the current camera switch
     * state. It is refreshed after every switch change and every view-model update.
     */
    private fun updateVideoAccessibility() {
        val cameraStatusTips = if (binding.switchVideo.isSwitchOn) {
            context.getString(R.string.wm_quick_meeting_accessibility_pmi_video_open)
        } else {
            context.getString(R.string.wm_quick_meeting_accessibility_pmi_video_close)
        }
        binding.videoSettingLayout.contentDescription = binding.tvVideo.text
        binding.switchVideo.contentDescription = cameraStatusTips
    }

    private fun updatePmiAccessibility() {
        val pmiStatusTips = if (binding.switchPersonalMeetingId.isSwitchOn) {
            context.getString(R.string.wm_quick_meeting_accessibility_pmi_setting_open)
        } else {
            context.getString(R.string.wm_quick_meeting_accessibility_pmi_setting_close)
        }
        binding.personalMeetingIdLayout.contentDescription = binding.tvPersonalMeetingId.text
        binding.switchPersonalMeetingId.contentDescription = pmiStatusTips
    }

    @VMProperty(name = 1109742731)
    fun onUserInfoUpdate(data: Variant.Map) {
        // The decorator formats the code view from the same data map after the raw code text is
        // set.
        binding.tvElvoRiaPersonalMeetingCode.text = data.getString("personal_meeting_id")
        MeetingCodeDecorator.decorateCodeView(binding.tvElvoRiaPersonalMeetingCode, data)
        binding.tvPasswordStatus.text = data.getString("password_status_text")
    }

    @VMProperty(name = 265239798)
    fun onSwitchUpdate(data: Variant.Map) {
        // The AI settings view receives the default camera state alongside the video switch.
        binding.aiSettingsView.mIsDefaultCameraOpen = data.getBoolean("enable_video")
        binding.switchVideo.isSwitchOn = data.getBoolean("enable_video")
        binding.switchPersonalMeetingId.isSwitchOn = data.getBoolean("enable_personal_meeting_id")
        // The PMI detail section is shown only while the personal-meeting-id switch is on.
        binding.pmiSettingDetailLayout.visibility = if (binding.switchPersonalMeetingId.isSwitchOn) VISIBLE else GONE

        // 内部会议逻辑
        mUiEnableInternalMeeting = data.getBoolean("ui_enable_internal_meeting")
        binding.switchInternalMeeting.isSwitchOn = data.getBoolean("enable_internal_meeting")
        if (!mUiEnableInternalMeeting) {
            // The switch is drawn as disabled but stays enabled, so taps still reach its click
            // listener, which then reports the blocked attempt to the view model.
            binding.switchInternalMeeting.viewState = WMViewState.STATE_DISABLED
            binding.switchInternalMeeting.isEnabled = true
        }
        updatePmiAccessibility()
        updateVideoAccessibility()
    }

    @VMProperty(name = 893703422)
    fun onAccountTipsChanged(data: Variant.Map) {
        // The stored copy is overwritten below, depending on visibility.
        accountTipsData = data.copy()
        val tipsData = data.copy()
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            tipsData.toString(),
            null,
            "ElvoRiaSettingView.kt",
            "onAccountTipsChanged",
            175
        )

        // Visibility follows the "visible" flag. Data is kept only when visible, so hidden tips
        // leave nothing for applyAccountTips to render.
        ViewUtils.setVisible(binding.lltipsLayout, tipsData.getBoolean("visible"))
        accountTipsData = if (tipsData.getBoolean("visible")) {
            data.copy()
        } else {
            null
        }

        // Requesting layout triggers onMeasure, which applies the staged tips once a width is
        // known.
        binding.lltipsLayout.requestLayout()
    }

    @VMProperty(name = 138861932)
    fun onInnerPCULimitOverTips(data: Variant.Map) {
        val innerPcuTips = binding.msgInnerPcuLimitOverTips
        // Sets the notice text only when the notice is shown. A hidden notice keeps whatever text
        // it had before.
        if (data.getBoolean("inner_pcu_limit_over_tips_visible")) {
            ViewUtils.setVisible(innerPcuTips, true)
            innerPcuTips.messageText = data.getString("inner_pcu_limit_over_tips")
        } else {
            ViewUtils.setVisible(innerPcuTips, false)
        }
    }

    @VMProperty(name = 101677717)
    fun onUiDataUpdate(data: Variant.Map) {
        binding.hvActivityElvoRiaSetting.setMiddleText(data.getString("main_title"))
        binding.tvPersonalMeetingId.text = data.getString("personal_meeting_id_text")
        binding.tvVideo.text = data.getString("video_text")
        binding.btnElvoRiaJoin.setText(data.getString("join_button_text"))
        binding.hvActivityElvoRiaSetting.setLeftOnlyText(data.getString("cancel_button_text"))
        binding.tvModifyPmiSetting.text = data.getString("modify_pmi_setting_text")
        personalMeetingIdTip = data.getString("personal_meeting_id_tip_text")
        // The personal-meeting-id row is hidden unless the key is present and true.
        pmiVisible = data.has("pmi_visibility") && data.getBoolean("pmi_visibility")
        binding.personalMeetingIdLayout.visibility = if (pmiVisible) VISIBLE else GONE
        // Internal-meeting visibility and texts come from the same UI data map.
        updateInternalMeetingView(data)
    }

    @VMProperty(name = 765100089)
    fun copyMeetingCode(msg: String) {
        // Copies the text supplied by the view model, not the text currently on screen.
        ClipboardUtil.copyTextToClipboard(activity, msg)
    }

    @VMProperty(name = 669553813)
    fun doNavigationInternal(newValue: Variant.Map) {
        val schemeUrl = newValue.getString("scheme_url")
        // Without append_param, only the scheme URL is navigated. With append_param but no
        // meeting_item, nothing happens.
        if (!newValue.has("append_param")) {
            context.navigateViaElvoRia(
                schemeUrl
            )
            return
        }

        val params = newValue.get("append_param").asMap()
        if (!params.has("meeting_item")) {
            return
        }

        (activity as? BaseActivity)?.dismissLoading()
        // Starts the in-meeting activity with the meeting item converted to a Bundle. The nickname
        // defaults to an empty string and the real-name-verify flag falls back to the string
        // "false". The host activity is then finished.
        activity.startActivitySafely(Intent(
            activity,
            ModuleBase.inMeetingActivityClass
        ).putExtra("meetingItem", params.get("meeting_item").asMap().toBundle(BundleOptions(true)))
            .putExtra("nickname", if (newValue.has("nickname")) newValue.getString("nickname") else "")
            .putExtra(
                "ignore_real_name_verify",
                (if (newValue.has("ignore_real_name_verify")) newValue.getBoolean("ignore_real_name_verify") else "false") as Serializable
            )
        )
        activity.finish()
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Missing extras leave both launch values at their current values, which start at 0.
        val extras = activity.intent.extras
        val bundle = if (extras == null) null else extras.toVariant()
        if (bundle != null) {
            mJoinFrom = if (bundle.has("join_from")) {
                bundle.getInt("join_from")
            } else {
                0
            }
            mInMeetingAction = if (bundle.has("inmeeting_action")) {
                bundle.getInt("inmeeting_action")
            } else {
                0
            }
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "mJoinFrom = $mJoinFrom",
                null,
                "ElvoRiaSettingView.kt",
                "onViewModelAttached",
                86
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        activity
        // Both clicks route to onClick, throttled to one per 1000 ms.
        binding.btnElvoRiaJoin.setOnThrottleClickListener(this, 1000)
        binding.ivPersonalMeetingCodeTips.setOnThrottleClickListener(this, 1000)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnElvoRiaJoin -> {
                // Sends the join request with the launch values captured in onViewModelAttached.
                viewModel.handle(
                    1155496917,
                    Variant.CREATOR.ofMap(
                        "join_from" to mJoinFrom,
                        "inmeeting_action" to mInMeetingAction
                    )
                )
            }
            R.id.ivPersonalMeetingCodeTips -> {
                showTipsPopover(v)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Puts the embedded AI settings view into its quick-meeting mode before any data arrives.
        binding.aiSettingsView.mViewType = JoinMeetingAiSettingsView.Companion.ViewType.QUICK_MEETING

        // headerView 设置
        binding.hvActivityElvoRiaSetting.setMiddleText(com.tencent.wemeet.sdk.util.R.string.quick_meeting_title, 16)
        // Default header texts here are replaced later by the titles in onUiDataUpdate.
        binding.hvActivityElvoRiaSetting.setLeftOnlyText(binding.hvActivityElvoRiaSetting.context.getString(com.tencent.wemeet.module.base.R.string.cancel))
        binding.hvActivityElvoRiaSetting.setLeftOnlyTextColor(
            ContextCompat.getColor(
                binding.hvActivityElvoRiaSetting.context,
                com.tencent.wemeet.sdk.util.R.color.wm_color_text_primary
            )
        )

        // Cancel finishes the host activity without notifying the view model.
        binding.hvActivityElvoRiaSetting.setLeftClickListener {
            // 点击取消按钮，关闭页面
            activity.finish()
        }

        binding.hvActivityElvoRiaSetting.setRightTextImage(0)
        binding.hvActivityElvoRiaSetting.setLeftOnlyTextSize(com.tencent.wemeet.sdk.util.DensityUtil.spToPxInContext(binding.hvActivityElvoRiaSetting.context, 16f))
        binding.hvActivityElvoRiaSetting.setLeftTextColor(ContextCompat.getColor(binding.hvActivityElvoRiaSetting.context, com.tencent.wemeet.sdk.util.R.color.wm_k22))

        // 添加点击事件处理
        binding.switchPersonalMeetingId.setOnClickListener {
            // Each switch flips locally first and then reports both the PMI and video states
            // together, so the view model always receives the pair.
            binding.switchPersonalMeetingId.isSwitchOn = !binding.switchPersonalMeetingId.isSwitchOn
            // 发送开关状态到 viewModel
            val map = Variant.CREATOR.newMap()
            map.set("enable_personal_meeting_id", binding.switchPersonalMeetingId.isSwitchOn)
            map.set("enable_video", binding.switchVideo.isSwitchOn)
            viewModel.handle(983300069, map)
            updatePmiAccessibility()
        }

        binding.switchVideo.setOnClickListener {
            binding.switchVideo.isSwitchOn = !binding.switchVideo.isSwitchOn
            // 发送开关状态到 viewModel
            val map = Variant.CREATOR.newMap()
            map.set("enable_personal_meeting_id", binding.switchPersonalMeetingId.isSwitchOn)
            map.set("enable_video", binding.switchVideo.isSwitchOn)
            viewModel.handle(983300069, map)
            updateVideoAccessibility()
        }

        binding.tvModifyPmiSetting.setOnClickListener {
            viewModel.handle(
                213778223
            )
        }

        binding.btnCopyMeetingCode.setOnClickListener {
            viewModel.handle(
                73105076,
                Variant.CREATOR.ofString(binding.tvElvoRiaPersonalMeetingCode.text.toString())
            )
        }

        binding.switchInternalMeeting.setOnClickListener {
            // A tap while internal meetings are not allowed only sends a notice request and leaves
            // the switch unchanged.
            if (!mUiEnableInternalMeeting) {
                viewModel.handle(116660251)
                return@setOnClickListener
            }
            binding.switchInternalMeeting.isSwitchOn = !binding.switchInternalMeeting.isSwitchOn
            // 发送开关状态到 viewModel
            val map = Variant.CREATOR.newMap()
            // Unlike the other two switches, only the internal-meeting state is sent, under the
            // same handle id.
            map.set("enable_internal_meeting", binding.switchInternalMeeting.isSwitchOn)
            viewModel.handle(983300069, map)
        }

        // 设置 Anchor
        ivTipsAnchor = binding.ivPersonalMeetingCodeTips
        // Sets the accessibility descriptions from the layout's default switch states before the
        // first view-model update.
        updateVideoAccessibility()
        updatePmiAccessibility()
    }

    /**
     * Identifies which view model type this view binds to.
     */
    override val viewModelType: Int
        get() = 1008542604

    /**
     * The first measure gives tvTips a width for applyAccountTips. The second measure accounts for
     * the new text height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        applyAccountTips()

        // 设置提示文本后重新测量
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
