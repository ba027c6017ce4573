/*
 * Shows a meeting card and a password dialog driven by a view model's state, and moves the user on
 * to a meeting or a waiting room. The view model sends state maps to onStateChange, each holding
 * an integer "state" code and an optional "data" map. Depending on the code, the view shows or
 * hides the host activity's loading indicator, fills the card, opens the password dialog or routes
 * onward. A successful query stores a copy of the meeting item, which both routes attach to the
 * intent they launch. The flags needAuth, finishOnEnter and passwordSubmitted are set by the query
 * result, card button clicks and password submission, and are read together when routing. User
 * actions go back through getViewModel().handle with integer codes.
 */
package com.tencent.wemeet.module.joinmeeting.view

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.BundleOptions
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen
import com.tencent.wemeet.sdk.meeting.premeeting.join.view.JoinPwdInputDialog
import com.tencent.wemeet.sdk.theme.resolveColor
import com.tencent.wemeet.sdk.theme.resolveColorWithDefault
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils

import joinmeeting.binding.RecognitionViewBinding
import app.torvirio.getBaseActivity

@WemeetModule(name = "join_meeting")
class RecognitionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView {

    /**
     * Inflated with this view as parent, so the layout's children are attached to this
     * ConstraintLayout at construction.
     */
    val binding: RecognitionViewBinding =
        RecognitionViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Null while no dialog is open. showPwdDialog creates it on the first visible state and nulls
     * it on a hidden state, so a null here also means its listeners still need to be attached.
     */
    private var pwdDialog: JoinPwdInputDialog? = null
    /**
     * Recomputed on every card button click: it is true only when the clicked action code is
     * 838066. The route methods read it when needAuth is false.
     */
    private var finishOnEnter: Boolean = false
    /**
     * Set by joinWithPassword and read by the route methods when needAuth is true.
     */
    private var passwordSubmitted: Boolean = false
    /**
     * Copied from the stored meeting item's "need_auth" on each successful query.
     */
    private var needAuth: Boolean = false
    /**
     * Given an empty map in onFinishInflate and replaced on query success. Routing before either
     * has run would throw UninitializedPropertyAccessException.
     */
    private lateinit var mCurrentMeetingItem: Variant.Map
    /**
     * Holds only the buttons added by updateMeetingCard, so the next update removes exactly those
     * and leaves buttonGroup's other children in place.
     */
    private val actionButtons = mutableListOf<Button>()

    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata(903403853)

    @VMProperty(name = 71674779)
    fun onPwdDialogUI(data: Variant.Map) {
        // Dismisses the loading indicator first, whether the map then shows or hides the dialog.
        getBaseActivity().dismissLoading()
        showPwdDialog(data)
    }

