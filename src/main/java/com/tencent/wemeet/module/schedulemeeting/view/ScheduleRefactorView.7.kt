package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import binding2.ThrottledClickSpan
import com.tencent.wemeet.ktextensions.OnThrottleClickListener
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.ktextensions.setEnablePasswordLetter
import com.tencent.wemeet.ktextensions.setMeetingPasswordInputFilter
import com.tencent.wemeet.module.schedulemeeting.activity.ScheduleActivity
import com.tencent.wemeet.module.schedulemeeting.fragment.MemberShipData
import com.tencent.wemeet.module.schedulemeeting.fragment.MemberShipFragment
import com.tencent.wemeet.module.schedulemeeting.fragment.MuteOnJoinFragment
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.TopBubbleView
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.ViewLifecycleHost
import com.tencent.wemeet.sdk.util.dp2px
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.BaseInputFilter
import com.tencent.wemeet.sdk.view.MaxCharInputFilter
import com.tencent.wemeet.sdk.view.isVisible
import com.tencent.wemeet.sdk.view.setVisible
import kotlinx.coroutines.launch

// Handlers of ScheduleRefactorView that apply view-model values to its banners, tips,
// password field and membership settings.
// Members used here that are declared elsewhere in the class:
//   initTimeInfo()
//   onLargeRoomTipCloseClick(ScheduleRefactorBinding, View)
//   updateRepeatTips(Boolean, Boolean)
//   updateInviteList(Int, List, Boolean)
//   updateInternalMeetingSwitch(Map)
//   onMembershipSelected(Int)
//   onMembershipTipsSelected(Map)
//   binding
@WemeetModule(name = "schedule_meeting")
class ScheduleRefactorView(context: Context) :
    ConstraintLayout(context),
    MVVMViewGroup<ScheduleRefactorView>,
    ViewLifecycleHost,
    View.OnClickListener {
    companion object

    private var isCalendarMode = false
    private var allowJoinBeforeHost = false
    private var enterpriseLockTextColor = 0
    private var lastUpdateTime = 0L
    private var calendarChecked = false
    private var membershipType = 0
    private lateinit var periodData: Variant.Map
    private var lastRepeatDes: String? = null
    private var maxContacts = 0
    private val bubbleController: TopBubbleView.Controller

    // 为 false 时拦截所有子 View 的触摸事件
    private var touchEnabled = false

    @VMProperty(name = 341549)
    fun onMeetingSubjectLength(maxLength: Int) {
        this.maxContacts = maxLength

        // 主题最大字数的输入过滤器
        val contactsFilter: BaseInputFilter = MaxCharInputFilter(maxContacts)
        contactsFilter.addTo(binding.etScheduleSubject)
    }

    @VMProperty(name = 560783)
    fun onReceiveTemplateMeetingInfo(data: Variant.Map) {
        val createType = data.getInteger("create_type")
        // 模板主持人和受邀人信息
        if (createType == 0L) {
            if (data.has("appointed_host_list")) {
                // List type 1 takes the appointed hosts and type 2 below takes the invitees. Both
                // pass false as the last argument.
                updateInviteList(
                    1,
                    data.get("appointed_host_list").asList(),
                    false
                )
            }
            if (data.has("invite_list")) {
                updateInviteList(
                    2,
                    data.get("invite_list").asList(),
                    false
                )
            }
            // 会议时区
            if (data.has("time_zone_id") && data.isNotEmpty()) {
                val timeZoneId = data.getString("time_zone_id")
                val list = periodData.get("list").asList()
                // The scan runs from the last entry down to index 0 and stops at the first id
                // match, so if two entries share an id, the one with the higher index wins. If
                // nothing matches, the time zone text and select_index stay as they were.
                for (index in list.sizeDeprecated() - 1 downTo 0) {
                    val bean = list.get(index)
                    if (timeZoneId == bean.asMap().getString("id")) {
                        binding.timeZoneId.descText = bean.asMap().getString("desc")
                        // select_index is written before initTimeInfo() runs, so the time info is
                        // rebuilt from the newly matched entry.
                        periodData.set("select_index", index)
                        initTimeInfo()
                        break
                    }
                }
            }
            binding.etScheduleSubject.setText(data.getString("subject"))
            val password = data.getString("password")
            binding.passwordContainer.switchOn = password.isNotEmpty()
            // The password field only shows when the template has a password and calendarChecked
            // is false. The switch on the line above ignores calendarChecked, so it can be on
            // while the field stays hidden.
            binding.clPasswordEtLayout.setVisible(password.isNotEmpty() && !calendarChecked)
            binding.schedulePassword.setText(password)
        }
        // 同传
        if (data.has("si_enable")) {
            binding.simultaneousMembers.bindData(data, true)
        }
        binding.membershipType.descText = data.getString("text_membership_type")
    }

    @VMProperty(name = 560714)
    fun onMeetingItemUpdate(data: Variant.Map) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "ScheduleVm_kMeetingItem$data",
            null,
            "ScheduleRefactorView.kt",
            "onMeetingItemUpdate",
            1285
        )
        // 会议类型描述
        binding.membershipType.descText = data.getString("text_membership_type")
        // 内部会议信息
        updateInternalMeetingSwitch(data)
    }

    @VMProperty(name = 560738)
    fun onMeetingPasswordLetterEnable(data: Variant.Map) {
        val regex = data.getString("match_regular")
        val meetingPasswordInputFilter = binding.schedulePassword
        meetingPasswordInputFilter.setMeetingPasswordInputFilter(regex)
        val enablePasswordLetter = data.getBoolean("en_letter_enable")
        meetingPasswordInputFilter.setEnablePasswordLetter(enablePasswordLetter)
        // A new watcher is added on every call, so repeated updates stack watchers on the same
        // field. Each one only toggles the clear button, which is shown exactly when the field has
        // text.
        meetingPasswordInputFilter.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding.ibClearMeetingPassword.setVisible("".isNotEmpty())
                } else {
                    val password = s.toString()
                    binding.ibClearMeetingPassword.setVisible(password.isNotEmpty())
                }
            }

            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }

    @VMProperty(name = 560749)
    fun onPasswordVisible(visible: Boolean) {
        binding.passwordContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 560731)
    fun onMembershipTypeVisibleUpdate(visible: Boolean) {
        binding.membershipType.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 560827)
    fun onMembershipTypeDescUpdate(data: Variant.Map) {
        membershipType = data.getInt("type")
        binding.membershipType.descText = data.getString("text")
    }

    @VMProperty(name = 560785)
    fun onMeetingSettingsLockInfoUpdate(data: Variant.Map) {
        allowJoinBeforeHost = data.getBoolean("membership_type_lock")
        val color =
            if (allowJoinBeforeHost) {
                enterpriseLockTextColor
            } else {
                getColor(R.color.wm_b3)
            }
        binding.membershipType.descColor = color
        // dp2px(4f) gives the gap between the description text and the lock icon.
        binding.membershipType.contentView.compoundDrawablePadding = dp2px(4f)
        binding.membershipType.contentView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (allowJoinBeforeHost) com.tencent.wemeet.module.base.R.drawable.icon_right_lock_normal else 0,
            0
        )
    }

    @VMProperty(name = 560732)
    fun onMembershipMenuList(list: Variant.List) {
        val activity = getActivity()
        if (activity is BaseBottomSheetFragment.BottomSheetHost) {
            MemberShipFragment.show(
                activity,
                MemberShipData(
                    list.copy(),
                    binding.membershipType.tableTitleText.toString(),
                    membershipType
                ),
                { _, id ->
                    getViewModelScope().launch {
                        onMembershipSelected(id)
                    }
                },
                { tipsData ->
                    getViewModelScope().launch {
                        onMembershipTipsSelected(tipsData)
                    }
                }
            )
        }
    }

    @VMProperty(name = 560778)
    fun onMuteOnJoinChanged(data: Variant.Map) {
        binding.labelMuteOnJoin.descText = data.getString("title")
        lastUpdateTime = data.getInteger("SelectSelectFields_kIntegerId")
    }

    @VMProperty(name = 560794)
    fun onMuteOnJoinShow(show: Boolean) {
        if (show) {
            val activity = getActivity()
            if (activity is BaseBottomSheetFragment.BottomSheetHost) {
                // The sheet only opens when show is true and the activity can host bottom sheets.
                // A false value does nothing and does not close a sheet that is already open.
                MuteOnJoinFragment.show(activity)
            }
        }
    }

    @VMProperty(name = 560793)
    fun onMiddleSpaceVisible(noMargin: Boolean) {
        binding.middleGroupSpace.setVisible(!noMargin)
    }

    // 打开容量卡选择列表
    @VMProperty(name = 560773)
    fun onRouteToCapacityCardList(params: Variant.Map) {
        // The card list and the selected id are copied before being passed on. The activity cast
        // assumes this view lives in a ScheduleActivity; any other host throws ClassCastException.
        val cardList = params.get("card_list").asList().copy()
        val selectedCardId = params.get("selected_card_id").copy()
        (getActivity() as ScheduleActivity).showCardSelection(cardList, selectedCardId)
    }

    @VMProperty(name = 560722)
    fun onMemberLimitUpdate(data: Variant.Map) {
        binding.memberLimit.visibility = if (data.getBoolean("visibility")) View.VISIBLE else View.GONE
        if (data.has("text_desc")) {
            binding.memberLimit.descText = data.getString("text_desc")
        }
    }

    @VMProperty(name = 560771)
    fun onLargeRoomAbilityTipVisibilityChange(visible: Boolean) {
        binding.tvLargeRoomAbilityTip.setVisible(visible)
    }

    @VMProperty(name = 560772)
    fun onLargeRoomAbilityTipTextUpdate(text: Variant.Map) {
        // The existing builder is reused when messageText already is one, so it is cleared of both
        // text and spans first. Without that, the new text would be appended to the old one and
        // old click spans would remain.
        val spannableString = binding.tvLargeRoomAbilityTip.messageText as? SpannableStringBuilder
            ?: SpannableStringBuilder()

        // 清除原有文本和所有 Span
        spannableString.clear()
        spannableString.clearSpans()

        // 重新设置文本
        spannableString.append(text.getString("text"))
        text.getMap("click_span")?.let {
            // ClickableSpan
            val url = it.getString("url")
            val spanText = it.getString("span")
            // Only the first occurrence of the span text gets the click span. If it does not
            // occur, the text is shown with no link.
            val start = spannableString.indexOf(spanText)
            if (start >= 0) {
                spannableString.setSpan(
                    ThrottledClickSpan(context) {
                        getViewModel().handle(1183790988, Variant.ofString(url))
                    },
                    start,
                    start + spanText.length,
                    0
                )
            }
        }
        binding.tvLargeRoomAbilityTip.messageText = spannableString
        // LinkMovementMethod is needed for taps on the click span to reach its handler.
        binding.tvLargeRoomAbilityTip.messageTextMovementMethod = LinkMovementMethod.getInstance()

        // 关闭
        binding.tvLargeRoomAbilityTip.closeBtnClickListener = OnThrottleClickListener(
            View.OnClickListener { view -> onLargeRoomTipCloseClick(binding, view) },
            1000
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        bubbleController.onHostLayout()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val bubbleIntercepts = bubbleController.shouldInterceptTouch()
        // The bubble controller is always queried before the OR chain, so its check runs on every
        // event even when the result is already decided. While touchEnabled is false, every touch
        // is intercepted and never reaches child views.
        return super.onInterceptTouchEvent(ev) || bubbleIntercepts || !touchEnabled
    }

    @VMProperty(name = 560724)
    fun onJoinMeetingOk(isOk: Boolean) {
        if (isOk) {
            getActivity().finish()
        }
    }

    @VMProperty(name = 560829)
    fun onIsSchedulePmi(data: Boolean) {
        calendarChecked = data
    }

    @VMProperty(name = 560802)
    fun onPeriodMeetingPayLock(param: Variant.Map) {
        isCalendarMode = param.getBoolean("is_period_meeting_pay_lock")
        lastRepeatDes = param.getString("text_period_meeting_pay_lock_tips")
        // While the pay lock is active, the repeat description uses the disabled text color;
        // otherwise it uses the secondary color.
        if (isCalendarMode) {
            binding.repeatFrequencySetting.descColor = getColor(R.color.wm_color_text_disabled)
        } else {
            binding.repeatFrequencySetting.descColor = getColor(R.color.wm_color_text_secondary)
        }
    }

    @VMProperty(name = 560830)
    fun onInnerPCULimitOverTips(result: Variant.Map) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "onInnerPCULimitOverTips: $result",
            null,
            "ScheduleRefactorView.kt",
            "onInnerPCULimitOverTips",
            667
        )

        // 开始时间超出 PCU 的提示
        val beginTimeTips = binding.internalMeetingBeginTimeTips
        beginTimeTips.setVisible(result.getBoolean("inner_pcu_limit_over_tips_begin_time_visible"))
        // Visibility is set first and then read back, so text and spans are only rebuilt when the
        // begin-time tip is shown. A hidden tip keeps its previous text.
        if (beginTimeTips.isVisible()) {
            val text = result.getString("inner_pcu_limit_over_tips_begin_time")
            val spannableString = SpannableString(text)
            if (result.getBoolean("inner_pcu_limit_over_tips_begin_time_clickable_span_visible")) {
                // ClickableSpan
                val spanText = result.getString("inner_pcu_limit_over_tips_begin_time_clickable_span")
                // The color and click spans cover the first occurrence of the span text only. When
                // it is absent, the plain text is shown.
                val start = spannableString.indexOf(spanText)
                if (start >= 0) {
                    val end = start + spanText.length
                    val textColor = beginTimeTips.context.getColorCompat(R.color.wm_color_text_septenary)
                    spannableString.setSpan(
                            ForegroundColorSpan(textColor),
                            start,
                            end,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                getViewModel().handle(1026988707)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                // The link keeps the color set by the ForegroundColorSpan and
                                // loses the default underline.
                                ds.isUnderlineText = false
                            }
                        },
                        start,
                        end,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            beginTimeTips.messageText = spannableString
            beginTimeTips.messageTextMovementMethod = LinkMovementMethod.getInstance()
        }

        // 人数超出 PCU 的提示
        val pcuLimitOverTips = binding.internalMeetingPcuLimitOverTips
        // The PCU-over tip and the internal meeting label are never shown together. When the tip
        // is hidden, the label follows the visibility of the internal meeting container.
        if (result.getBoolean("inner_pcu_limit_over_tips_switch_visible")) {
            pcuLimitOverTips.setVisible(true)
            pcuLimitOverTips.messageText = result.getString("inner_pcu_limit_over_tips_switch")
            binding.wmLabelInternalMeetingTips.setVisible(false)
        } else {
            pcuLimitOverTips.setVisible(false)
            binding.wmLabelInternalMeetingTips.setVisible(binding.clInternalMeetingContainer.isVisible())
        }
    }

    // 是否显示周期会议设置
    @VMProperty(name = 560751)
    fun onRecurringVisible(visible: Boolean) {
        binding.repeatFrequencySetting.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // 选择了自定义周期会议
    @VMProperty(name = 560801)
    fun onRecurringCustomSelected() {
        // The first argument is fixed to true for a custom period. The second passes the current
        // calendar switch state.
        updateRepeatTips(true, binding.calendarSetting.isSwitchOn)
    }
}
