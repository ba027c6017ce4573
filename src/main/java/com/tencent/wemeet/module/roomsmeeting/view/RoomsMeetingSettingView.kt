/*
 * Implements a rooms-code entry screen as a ConstraintLayout that is bound to a StatefulViewModel.
 * User input goes one way: clicks, the editor Done action and password-dialog buttons call
 * viewModel.handle with numeric action ids, usually with a Variant map attached. State comes back
 * the other way through the @VMProperty methods, which set labels, the loading state, the password
 * dialog, the guide dialog and navigation. onFinishInflate wires the listeners, and
 * onViewModelAttached may prefill the code and query at once. roomsPassword and uiData are the
 * state shared between the push handlers and the outgoing queries.
 */
package com.tencent.wemeet.module.roomsmeeting.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.ActivityClasses
import com.tencent.wemeet.module.roomsmeeting.R
import com.tencent.wemeet.module.roomsmeeting.databinding.RoomsMeetingBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.CastCodeEditText
import com.tencent.wemeet.sdk.event.ShowGuideDialogEvent
import com.tencent.wemeet.sdk.glide.GlideApp
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingExtras
import com.tencent.wemeet.sdk.meeting.premeeting.join.view.JoinPwdInputDialog
import com.tencent.wemeet.sdk.uikit.span.ClickSpan
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import org.greenrobot.eventbus.EventBus
import com.tencent.wemeet.module.base.R as BaseR

@WemeetModule(name = "rooms_meeting")
class RoomsMeetingSettingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, MVVMView<StatefulViewModel> {

    /**
     * Intent extras of the hosting activity converted to a Variant map; stays null when the intent
     * has no extras.
     */
    private var initParams: Variant.Map? = null

    /**
     * Built once with the view and reused for every onPwdDialogUI push, so listeners and text
     * persist between shows.
     */
    private val pwdDialog = JoinPwdInputDialog(this.context).apply {
        addTextChangedListener(object : JoinPwdInputDialog.TextChangedListener {
            // Each text change inside the dialog is forwarded to the view model under action
            // 476767.
            override fun onTextChanged(editable: Editable?) {
                Variant.newMap().apply {
                    set("InputRoomsCodeOnPasswordTextChangedFields_kStringPassword", binding.castCodeEdit.castCode.toString())
                }.let {
                    viewModel.handle(476767, it)
                }
            }
        })
    }

    /**
     * Empty until the dialog's positive button stores the typed password; sent with every query
     * and reset to empty whenever the view model hides the dialog.
     */
    private var roomsPassword: String = ""
    private var initialRoomsCode: String = ""