    @VMProperty(name = 298912095)
    fun onPwdFill(pwd: Variant) {
        // Has no effect when no dialog is open.
        pwdDialog?.setPassword(pwd.asString())
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.ivClose.apply {
            setOnThrottleClickListener {
                getViewModel().handle(432276)
            }
        }
        mCurrentMeetingItem = Variant.CREATOR.newMap()
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        LoggerHolder.log(6, LogTag.DEFAULT.name, value.toString(), null, "RecognitionView.kt", "onStateChange", 58)
        // May be null. Only the branches for 1, 1065850 and 953199 read it, and each of them
        // returns early or checks for null.
        val data = value.getMap("data")
        // Codes not listed here are ignored. Only 805643 shows the loading indicator; every other
        // listed code dismisses it.
        when (value.getInt("state")) {
            1 -> {
                onQueryMeetingSuccess(data)
            }
            2 -> {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "query meeting error, dismiss loading", null,
                    "RecognitionView.kt", "onStateChange", 98
                )
                getBaseActivity().dismissLoading()
            }
            4 -> {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "join meeting error, dismiss loading", null,
                    "RecognitionView.kt", "onStateChange", 94
                )
                getBaseActivity().dismissLoading()
            }
            1065850 -> {
                getBaseActivity().dismissLoading()
                updateMeetingCard(data)
            }
            805643 -> {
                getBaseActivity().showLoadingDefault()
            }
            6 -> {
                getBaseActivity().dismissLoading()
            }
            9 -> {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "Join_kStateJoinWaitingRoomJoined", null,
                    "RecognitionView.kt", "onStateChange", 89
                )
                // Starts the next screen first and then dismisses the loading indicator.
                route2WaitingRoom()
                getBaseActivity().dismissLoading()
            }
            3 -> {
                route2InMeeting()
                getBaseActivity().dismissLoading()
            }
            953199 -> {
                getBaseActivity().dismissLoading()
                if (data != null) {
                    showPwdDialog(data)
                }
            }
            11, 13 -> {
                getBaseActivity().dismissLoading()
            }
        }
    }

    private fun onQueryMeetingSuccess(data: Variant.Map?) {
        data ?: return
        // The !! throws if a query result has no "meeting_item". The copy is kept, so later
        // changes to the incoming map do not reach the stored item.
        mCurrentMeetingItem = data.getMap("meeting_item")!!.copy()
        needAuth = mCurrentMeetingItem.getBoolean("need_auth")
        // 查询成功就直接加入会议
        val hasWrongPwd =
            data.has("is_password_err") && data.getBoolean("is_password_err")
        // Auto-joins only when both checks pass. For example, with "is_password_err" absent and
        // need_auth false, joinWithPassword runs and sets passwordSubmitted. With need_auth true
        // it waits for a card button or the dialog.
        if (!hasWrongPwd && !mCurrentMeetingItem.getBoolean("need_auth")) {
            joinWithPassword()
        }
    }

    private fun route2InMeeting() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "join suc $needAuth , $finishOnEnter , $passwordSubmitted", null,
            "RecognitionView.kt", "route2InMeeting", 105
        )
        // Close the current page once the join flow is complete
        if (!needAuth && finishOnEnter || needAuth && passwordSubmitted) {
            // && binds tighter than ||. With needAuth false and finishOnEnter true the page
            // finishes. With needAuth true and passwordSubmitted false it stays open and the flags
            // keep their values. The flags reset only when the page finishes.
            getActivity().finish()
            needAuth = false
            finishOnEnter = false
            passwordSubmitted = false
        }
        // The next activity is still started from the finishing activity. keyNeedJoin is false and
        // the stored meeting item goes along as a bundle.
        getActivity().startActivity(
            Intent(
                getActivity(),
                ModuleBase.inMeetingActivityClass
            ).putExtra(InMeetingScreen.KEYS.keyNeedJoin, false).putExtra(
                "meetingItem",
                mCurrentMeetingItem.toBundle(BundleOptions(true))
            )
        )
    }

    /**
     * Follows the same finish rule and launch as route2InMeeting, adding keyIsToWaitingRoom=true
     * to the intent.
     */
    private fun route2WaitingRoom() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "join suc $needAuth , $finishOnEnter , $passwordSubmitted", null,
            "RecognitionView.kt", "route2WaitingRoom", 122
        )
        // Close the current page once the join flow is complete
        if (!needAuth && finishOnEnter || needAuth && passwordSubmitted) {
            getActivity().finish()
            needAuth = false
            finishOnEnter = false
            passwordSubmitted = false
        }
        getActivity().startActivity(
            Intent(
                getActivity(),
                ModuleBase.inMeetingActivityClass
            ).putExtra(InMeetingScreen.KEYS.keyNeedJoin, false).putExtra(InMeetingScreen.KEYS.keyIsToWaitingRoom, true).putExtra(
                "meetingItem",
                mCurrentMeetingItem.toBundle(BundleOptions(true))
            )
        )
    }

    private fun showPwdDialog(data: Variant.Map) {
        // 关闭弹窗
        if (!data.getBoolean("dialog_visible")) {
            // Hiding drops the instance, so a later visible state builds a new dialog with fresh
            // listeners.
            pwdDialog?.dismiss()
            pwdDialog = null
            return
        }
        // 弹窗拉起
        val isNewDialog = pwdDialog == null
        if (isNewDialog) {
            pwdDialog = JoinPwdInputDialog(context)
        }
        // Runs on every visible state, refreshing texts, enablement, the error line and loading,
        // and showing the dialog if it is hidden.
        updateDialog(data)
        // The watcher and click listener are added only once, when the dialog is created, so
        // refreshes while it stays open do not stack listeners on the same dialog.
        if (isNewDialog) pwdDialog?.addTextChangedListener(object : JoinPwdInputDialog.OutsideTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Sends the full current text on each edit, or an empty string when the Editable
                // is null.
                getViewModel().handle(
                    762737,
                    Variant.CREATOR.ofMap("MeetingCardPasswordDidChangedFields_kStringPassword" to s?.toString().orEmpty())
                )
            }
        })
        // Reapplied on every refresh, unlike the listeners, which are attached only once.
        pwdDialog?.setRememberPasswordData(data)
        if (isNewDialog) pwdDialog?.addAutoRememberPasswordClickListener {
            // Reports the checkbox state after a click, or false if the dialog has already been
            // dropped.
            getViewModel().handle(
                718164,
                Variant.CREATOR.ofBoolean(pwdDialog?.getAutoRememberPasswordChecked() ?: false)
            )
        }
    }

    private fun updateDialog(data: Variant.Map) {
        pwdDialog?.run {
            setTitle(data.getString("dialog_title"))
            setHint(data.getString("dialog_edittext_hint"))
            // The positive button does not read the field itself. The typed text has already
            // reached the view model through the text watcher, so joinWithPassword only sends the
            // remember-password choice.
            positiveBtn(data.getString("dialog_positive_text"), false) { _, _ ->
                joinWithPassword()
            }
            negativeBtn(data.getString("dialog_negative_text")) { _, _ ->
                this@RecognitionView.getViewModel().handle(1093656)
            }
            setErrorHint(data.getString("dialog_err_pwd"))
            setErrorHintVisibility(data.getBoolean("dialog_err_pwd_visible"))
            negativeBtnEnable(data.getBoolean("dialog_negative_enable"))
            positiveBtnEnable(data.getBoolean("dialog_positive_enable"))
            setLoading(data.getBoolean("dialog_loading_visible"))
            // Passes the "match_regular" string from the state to the dialog as its input filter.
            setPasswordInputFilter(data.getString("match_regular"))
            setSupportLetter(data.getBoolean("en_letter_enable"))
            // Calls show only when the dialog is not already on screen, so refreshes do not show
            // it again.
            if (pwdDialog?.isShowing == false) {
                show()
            }
            passwordRequestFocus()
        }
    }

    private fun joinWithPassword() {
        // Set before the request is sent, so a join that succeeds with needAuth true makes the
        // route methods finish this page.
        passwordSubmitted = true
        getViewModel().handle(
            712139,
            Variant.CREATOR.ofBoolean(pwdDialog?.getAutoRememberPasswordChecked() ?: false)
        )
    }

    @VMProperty(name = 153528335)
    fun needBindWechat(data: Boolean) {
        // A false value does nothing and never undoes an earlier bind.
        if (data) {
            binding.bindWeChatView.bindWeChat()
        }
    }

    private fun updateMeetingCard(data: Variant.Map?) {
        // A null map leaves the card as it was.
        data ?: return
        val tipText =
            data.getString("MeetingCardMeetingCardStateFields_kStringBasicInfoTopTips")
        binding.joinHint.text = tipText
        binding.meetingTitle.text =
            data.getString("MeetingCardMeetingCardStateFields_kStringBasicInfoSubject")
        binding.meetingCode.text =
            data.getString("MeetingCardMeetingCardStateFields_kStringBasicInfoMeetingCode")
        val recurringSummary =
            data.getString("MeetingCardMeetingCardStateFields_kStringBasicInfoRecurringSummary")
        binding.meetingType.text = recurringSummary
        // The recurring-summary line is hidden when its text is empty.
        ViewUtils.setVisible(binding.meetingType, recurringSummary.isNotEmpty())
        val timeVisible =
            data.getBoolean("MeetingCardMeetingCardStateFields_kBooleanTimeVisible")
        ViewUtils.setVisible(binding.meetingTimeInfoContainer, timeVisible)
        // PMI 会议详情
        val meetingStateText =
            data.getString("MeetingCardMeetingCardStateFields_kStringBasicInfoMeetingState")
        // Shown only when the time block is hidden and the state text is non-empty. In that case
        // the title is ellipsized in the middle instead of at the end.
        ViewUtils.setVisible(binding.pmiMeetState, !timeVisible && meetingStateText.isNotEmpty())
        binding.meetingTitle.ellipsize =
            if (timeVisible) TextUtils.TruncateAt.END else TextUtils.TruncateAt.MIDDLE
        binding.pmiMeetState.text = meetingStateText
        binding.tvMeetingState.text =
            data.getString("MeetingCardMeetingCardStateFields_kStringBasicInfoMeetingState")
        binding.tvMeetingState.setTextColor(
            data.resolveColor(
                context,
                "MeetingCardMeetingCardStateFields_kStringBasicInfoMeetingStateColor"
            )
        )
        binding.tvMeetingDetailMinutes.text =
            data.getString("MeetingCardMeetingCardStateFields_kStringTimeDuration")
        binding.tvTimeZone.text =
            data.getString("MeetingCardMeetingCardStateFields_kStringTimeTimezone")
        binding.tvMeetingDetailTimeStart.text =
            data.getString("MeetingCardMeetingCardStateFields_kStringTimeStartTime")
        binding.tvMeetingDetailTimeStart.setTextColor(
            data.resolveColorWithDefault(
                context,
                "MeetingCardMeetingCardStateFields_kStringTimeStartTimeColor"
            )
        )
        binding.tvMeetingDetailTimeEnd.text =
            data.getString("MeetingCardMeetingCardStateFields_kStringTimeEndTime")
        binding.tvMeetingDetailTimeEnd.setTextColor(
            data.resolveColorWithDefault(
                context,
                "MeetingCardMeetingCardStateFields_kStringTimeEndTimeColor"
            )
        )
        binding.tvMeetingDetailTimeStartDate.text =
            data.getString("MeetingCardMeetingCardStateFields_kStringTimeStartDate")
        binding.tvMeetingDetailTimeStartDate.setTextColor(
            data.resolveColorWithDefault(
                context,
                "MeetingCardMeetingCardStateFields_kStringTimeStartDateColor"
            )
        )
        binding.tvMeetingDetailTimeEndDate.text =
            data.getString("MeetingCardMeetingCardStateFields_kStringTimeEndDate")
        binding.tvMeetingDetailTimeEndDate.setTextColor(
            data.resolveColorWithDefault(
                context,
                "MeetingCardMeetingCardStateFields_kStringTimeEndDateColor"
            )
        )
        // Buttons from an earlier card update are removed before the new ones are appended.
        actionButtons.forEach { binding.buttonGroup.removeView(it) }
        // Removing and clearing before rebuilding keeps repeated updates from piling up duplicate
        // buttons.
        actionButtons.clear()
        // Builds one button for each entry in the "buttons" list, in list order.
        data.get("buttons").asList().forEach {
            // The click listener captures this copy, so it reads the action code as it was when
            // the card was built.
            val buttonData = it.asMap().copy()
            val button = Button(context)
            button.text = buttonData.getString("MeetingCardMeetingCardStateFields_kStringButtonTitle")
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.textSize16dp))
            button.setTextColor(buttonData.resolveColorWithDefault(context, "MeetingCardMeetingCardStateFields_kStringButtonTitleColor"))
            button.background = if (buttonData.getBoolean("MeetingCardMeetingCardStateFields_kBooleanButtonHasBackgroud")) resources.getDrawable(R.drawable.bg_meeting_card_blue, null) else null
            button.isEnabled = buttonData.getBoolean("MeetingCardMeetingCardStateFields_kBooleanButtonEnable")
            // A non-empty border color replaces whatever background the flag above chose with the
            // white drawable.
            if (buttonData.getString("MeetingCardMeetingCardStateFields_kStringButtonBorderColor").isNotEmpty()) {
                button.background = resources.getDrawable(R.drawable.bg_meeting_card_white, null)
            }
            button.setOnThrottleClickListener { view ->
                val type = buttonData.getInt("MeetingCardMeetingCardStateFields_kIntegerButtonAction")
                // Any other action clears the flag, so only the last click decides whether the
                // page finishes on entering.
                finishOnEnter = type == 838066
                getViewModel().handle(type)
            }
            actionButtons.add(button)
            addActionButton(button)
        }
    }

    private fun addActionButton(button: Button) {
        val params = ViewGroup.MarginLayoutParams(binding.layoutTemplate.layoutParams)
        // While buttonGroup holds at most one child, the button is added with the template's own
        // params. Later buttons get a copy of those params with a top margin of the 12dp
        // dimension. For example, the second button added gets that margin.
        if (binding.buttonGroup.childCount <= 1) {
            params.topMargin = 0
            binding.buttonGroup.addView(
                button,
                binding.layoutTemplate.layoutParams
            )
        } else {
            params.topMargin = resources.getDimension(R.dimen.textSize12dp).toInt()
            binding.buttonGroup.addView(button, params)
        }
    }
}
