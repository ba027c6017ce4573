/*
 * Runs a join-meeting form as a ConstraintLayout bound to a StatefulViewModel. The user types or
 * picks a meeting code, enters a nickname and sets the camera, mic and speaker switches, and each
 * action goes to the view model through handle calls. The view model answers through the
 * VMProperty methods and through onStateChange. The VMProperty methods fill the history drop-down,
 * the password dialog, and the switch titles and defaults. The state number in onStateChange
 * decides whether to reset the join button, show progress, treat the data as a query result, or
 * open the in-meeting activity. The fields password, meetingCode, currentMeetingItem and
 * meetingQueryOk carry data between the query result, the password dialog and the two join
 * requests, and initView, run from onFinishInflate, sets the first of these and wires the
 * listeners.
 */
package com.tencent.wemeet.module.joinmeeting.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.joinmeeting.R as JoinMeetingR
import com.tencent.wemeet.sdk.appcommon.BundleOptions
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.launchWhenAttached
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.MeetingCodeEditText
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen
import com.tencent.wemeet.sdk.meeting.premeeting.join.view.JoinMeetingAiSettingsView
import com.tencent.wemeet.sdk.meeting.premeeting.join.view.JoinPwdInputDialog
import com.tencent.wemeet.sdk.meeting.premeeting.wechat.view.show
import com.tencent.wemeet.sdk.security.Privacy
import com.tencent.wemeet.sdk.uikit.headerveiw.WmWhiteHeaderView
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.InputLimiter
import com.tencent.wemeet.sdk.view.SizeUtil
import com.tencent.wemeet.sdk.view.ViewUtils
import joinmeeting.binding.JoinMeetingViewBinding

import kotlin.jvm.JvmOverloads
import com.tencent.wemeet.sdk.meeting.premeeting.join.MeetingCodeHistoryItem