    /**
     * Inflated with this view as parent, so the layout's children become children of this
     * ConstraintLayout.
     */
    val binding = RoomsMeetingBinding.inflate(LayoutInflater.from(context), this)

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // The extras are read only now, after the view model is attached, because the prefilled
        // query below needs viewModel.
        initParams = activity.intent.extras?.toVariant()
        initParams?.let {
            // Because let is inline, this return leaves onViewModelAttached itself, skipping the
            // prefill when rooms_code is absent.
            if (!it.has("rooms_code")) {
                return
            }
            initialRoomsCode = it.getString("rooms_code")
            // An empty code leaves the field untouched and sends nothing; a code such as "123" is
            // shown and queried at once with roomsPassword still empty.
            if (initialRoomsCode.isNotEmpty()) {
                binding.castCodeEdit.setText(initialRoomsCode)
                queryCastMeeting()
            }
        }
    }

    /**
     * Only reached through the throttled listeners set in onFinishInflate; the view id picks which
     * action id goes to the view model.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnRoomsMeetingJoin -> {
                queryCastMeeting()
            }
            R.id.ibClearCastCode -> {
                binding.castCodeEdit.setText("")
            }
            R.id.btnGuideVideo -> {
                viewModel.handle(992653)
            }
            R.id.bvCastGuideText -> {
                viewModel.handle(992653)
            }
            R.id.bvCastGuideTextLink -> {
                viewModel.handle(1045060)
                // Requires the hosting context to implement RoomsCastGuideFragment.Host and relies
                // on onReceivedUiData having already stored uiData; the two callbacks forward
                // actions 522832 and 992653.
                RoomsCastGuideFragment.show(
                    context as RoomsCastGuideFragment.Host, uiData!!, { viewModel.handle(522832) }, { viewModel.handle(992653) }
                )
            }
        }
    }

    /**
     * Shared by the join button, the editor Done key, the intent prefill and the password dialog's
     * positive button; it always sends the current field code with whatever roomsPassword holds.
     */
    private fun queryCastMeeting() {
        Variant.newMap().apply {
            set("InputRoomsCodeQueryCastMeetingFields_kStringRoomsCode", binding.castCodeEdit.castCode.toString())
            set("InputRoomsCodeQueryCastMeetingFields_kStringRoomsPassword", roomsPassword)
        }.let {
            viewModel.handle(247972, it)
        }
    }

    private var uiData: Variant.Map? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Each button goes through the throttle helper with 1000 as its interval, and all share
        // this view's onClick.
        binding.btnRoomsMeetingJoin.setOnThrottleClickListener(this, 1000)
        binding.ibClearCastCode.setOnThrottleClickListener(this, 1000)
        binding.bvCastGuideText.setOnThrottleClickListener(this, 1000)
        binding.bvCastGuideTextLink.setOnThrottleClickListener(this, 1000)
        // Colors are ARGB hex strings; the header text is opaque white.
        binding.castCodeEdit.setHintTextColor(Color.parseColor("#FFC8CACC"))
        binding.castCodeEdit.setBackgroundColor(Color.parseColor("#FFEDEFF2"))
        binding.headerView.setMiddleTextColor(Color.parseColor("#FFFFFFFF"))
        binding.headerView.setLeftOnlyTextColor(Color.parseColor("#FFFFFFFF"))
        // Runs once so the clear button starts hidden for an empty field; later changes update it
        // through the input listener.
        updateClearButton()
        initCastCodeEditText()
    }

    /**
     * Any touch that reaches this layout without being consumed by a child hides the soft
     * keyboard, then default handling continues.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        KeyboardUtil.hideKeyboard(this)
        return super.onTouchEvent(event)
    }

    private fun updateClearButton() {
        binding.ibClearCastCode.visibility = if (binding.castCodeEdit.text.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Logs every key event passing through this layout at level 6, then dispatches it normally.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "dispatchKeyEvent keyCode: " + event.keyCode + " action: " + event.action,
            null, "RoomsMeetingSettingView.kt", "dispatchKeyEvent", 139)
        return super.dispatchKeyEvent(event)
    }

    private fun initCastCodeEditText() {
        // Placeholder label; onReceivedUiData later replaces it with the view model's OK text.
        binding.btnRoomsMeetingJoin.setText(context.getString(BaseR.string.ok))
        binding.castCodeEdit.setInputListener(object : CastCodeEditText.InputListener {
            // Every change of the code refreshes the clear button and turns off the join button's
            // progress indicator.
            override fun inputChanged(castCode: String, isEnabled: Boolean) {
                updateClearButton()
                binding.btnRoomsMeetingJoin.setProgressEnable(false)
                LoggerHolder.log(6, LogTag.DEFAULT.name,
                    "setInputListener text: " + castCode + " isEnabled: " + this@RoomsMeetingSettingView.isEnabled,
                    null, "RoomsMeetingSettingView.kt", "inputChanged", 149)
            }
        })

        // Logs only; returning false lets the edit text still handle the key.
        binding.castCodeEdit.setOnKeyListener { _, keyCode, event ->
            LoggerHolder.log(6, LogTag.DEFAULT.name, "setOnKeyListener keyCode: " + keyCode + " action: " + event.action,
                null, "RoomsMeetingSettingView.kt", "initCastCodeEditText\$lambda-5", 153)
            false
        }

        binding.castCodeEdit.setOnEditorActionListener { _, actionId, event ->
            LoggerHolder.log(6, LogTag.DEFAULT.name, "actionId: " + actionId + " isEnabled: " + isEnabled,
                null, "RoomsMeetingSettingView.kt", "initCastCodeEditText\$lambda-8", 157)
            // Continues on IME_ACTION_DONE or on a hardware Enter key-up; an Enter key-down, for
            // example, returns false and gets default handling.
            if (actionId != EditorInfo.IME_ACTION_DONE && (event == null || event.keyCode != KeyEvent.KEYCODE_ENTER || event.action != KeyEvent.ACTION_UP)) {
                return@setOnEditorActionListener false
            }
            // Only query when the join button is enabled
            if (!binding.btnRoomsMeetingJoin.isEnabled) {
                return@setOnEditorActionListener false
            }
            // Returning true consumes the action so the editor does not process it further.
            queryCastMeeting()
            true
        }
    }

    /**
     * Fixed id that selects which view model this view is bound to.
     */
    override val viewModelType: Int get() {
        return 264807228
    }

    /**
     * Finishes the current activity, then starts the meeting activity from it, passing the meeting
     * item map, its is_rooms_meeting_type flag as is_join_with_rooms_code, and false under the
     * InMeetingExtras key.
     */
    @VMProperty(name = 727554)
    fun doNavigationInternal(newValue: Variant.Map) {
        activity.finish()
        activity.startActivity(
            Variant.putExtra(
                Intent(
                    activity, ActivityClasses.meetingActivityClass()
                ), "meetingItem", newValue.get(
                    "InputRoomsCodeActionCompleteFields_kPtrMeetingItem"
                ).asMap()
            ).putExtra(
                "is_join_with_rooms_code",
                newValue.get("InputRoomsCodeActionCompleteFields_kPtrMeetingItem")
                    .asMap().getBoolean("is_rooms_meeting_type")
            ).putExtra(InMeetingExtras.extraKey(), false)
        )
    }

    @VMProperty(name = 447514)
    fun onLoadingState(newValue: Variant.Map) {
        // While loading is true the join button shows progress and is disabled, which also blocks
        // the editor Done path; false re-enables it.
        val isEnabled = newValue.getBoolean("InputRoomsCodeInputRoomsLoadingStatusChangeFields_kBooleanLoadingStatus")
        binding.btnRoomsMeetingJoin.setProgressEnable(isEnabled)
        binding.btnRoomsMeetingJoin.isEnabled = !isEnabled
    }

    @VMProperty(name = 149161)
    fun onReceivedUiData(newValue: Variant.Map) {
        binding.headerView.apply {
            setMiddleText(newValue.getString("InputRoomsCodeUiDataFields_kStringTitle"))
            setLeftOnlyText(newValue.getString("InputRoomsCodeUiDataFields_kStringButtonCancel"))
            setLeftClickListener { activity.finish() }
            // Passes 0 to the header's visibility switch so the left cancel text takes part in
            // this screen's header.
            switchLeftRightVisibility(0)
        }

        // Keeps a copy for the cast guide fragment opened from the guide link.
        uiData = newValue.copy()
        binding.subtitle.text = newValue.getString("InputRoomsCodeUiDataFields_kStringSubtitle")
        binding.btnRoomsMeetingJoin.setText(newValue.getString("InputRoomsCodeUiDataFields_kStringButtonOk"))
        binding.castCodeEdit.hint = newValue.getString("InputRoomsCodeUiDataFields_kStringHint")

        // Built as guide description, then the free-trial label, then a trailing ">".
        val roomsText =
            newValue.getString("InputRoomsCodeUiDataFields_kStringRoomsGuideDesc") + newValue.getString("InputRoomsCodeUiDataFields_kStringButtonRoomsFreeTrial") + ">"
        val spanText = SpannableString(roomsText)

        val tt = context?.let {
            ClickSpan(it, clickRun = {
                viewModel.handle(161894)
            })
        }
        // The click span covers the four characters before ">" and the color span covers those
        // plus ">": for 20 characters, click is 15..19 and color 15..20. The text must be at least
        // five characters long, or the start index would be negative.
        spanText.setSpan(tt, spanText.length - 5, spanText.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val fgCs = ForegroundColorSpan(ContextCompat.getColor(context!!, BaseR.color.schedule_meeting_type_selected))
        spanText.setSpan(fgCs, spanText.length - 5, spanText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A transparent highlight hides the background that normally flashes on a pressed link.
        binding.tvCastGuideDesc.highlightColor = Color.TRANSPARENT
        binding.tvCastGuideDesc.text = spanText
        // LinkMovementMethod is what routes taps on the text to the ClickSpan, which then sends
        // action 161894.
        binding.tvCastGuideDesc.movementMethod = LinkMovementMethod.getInstance()
        binding.bvCastGuideText.text = newValue.getString("InputRoomsCodeUiDataFields_kStringButtonRoomsVideoIntroduce")
        binding.bvCastGuideTextLink.text = newValue.getString("InputRoomsCodeUiDataFields_kStringGuideTitle")
        if (FileUtil.isValidPath(newValue.getString("InputRoomsCodeUiDataFields_kStringCastGuidePath"))) {
            logInfo("path valid")
            GlideApp.with(this)
                .load("file://" + newValue.getString("InputRoomsCodeUiDataFields_kStringCastGuidePath"))
                .into(binding.ivCastGuide)
        }

        val drawable = ContextCompat.getDrawable(context, BaseR.drawable.ic_play)
        // setCompoundDrawables uses these explicit bounds, giving a 56 by 56 icon offset 20 pixels
        // from the left edge.
        drawable?.setBounds(20, 0, 76, 56)
        binding.bvCastGuideText.setCompoundDrawables(drawable, null, null, null)

        // The guide video area is shown only when the view model sets the introduce flag.
        binding.guideVideoView.visibility = if (!newValue.getBoolean("InputRoomsCodeUiDataFields_kBooleanShowIntroduce")) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    @VMProperty(name = 523547)
    fun onPwdDialogUI(data: Variant.Map) {
        // Hiding also clears roomsPassword, so the next query goes out without a password.
        if (!data.getBoolean("InputRoomsCodeRoomsPwdDialogUIFields_kBooleanDialogVisible")) {
            pwdDialog.dismiss()
            roomsPassword = ""
            return
        }
        pwdDialog.apply {
            setTitle(data.getString("InputRoomsCodeRoomsPwdDialogUIFields_kStringDialogTitle"))
            setHint(data.getString("InputRoomsCodeRoomsPwdDialogUIFields_kStringDialogEdittextHint"))
            // Listeners are re-registered on each push. Confirming stores the dialog's password
            // and re-queries with it.
            positiveBtn(
                data.getString("InputRoomsCodeRoomsPwdDialogUIFields_kStringDialogPositiveText"), isOutside = false, clickBlock = { _, _ ->
                    roomsPassword = password
                    queryCastMeeting()
                })

            negativeBtn(
                data.getString("InputRoomsCodeRoomsPwdDialogUIFields_kStringDialogNegativeText"), clickBlock = { _, _ ->
                    viewModel.handle(123116)
                })

            setErrorHint(data.getString("InputRoomsCodeRoomsPwdDialogUIFields_kStringDialogErrPwd"))
            setErrorHintVisibility(data.getBoolean("InputRoomsCodeRoomsPwdDialogUIFields_kBooleanDialogErrPwdVisible"))
            positiveBtnEnable(data.getBoolean("InputRoomsCodeRoomsPwdDialogUIFields_kBooleanDialogPositiveEnable"))
            negativeBtnEnable(data.getBoolean("InputRoomsCodeRoomsPwdDialogUIFields_kBooleanDialogNegativeEnable"))
            setLoading(data.getBoolean("InputRoomsCodeRoomsPwdDialogUIFields_kBooleanDialogLoadingVisible"))
            // Shown only when not already visible, so repeated pushes update the open dialog in
            // place and then refocus the password field.
            if (!pwdDialog.isShowing) {
                show()
            }
            passwordRequestFocus()
        }
    }

    @VMProperty(name = 403494)
    fun onRoomsPasswordLetterEnable(data: Variant.Map) {
        pwdDialog.apply {
            // The view model supplies the password's regex filter and whether letters are allowed.
            setPasswordInputFilter(data.getString("InputRoomsCodeRoomsPasswordFilterLetterFields_kStringMatchRegular"))
            setSupportLetter(data.getBoolean("InputRoomsCodeRoomsPasswordFilterLetterFields_kBooleanEnLetterEnable"))
        }
    }

    @VMProperty(name = 343661)
    fun onRoomsAutoStartCast(data: Variant.Map) {
        // Only fills the field with the pushed code; no query is sent from here.
        val roomsCode = data.getString("InputRoomsCodeUpdateRoomsCodeFields_kStringRoomsCode")
        binding.castCodeEdit.setText(roomsCode)
    }

    @VMProperty(name = 969720)
    fun onShowGuideDialog(data: Variant.Map) {
        val isShow = data.getBoolean("InputRoomsCodeCodeGuideDialogFields_kBooleanShowGuideDialog")
        // A false flag does nothing; true posts a ShowGuideDialogEvent on the default EventBus for
        // its subscribers.
        if (isShow) {
            EventBus.getDefault().post(ShowGuideDialogEvent())
        }
    }
}