@WemeetModule(name = "join_meeting")
class JoinView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMView<StatefulViewModel>,
    View.OnClickListener {

    /**
     * Inflating with this as the parent puts the layout's views directly inside JoinView, and
     * every binding field used below comes from this one inflation.
     */
    private val binding: JoinMeetingViewBinding =
        JoinMeetingViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds the meeting_item map from the last successful query. initView first sets an empty map,
     * so isJoinAllowed and joinMeeting can read it before any query has returned.
     */
    private lateinit var currentMeetingItem: Variant.Map

    /**
     * Set by onQueryMeetingResult to whether the last query state was 1. The nickname field's Done
     * action joins only while it is true.
     */
    private var meetingQueryOk = false

    /**
     * Marks that the drop-down closed because an item was picked, so the dismiss listener skips
     * its report. It is cleared again at every dismiss.
     */
    private var historySelected = false

    companion object {
        /**
         * Lives in the companion object, so all JoinView instances share the last value written by
         * onMeetingCodeLengthChanged. It starts at 12, and only onMeetingCodeLengthChanged pushes
         * it to the input.
         */
        private var meetingCodeLengthMax = 12
    }

    /**
     * The two image buttons share onClick below, which tells them apart by view id. The header's
     * left icon sends its own event directly.
     */
    private fun setupClickListeners() {
        binding.ibHistoryRecordMore.setOnClickListener(this)
        binding.ibClearMeetingCode.setOnClickListener(this)
        binding.headerView.setLeftIconClickListener {
            getViewModel().handle(1180858997)
        }
    }

    /**
     * Wires the meeting-code field so that typing, focus changes, history picks, drop-down
     * dismissal and cut/copy/paste each lead to a UI update or a view model event.
     */
    private fun setupMeetingCodeInput() {
        binding.meetingCodeInput.requestFocus()
        binding.meetingCodeInput.setInputListener(object : MeetingCodeEditText.InputListener {
            override fun onInputChanged(meetingCode: String, clear: Boolean) {
                // Any edit re-enables the join button and stops progress. Clearing meetingCode
                // makes getRealMeetingCodeWithoutSpace read the typed text instead of a previously
                // picked history code.
                updateJoinButtonState(enableBtn = true)
                setProgressState(false)
                this@JoinView.meetingCode = ""
            }
        })
        binding.meetingCodeInput.setOnFocusChangeListener { v, hasFocus ->
            val length = binding.meetingCodeInput.text.length
            // With an empty field, the clear button keeps whatever visibility
            // updateJoinButtonState gave it, which is GONE for empty text. With text, it follows
            // focus.
            if (length > 0) {
                binding.ibClearMeetingCode.visibility = if (hasFocus) VISIBLE else GONE
            }
        }
        binding.meetingCodeInput.setOnItemClickListener { parent, view, position, _ ->
            val item = binding.meetingCodeInput.adapter.getItem(position)

            /**
             * 点击的是本地历史记录清除项
             */
            if (item === editHistoryItemClear) {
                // Dropping the adapter empties the drop-down at once. The list comes back only
                // when handleHistoryMeetingList sets a new adapter.
                binding.meetingCodeInput.setAdapter(null)
                getViewModel().handle(1152008669)
                return@setOnItemClickListener
            }

            // Every other row is a MeetingCodeHistoryItem, and its index, code, subject and masked
            // code are sent as they are.
            val index = binding.meetingCodeInput.adapter.getItem(position) as MeetingCodeHistoryItem
            getViewModel().handle(
                1113304881,
                Variant.ofMap("index" to index.index,
                    "meeting_code" to index.meetingCode,
                    "subject" to index.subject,
                    "meeting_code_by_mask" to index.meetingCodeByMask)
            )

            /**
             * 已从历史记录中选择会议号,下拉框关闭时不再上报未完成选择
             */
            historySelected = true
        }
        // Records the dismiss time so dispatchTouchEvent swallows a touch that arrives within 500
        // ms of closing the list. The report below depends on the item click firing before this
        // callback, because that click is what sets historySelected.
        binding.meetingCodeInput.setOnDismissListener {
            lastTouchTime = System.currentTimeMillis()

            if (!historySelected) {
                /**
                 * 点外部关闭,会议号未完成选择
                 */
                if (isViewModelAttached()) {
                    getViewModel().handle(570413272)
                }
            }

            // Reset for the next time the list opens, whether or not an item was picked.
            historySelected = false
        }
        binding.meetingCodeInput.setOnCutCopyPasteListener(object :
            MeetingCodeEditText.CutCopyPasteListener {
            // Committed text has its spaces removed before it goes to the view model; for example,
            // "123 456 789" becomes "123456789".
            override fun onTextCommitted(text: String) {
                if (!isViewModelAttached()) {
                    return
                }
                if (isViewModelAttached()) {
                    getViewModel().handle(
                        92990170, Variant.ofString("${
                            text
                        }".replace(" ", ""))
                    )
                }
            }

            override fun onPaste() {
                if (!isViewModelAttached()) {
                    return
                }
                // Reads the clipboard rather than the field, removes spaces, and sends the result
                // under the same event id as committed text.
                val text = ClipboardUtil.instance.getClipBoardContent(binding.meetingCodeInput.context).toString().replace(" ", "")
                if (isViewModelAttached()) {
                    getViewModel().handle(
                        92990170,
                        Variant.ofString("${text}")
                    )
                }
            }
        })
    }

    /**
     * Pressing Done in the nickname field joins only when isJoinAllowed passes and the last query
     * succeeded. Returning false leaves the action unconsumed, so the default IME handling still
     * runs.
     */
    private fun setupNicknameEditorAction() {
        binding.meetingNameInput.getContentEditText().setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (isJoinAllowed()) {
                    if (meetingQueryOk) {
                        /**
                         * 查询会议成功进入加入会议流程,如果查询失败,点击无效
                         */
                        joinMeeting()
                    }
                }
            }
            return@setOnEditorActionListener false
        }
    }

    // 无需验证或已输入密码时允许加入
    private fun isJoinAllowed(): Boolean {
        // A meeting whose need_auth is present and false joins without a password. A missing
        // need_auth key falls through to the password check, so with the empty initial map and an
        // empty password the result is false.
        if (currentMeetingItem.has("need_auth") && !currentMeetingItem.getBoolean("need_auth")) {
            return true
        }
        return password.isNotEmpty()
    }

    private fun requestNickname() {
        // The map goes in empty and is read back after handle returns, so the view model has to
        // write custom_nickname into it during the call.
        val map = Variant.newMap()
        getViewModel().handle(971969535, map)
        setNicknameText(map.getString("custom_nickname"))
    }

    private fun loadNickname() = requestNickname()

    /**
     * Guards setNicknameText so the text watcher is attached once, even though both loadNickname
     * and handleBusinessCardInfo set the nickname.
     */
    private var nicknameWatcherAdded = false

    private fun setNicknameText(nickname: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "update nickname", null, "JoinActivity.kt", "initNicknameEditText", 505)
        // The text is set before the watcher is attached, so the very first assignment does not
        // trigger the button update. Later assignments and user edits do.
        binding.meetingNameInput.setContentText(nickname)
        // The watcher is added on the first call only, so the button update runs once per edit.
        if (!nicknameWatcherAdded) {
            nicknameWatcherAdded = true
            binding.meetingNameInput.addContentTextWatcher(object : TextWatcherAdapter() {
                override fun afterTextChanged(s: Editable) {
                    // Any nickname edit re-enables the join button, subject to the code's minimum
                    // length, and hides the clear-code button.
                    updateJoinButtonState(enableBtn = true, hideClearMeetingCode = true)
                }
            })
        }
        binding.meetingNameInput.setSelection()

        LoggerHolder.log(6, LogTag.DEFAULT.name, "${Build.BRAND}, ${Privacy.MODEL}", null, "JoinActivity.kt", "initNicknameEditText", 514)
    }

    /**
     * Last state number received by onStateChange. It is read back later in the same call to
     * choose the button and progress state.
     */
    private var meetingState: Int = 0
    private var meetingCodeSelectPending: Boolean = true
    /**
     * Time of the last drop-down dismissal in milliseconds. A value of 0 means no pending
     * suppression, and dispatchTouchEvent resets it to 0 on every event.
     */
    private var lastTouchTime: Long = 0

    /**
     * Runs from onFinishInflate. It creates an empty currentMeetingItem, styles the header, and
     * wires the switches, the join button and the password dialog, then sets the button's first
     * enabled state.
     */
    fun initView() {

        currentMeetingItem = Variant.newMap()
        binding.joinMeetingAiSettings.mViewType = JoinMeetingAiSettingsView.Companion.ViewType.JOIN_MEETING

        binding.headerView.apply {
            applyMode(WmWhiteHeaderView.Companion.HeaderViewMode.TEXT_TEXT)

            // The right header text finishes the hosting activity.
            setRightTextRes(R.string.cancel) {
                activity.finish()
            }
            setRightTextSize(16f)
            setRightTextColor(
                ContextCompat.getColor(
                    context, UtilR.color.wm_color_text_secondary
                )
            )

            setSubtitle(R.string.join_meeting_title, 16)
            setSubtitleColor(
                ContextCompat.getColor(
                    context, UtilR.color.wm_color_text_primary
                )
            )

            setDividerVisible(false)
        }

        binding.meetingNameInput.setContentHintRes(
            JoinMeetingR.string.join_meeting_input_name_input_hint
        )

        // The whole row toggles the checkbox, so a tap anywhere on it flips the remember-name
        // option.
        binding.meetingRememberNameLayout.setOnClickListener {
            binding.rememberCheckBox.isChecked = !binding.rememberCheckBox.isChecked
        }

        binding.meetingCameraSwitch.setOnClickListener {
            binding.meetingCameraSwitch.toggleChecked()
        }
        // A camera change sends two events: the shared device-switch event with type 2, and a
        // second event carrying only the boolean. The mic and speaker switches below send only the
        // shared event, with types 0 and 1.
        binding.meetingCameraSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            getViewModel().handle(
                918302180, Variant.ofMap(
                    "type" to 2, "is_enable" to isChecked
                )
            )
            getViewModel().handle(
                491057389, Variant.ofBoolean(isChecked)
            )
        }

        binding.meetingMicSwitch.setOnClickListener {
            binding.meetingMicSwitch.toggleChecked()
        }
        binding.meetingMicSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            getViewModel().handle(
                918302180, Variant.ofMap(
                    "type" to 0, "is_enable" to isChecked
                )
            )
        }

        binding.meetingSpeakerSwitch.setOnClickListener {
            binding.meetingSpeakerSwitch.toggleChecked()
        }
        binding.meetingSpeakerSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            getViewModel().handle(
                918302180, Variant.ofMap(
                    "type" to 1, "is_enable" to isChecked
                )
            )
        }

        binding.meetingJoinButton.text = context.getString(R.string.join_meeting_title)
        // Shows progress and disables the button before sending, so further taps do nothing until
        // onStateChange or onPwdDialogUI turn the button back on. This request has no meeting_id
        // and carries join_from, unlike joinMeeting.
        binding.meetingJoinButton.setOnClickListener {
            setProgressState(true)
            binding.meetingJoinButton.isEnabled = false
            getViewModel().handle(
                501091817, Variant.ofMap(
                    "meeting_code" to getRealMeetingCodeWithoutSpace(),
                    "password" to password,
                    "nickname" to binding.meetingNameInput.getContent().toString(),
                    "custom_nickname_switch" to binding.rememberCheckBox.isChecked,
                    "camera_on" to binding.meetingCameraSwitch.isChecked(),
                    "mic_on" to binding.meetingMicSwitch.isChecked(),
                    "speaker_on" to binding.meetingSpeakerSwitch.isChecked(),
                    "not_connect_local_audio_device" to true,
                    "join_from" to joinFrom
                )
            )
        }

        setupMeetingCodeInput()
        setupClickListeners()
        // Sets the button from the current field, enabled only if the code already meets
        // isMinLength.
        updateJoinButtonState(enableBtn = true, hideClearMeetingCode = false)
        setupNicknameEditorAction()
        // Every change in the dialog's text is forwarded as a password map. The password field
        // used for joining is filled only when the dialog's positive button is pressed.
        passwordDialog.addTextChangedListener(object : JoinPwdInputDialog.OutsideTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                getViewModel().handle(1071070199,
                    Variant.ofMap("password" to "${s}"))
            }
        })
        passwordDialog.addAutoRememberPasswordClickListener {
            getViewModel().handle(
                1079689838,
                Variant.ofBoolean(passwordDialog.getAutoRememberPasswordChecked())
            )
        }
        // The business card tap is throttled, and its event is sent from a coroutine in
        // viewModelScope.
        binding.meetingBusinessCard.setOnThrottleClickListener {
            viewModelScope.launchWhenAttached {
                getViewModel().handle(66919452)
            }
        }
    }

    /**
     * Uses 16 dp bottom padding while the soft keyboard is shown and 34 dp otherwise. The
     * background colour is the same in both cases.
     */
    fun updateBottomPadding(isShowSoftBoard: Boolean) {
        if (isShowSoftBoard) {
            binding.meetingJoinLayout.apply {
                setPadding(0, 0, 0, DensityUtil.dpToPx(16f))
                setBackgroundColor(
                    ContextCompat.getColor(
                        context, UtilR.color.wm_color_background_senary
                    )
                )
            }
        } else {
            binding.meetingJoinLayout.apply {
                setPadding(0, 0, 0, DensityUtil.dpToPx(34f))
                setBackgroundColor(
                    ContextCompat.getColor(
                        context, UtilR.color.wm_color_background_senary
                    )
                )
            }
        }
    }

    /**
     * Created once with the view and reused for every password prompt. onPwdDialogUI only
     * reconfigures it and shows or dismisses it.
     */
    private val passwordDialog = JoinPwdInputDialog(context)

    /**
     * Password used by isJoinAllowed and by both join requests. It is filled only by the dialog's
     * positive button and emptied when a state-4 error carries result 13402.
     */
    private var password = ""

    /**
     * Adapter for the code drop-down. Each row shows the masked code and the subject, and the
     * filter only decides whether the whole list counts as matching, without ever narrowing it.
     */
    private inner class HistoryAdapter(
        context: Context, @param:LayoutRes private val layoutResId: Int, objects: Array<MeetingCodeHistoryItem>
    ) : ArrayAdapter<MeetingCodeHistoryItem>(context, layoutResId, objects) {

        private val inflater: LayoutInflater = LayoutInflater.from(context)

        private val mCodeList = objects

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Recycled rows are reused as they are. Both text colours are set on every bind, so a
            // reused row does not keep the clear entry's subject colour.
            val view = convertView ?: inflater.inflate(layoutResId, parent, false)

            val codeView = view.findViewById<TextView>(R.id.tvMeetingCode)
            val subjectView = view.findViewById<TextView>(R.id.tvMeetingSubject)

            val item = getItem(position)!!
            codeView.text = item.meetingCodeByMask
            subjectView.text = item.subject

            // 清除历史记录项使用次要文字颜色
            subjectView.setTextColor(
                context.getColorCompat(
                    if (item === editHistoryItemClear) UtilR.color.wm_color_text_septenary else UtilR.color.wm_color_text_primary
                )
            )
            codeView.setTextColor(
                context.getColorCompat(UtilR.color.wm_color_text_primary)
            )

            return view
        }

        override fun getFilter(): Filter {
            return object : Filter() {
                /**
                 * An empty or null constraint reports the full count, and any other text reports
                 * 0. For example, typing "1" yields count 0, so publishResults invalidates the
                 * list instead of refreshing it.
                 */
                override fun performFiltering(constraint: CharSequence?): FilterResults {
                    val filterResults = FilterResults()
                    if (constraint == null || constraint.isEmpty()) {
                        filterResults.count = mCodeList.size
                        return filterResults
                    }
                    filterResults.count = 0
                    return filterResults
                }

                override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                    if (results.count > 0) {
                        notifyDataSetChanged()
                    } else {
                        notifyDataSetInvalidated()
                    }
                }

                /**
                 * Picking the clear entry returns the field's current text, so completion leaves
                 * the typed code in place. Any other entry fills in its meeting code with spaces
                 * removed.
                 */
                override fun convertResultToString(resultValue: Any): CharSequence {
                    val item = resultValue as MeetingCodeHistoryItem
                    val text =
                        if (resultValue === editHistoryItemClear) binding.meetingCodeInput.text
                        else item.meetingCode
                    return text.toString().replace(" ", "")
                }
            }
        }
    }

    /**
     * Swallows a touch event arriving within 500 ms of the drop-down closing, and clears
     * lastTouchTime on every call, so only the first event after a dismiss is checked. Example:
     * closed at t=1000 and touched at t=1300 gives 1300 < 1500, so the event is consumed. The next
     * event sees 0 + 500 and passes through.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val lastTime = lastTouchTime
        lastTouchTime = 0
        if (System.currentTimeMillis() < lastTime + 500) return true

        return super.dispatchTouchEvent(ev)
    }

    /**
     * Touches that reach this layout itself, and are not consumed by a child, hide the soft
     * keyboard before normal handling.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        KeyboardUtil.instance.hideSoftInput(this)
        return super.onTouchEvent(event)
    }

    override val viewModelType: Int get() = 14337155

    @VMProperty(name = 113918026)
    fun onMeetingCodeLengthChanged(newValue: Variant.Map) {
        // Stores the limit in the shared companion field and applies it to the code input through
        // setMaxNumber.
        meetingCodeLengthMax = newValue.getInt("meeting_code_length_max")
        binding.meetingCodeInput.setMaxNumber(meetingCodeLengthMax)
    }

    private val targetResultCode = 13402

    private var joinFrom = 4

    /**
     * States 3 and 9 open the in-meeting activity and 8 finishes the activity. States 6, 11 and 14
     * reset the button and return. State 4 may clear the password. Any other state that carries a
     * data map is treated as a query result, counted as a success only for state 1.
     */
    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        meetingState = value.getInt("state")
        val state = meetingState
        when (state) {
            3 -> {
                // openMeetingRoom already finishes the activity, and finishActivityWhenAttached is
                // called on top of that. The cast requires the host to be a JoinActivity,
                // otherwise it throws.
                openMeetingRoom()
                (activity as JoinActivity).finishActivityWhenAttached()
            }

            8 -> {
                activity.finish()
            }

            9 -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "Join_kStateJoinWaitingRoomJoined", null, "JoinActivity.kt", "onStateChange", 130)
                openWaitingRoom()
                (activity as JoinActivity).finishActivityWhenAttached()
            }

            // These three states leave the join button enabled if the code is long enough, turn
            // progress off, and skip the button logic below.
            6 -> {
                updateJoinButtonState(enableBtn = true, hideClearMeetingCode = false)
                setProgressState(progressEnable = false)
                return
            }

            11 -> {
                updateJoinButtonState(enableBtn = true, hideClearMeetingCode = false)
                setProgressState(progressEnable = false)
                return
            }

            14 -> {
                updateJoinButtonState(enableBtn = true, hideClearMeetingCode = false)
                setProgressState(progressEnable = false)
                return
            }

            4 -> {
                // A data map without result, or with any result other than 13402, leaves the
                // password as it is.
                val result = value.getMap("data")?.getInt("result")
                if (result != null) {
                    if (result == targetResultCode) {
                        // 该错误码下清空已输入的密码
                        password = ""
                    }
                }
            }

            else -> {
                // A state with no data map does nothing here and goes straight to the button
                // update below.
                value.getMap("data")?.let {
                    onQueryMeetingResult(state == 1, it)
                }
            }
        }

        // meetingState was set from the same key at the top, so this check fails only if a call
        // made in the branch above changed meetingState again.
        if (meetingState == value.getInt("state")) {
            when (meetingState) {
                4 -> {
                    // For state 4, btn_enable decides the button and progress is turned off.
                    // Without the key the button stays disabled, and progress is also off because
                    // the state is 4.
                    if (value.getMap("data")?.has("btn_enable") == true) {
                        val enable = value.getMap("data")?.getBoolean("btn_enable") == true
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "change enable when state is join meeting error: $enable", null, "JoinActivity.kt", "onStateChange", 148)
                        setProgressState(false)
                        updateJoinButtonState(enable, false)
                    } else {
                        // 未包含enable字段,默认不可点
                        updateJoinButtonState(enableBtn = false, hideClearMeetingCode = false)
                        setProgressState(
                            progressEnable = !(meetingState == 4 || meetingState == 10 || meetingState == 2)
                        )
                    }
                }

                else -> {
                    // Any other state that reaches here disables the button. Progress shows unless
                    // the state is 10 or 2; for example, state 1 gives a disabled button with
                    // progress, and state 2 gives a disabled button without it.
                    updateJoinButtonState(enableBtn = false, hideClearMeetingCode = false)
                    setProgressState(
                        progressEnable = !(meetingState == 4 || meetingState == 10 || meetingState == 2)
                    )
                }
            }
        }

    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // joinFrom stays 4 unless the launching intent's extras hold join_from. initView runs
        // after construction, so fields such as passwordDialog already exist when it wires them.
        joinFrom = activity.intent?.extras?.toVariant()?.let {
            if (it.has("join_from")) it.getInt("join_from") else joinFrom
        } ?: joinFrom

        initView()
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // The nickname is fetched only once a view model is attached, since requestNickname calls
        // getViewModel. A from_where value inside the intent's meetingItem extra is then
        // forwarded.
        loadNickname()

        activity.intent?.extras?.toVariant()?.let { intent ->
            intent.takeIf { it.has("meetingItem") }?.let {
                it.get("meetingItem").asMap().takeIf { meetingItem ->
                    meetingItem.has("from_where")
                }?.let { meetingItem ->
                    val fromWhere = meetingItem.getString("from_where")
                    getViewModel().handle(
                        939654980,
                        Variant.ofString(fromWhere)
                    )
                }
            }
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            JoinMeetingR.id.ibHistoryRecordMore -> {
                // A second tap on the history button closes an open drop-down, and no event is
                // sent for that tap.
                if (binding.meetingCodeInput.isPopupShowing) {
                    binding.meetingCodeInput.dismissDropDown()
                    return
                }

                getViewModel().handle(935086339)
                // The theme's small list item height sets the row height, with 48 dp as the
                // fallback when the attribute is missing. The typed array is recycled right after
                // reading.
                val ta = context.obtainStyledAttributes(intArrayOf(android.R.attr.listPreferredItemHeightSmall))
                val itemHeight = ta.getDimension(0, DimenUtil.dpToPx(48f).toFloat())
                ta.recycle()

                // The count includes the clear entry and is capped at 5.5 rows. Example: 8 entries
                // at 48 dp each give 5.5 × 48 = 264 dp, so half of a sixth row shows. With no
                // adapter the count is 0 and nothing opens, though the event above has already
                // been sent.
                var itemCount = binding.meetingCodeInput.adapter?.count?.toFloat() ?: 0f
                if (itemCount > 5.5) {
                    itemCount = 5.5f
                }

                if (itemCount > 0) {
                    binding.meetingCodeInput.dropDownHeight = (itemHeight * itemCount).toInt()
                    binding.meetingCodeInput.showDropDown()
                }
            }

            JoinMeetingR.id.ibClearMeetingCode -> {
                getViewModel().handle(733135845)
            }
        }
    }

    @VMProperty(name = 153528335)
    fun needBindWechat(data: Boolean) {
        // Only a true value shows the bind view. False leaves it as it was.
        if (data) {
            binding.bindWeChatView.show()
        }
    }

    @VMProperty(name = 1213911605)
    fun handleNicknameSwitch(newValue: Variant.Map) {
        val isVisible = newValue.getBoolean("custom_nickname_switch_visible")
        if (isVisible) {
            binding.meetingRememberNameLayout.visibility = VISIBLE
            binding.rememberCheckBox.isChecked = newValue.getBoolean("custom_nickname_switch")
            binding.rememberNameTitle.text = newValue.getString("custom_nickname_switch_title")
        } else {
            binding.meetingRememberNameLayout.visibility = GONE
        }
        val paddingStart = if (isVisible) SizeUtil.dpToPx(12) else SizeUtil.dpToPx(0)
        ViewUtils.setMarginStart(binding.meetingNameInput, paddingStart)
        ViewUtils.setMarginStart(binding.meetingBusinessCard, paddingStart)
    }

    @VMProperty(name = 903558870)
    fun handleSelectMeetingCode(newValue: Variant.Map) {
        // getRealMeetingCodeWithoutSpace prefers this unmasked code over the field text while it
        // is non-empty. The field itself shows the masked form with spaces removed.
        meetingCode = newValue.getString("meeting_code")
        binding.meetingCodeInput.setText(newValue.getString("meeting_code_by_mask").replace(" ", ""))
    }

    @VMProperty(name = 103973882)
    fun handleShouldMeetingCodeSelected(newValue: Boolean) {
        meetingCodeSelectPending = false
        // Puts focus back on the code field.
        binding.meetingCodeInput.requestFocus()
    }

    @VMProperty(name = 234203798)
    fun handleHistoryMeetingClearText(newValue: String) {
        // The clear entry is a MeetingCodeHistoryItem with index Int.MAX_VALUE, empty codes and
        // the given text as its subject, and getView shows that text as the row label. This has to
        // run before handleHistoryMeetingList, which appends the entry.
        editHistoryItemClear = MeetingCodeHistoryItem(Int.MAX_VALUE, "", newValue, "")
    }

    @VMProperty(name = 556833100)
    fun handleHistoryMeetingList(newValue: Variant.List) {

        // Entries without a subject key are logged and dropped. The remaining maps become items in
        // their given order.
        val validData = Variant.newList()
        for (variant in newValue) {
            if (variant.asMap().has("subject")) {
                validData.add(variant)
            } else {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "invalid data", null, "JoinActivity.kt", "handleHistoryMeetingList", 248)
            }
        }

        val codeList = validData.map {
            val item = it
            MeetingCodeHistoryItem(
                item.getInt("index"),
                item.getString("meeting_code"),
                item.getString("subject"),
                item.getString("meeting_code_by_mask")
            )
        }.toMutableList()

        // The clear entry is appended last. A history of n valid entries gives n + 1 rows, and an
        // empty history still shows the clear row.
        codeList.add(editHistoryItemClear)

        binding.meetingCodeInput.setAdapter(
            HistoryAdapter(
                activity, R.layout.item_history_meeting, codeList.toTypedArray()
            )
        )
    }

    @VMProperty(name = 770146342)
    fun handleHistoryMeetingButtonHidden(newValue: Boolean) {
        // True hides the history button and false shows it. Either way, focus returns to the code
        // field.
        binding.ibHistoryRecordMore.visibility = if (newValue) GONE else VISIBLE
        binding.meetingCodeInput.requestFocus()
    }

    @VMProperty(name = 127268319)
    fun handleClipBoardContentResult(map: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data:$map", null, "JoinActivity.kt", "handleClipBoardContentResult", 590)

        // Only a successful recognition with a non-empty list changes the field. The first entry
        // is used with its spaces removed, and the rest are ignored.
        if (map.getBoolean("recognition_success") && map.has("recognition_list") && map.get("recognition_list")
                .asList().isNotEmpty()
        ) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "handleClipBoardContentResult：setText", null, "JoinActivity.kt", "handleClipBoardContentResult", 593)
            binding.meetingCodeInput.setTextWithPasteRecognition(
                map.get("recognition_list").asList()[0].asString().replace(" ", "")
            )
        }
    }

    @VMProperty(name = 963601414)
    fun handleMeetingNicknameMaxLength(newValue: Int) {
        InputLimiter.applyTo(binding.meetingNameInput.getContentEditText(), newValue)
    }

    /**
     * A failed query sets meetingQueryOk false and keeps the previous currentMeetingItem. On
     * success the item is replaced by meeting_item, or by an empty map if that is absent. Joining
     * starts at once only when is_password_err is absent or false and need_auth is false;
     * otherwise the view waits for the password dialog or the Done action.
     */
    private fun onQueryMeetingResult(queryingOk: Boolean, data: Variant.Map) {
        meetingQueryOk = queryingOk
        if (queryingOk) {
            currentMeetingItem = data.getMap("meeting_item")?.copy() ?: Variant.newMap()
            if (!data.has("is_password_err") || data.getBoolean("is_password_err") != true) {
                if (!currentMeetingItem.getBoolean("need_auth")) {
                    /**
                     * 不需要验证时直接加入会议
                     */
                    joinMeeting()
                }
            }
        }
    }

    private fun joinMeeting() {
        // meeting_id comes from the last queried item. Unlike the join button request, this one
        // carries the auto-remember checkbox state and no join_from.
        getViewModel().handle(1125091720, Variant.ofMap(
            "meeting_id" to currentMeetingItem.getInteger("meeting_id").toLong(),
            "meeting_code" to getRealMeetingCodeWithoutSpace(),
            "password" to password,
            "nickname" to binding.meetingNameInput.getContent().toString(),
            "custom_nickname_switch" to binding.rememberCheckBox.isChecked,
            "camera_on" to binding.meetingCameraSwitch.isChecked(),
            "mic_on" to binding.meetingMicSwitch.isChecked(),
            "speaker_on" to binding.meetingSpeakerSwitch.isChecked(),
            "not_connect_local_audio_device" to true,
            "auto_remember_password_check" to passwordDialog.getAutoRememberPasswordChecked()
        ))
    }

    private fun setProgressState(progressEnable: Boolean) {
        binding.meetingJoinButton.setProgressEnable(progressEnable)
        // 进度条状态下不允许提交会议号输入
        binding.meetingCodeInput.setCanCommitText(!progressEnable)
    }

    private fun updateJoinButtonState(
        enableBtn: Boolean, hideClearMeetingCode: Boolean = false
    ) {
        val meetingCodeText = binding.meetingCodeInput.text
        binding.ibClearMeetingCode.visibility =
            if (hideClearMeetingCode || meetingCodeText.isNullOrEmpty()) GONE else VISIBLE
        // The button is enabled only when the code meets its minimum length and enableBtn is true.
        // The clear button shows only for non-empty text, unless hideClearMeetingCode is set.
        binding.meetingJoinButton.isEnabled = binding.meetingCodeInput.isMinLength() && enableBtn
    }

    private fun openMeetingRoom() {
        // Finishes the current activity and starts the in-meeting activity with keyNeedJoin false,
        // the meeting item as a bundle and the typed nickname. openWaitingRoom differs only by
        // also setting keyIsToWaitingRoom to true.
        activity.finish()
        activity.startActivity(
            Intent(
                activity, ModuleBase.inMeetingActivityClass
            ).putExtra(
                InMeetingScreen.KEYS.keyNeedJoin, false
            ).putExtra(
                "meetingItem", currentMeetingItem.toBundle(BundleOptions(true))
            ).putExtra(
                "nickname", binding.meetingNameInput.getContent().toString()
            )
        )
    }

    private fun openWaitingRoom() {
        activity.finish()
        activity.startActivity(
            Intent(
                activity, ModuleBase.inMeetingActivityClass
            ).putExtra(
                InMeetingScreen.KEYS.keyNeedJoin, false
            ).putExtra(
                InMeetingScreen.KEYS.keyIsToWaitingRoom, true
            ).putExtra(
                "meetingItem", currentMeetingItem.toBundle(BundleOptions(true))
            ).putExtra(
                "nickname", binding.meetingNameInput.getContent().toString()
            )
        )
    }

    /**
     * Set only by handleHistoryMeetingClearText. Reading it earlier, from the adapter, the item
     * click or the history list, throws because the lateinit is still uninitialised.
     */
    private lateinit var editHistoryItemClear: MeetingCodeHistoryItem

    /**
     * Unmasked code from the last history pick. Any input change resets it to an empty string.
     */
    private var meetingCode: String = ""

    /**
     * 获取会议号肯定不包含空格
     */
    private fun getRealMeetingCodeWithoutSpace(): String {
        val clickItemMeetingCode = meetingCode
        // Example: right after a history pick, meetingCode is "123456789" and is used. After
        // typing, it is empty, so the field's "123 456 789" is read and becomes "123456789".
        val realMeetingCode = if (clickItemMeetingCode.replace(" ", "").isEmpty()) {
            binding.meetingCodeInput.getMeetingCode().toString().replace(" ", "")
        } else {
            clickItemMeetingCode.replace(" ", "")
        }
        return realMeetingCode
    }

    @VMProperty(name = 157000347)
    fun onMeetingPasswordLetterEnable(data: Variant.Map) {
        // The regular expression and the letter flag go straight to the dialog's input settings.
        passwordDialog.setPasswordInputFilter(data.getString("match_regular"))
        passwordDialog.setSupportLetter(data.getBoolean("en_letter_enable"))
    }

    @VMProperty(name = 71674779)
    fun onPwdDialogUI(data: Variant.Map) {
        // btn_active returns early: it ends progress and enables the join button without touching
        // the dialog. Otherwise a false dialog_visible dismisses the dialog, and any other update
        // refreshes every dialog field.
        if (data.getBoolean("btn_active")) {
            setProgressState(progressEnable = false)
            binding.meetingJoinButton.isEnabled = true
            return
        }

        if (!data.getBoolean("dialog_visible")) {
            passwordDialog.dismiss()
            return
        }

        passwordDialog.apply {
            setTitle(data.getString("dialog_title"))
            setHint(data.getString("dialog_edittext_hint"))
            positiveBtn(
                data.getString("dialog_positive_text"), false
            ) { _, _ ->
                hideSoftInput()
                // The password is copied into this view only here, and joinMeeting then sends it.
                this@JoinView.password = this.getPassword()
                joinMeeting()
            }
            negativeBtn(
                data.getString("dialog_negative_text")
            ) { _, _ ->
                setProgressState(progressEnable = false)
                binding.meetingJoinButton.isEnabled = true
                getViewModel().handle(832137718)
            }
            setErrorHint(data.getString("dialog_err_pwd"))
            setErrorHintVisibility(data.getBoolean("dialog_err_pwd_visible"))
            negativeBtnEnable(
                data.getBoolean("dialog_negative_enable")
            )
            positiveBtnEnable(
                data.getBoolean("dialog_positive_enable")
            )
            setLoading(data.getBoolean("dialog_loading_visible"))

            // The dialog is shown only when not already showing, so later updates just refresh the
            // open dialog.
            if (!isShowing) passwordDialog.show()
            passwordRequestFocus(data.getBoolean("is_password_error"))

            setRememberPasswordData(data)
        }
    }

    @VMProperty(name = 1149992794)
    fun handleBusinessCardInfo(newValue: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[business_card]: info =$newValue", null, "JoinActivity.kt", "handleBusinessCardInfo", 326)
        // Visibility follows item_show. The nickname in the same map overwrites the nickname field
        // through setNicknameText.
        ViewUtils.setVisible(binding.meetingBusinessCard, newValue.getBoolean("item_show"))
        binding.meetingJoinBusinessCardTitle.text = newValue.getString("item_title")
        binding.meetingJoinBusinessCardValue.text = newValue.getString("item_content")
        setNicknameText(newValue.getString("nickname"))
    }

    @VMProperty(name = 724247263)
    fun handleMicOnTitle(newValue: String) {
        binding.meetingMicSwitch.withText(newValue)
    }

    @VMProperty(name = 377819495)
    fun handleSpeakerOnTitle(newValue: String) {
        binding.meetingSpeakerSwitch.withText(newValue)
    }

    @VMProperty(name = 117562231)
    fun handleCameraOnTitle(newValue: String) {
        binding.meetingCameraSwitch.withText(newValue)
    }

    @VMProperty(name = 326071594)
    fun handleMicOnDefault(newValue: Boolean) {
        binding.meetingMicSwitch.withChecked(newValue)
    }

    @VMProperty(name = 854711447)
    fun handleSpeakerOnDefault(newValue: Boolean) {
        binding.meetingSpeakerSwitch.withChecked(newValue)
    }

    @VMProperty(name = 212100665)
    fun handleCameraOnDefault(newValue: Boolean) {
        binding.meetingCameraSwitch.withChecked(newValue)
        // 同步AI设置视图的默认摄像头状态
        binding.joinMeetingAiSettings.mIsDefaultCameraOpen = newValue
    }

}
