/*
 * Drives the join-meeting screen: a code field with a history drop-down, a nickname field, camera,
 * mic and speaker switches, and a join button, each forwarding user actions to a StatefulViewModel
 * as numbered handle calls. The view model answers in two ways. onStateChange enters the meeting
 * or waiting room, re-enables the button, or passes a looked-up meeting item to
 * onMeetingItemReceived, while the VMProperty methods set switch defaults, titles, history entries
 * and the password dialog. Call order matters: initViews runs from onFinishInflate before a view
 * model exists, loadCustomNickname runs only once one is attached, and the clear-history entry
 * must exist before the history list that appends it. Shared fields link the password dialog, join
 * requests and touch filtering: password, currentMeetingItem, meetingItemLoaded and the drop-down
 * dismiss flags.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.join

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Filter
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.account.view.CommonProgressButton
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.MeetingCodeEditText
import com.tencent.wemeet.sdk.base.widget.edittext.SimpleTextWatcher
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity
import com.tencent.wemeet.sdk.meeting.premeeting.join.view.JoinPwdInputDialog
import com.tencent.wemeet.sdk.meeting.premeeting.wechat.view.BindWeChatView
import com.tencent.wemeet.sdk.uikit.headerveiw.WmWhiteHeaderView
import com.tencent.wemeet.sdk.uikit.input.WmFormInputView
import com.tencent.wemeet.sdk.uikit.switch_.WmSwitchView
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.InputUtils
import com.tencent.wemeet.sdk.view.MaxLengthInputFilter

import java.util.ArrayList
import kotlin.math.min

/**
 * Implements View.OnClickListener itself, so the history and clear-code buttons share one onClick
 * that dispatches by view id.
 */
@WemeetModule(name = "app")
class JoinView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, View.OnClickListener {

    @WemeetModule(name = "app")
    companion object {
        /**
         * Kept in the companion, so it is shared by every JoinView instance; it starts at 12 and
         * is replaced whenever onMeetingCodeLengthChanged receives a new maximum.
         */
        private var meetingCodeMaxLength = 12
    }

    /**
     * Set in initViews to an empty map so hasValidPassword can run before any lookup;
     * onMeetingItemReceived later stores the received meeting item, which joinMeeting and both
     * enter methods read.
     */
    private lateinit var currentMeetingItem: Variant.Map
    /**
     * Assigned only by handleHistoryMeetingClearText; every use compares it by identity, and
     * reading it before that assignment throws because it is lateinit.
     */
    private lateinit var clearHistoryItem: MeetingCodeHistoryItem

    private val passwordDialog = JoinPwdInputDialog(this.context)

    /**
     * Set only when the password dialog's confirm button is pressed, cleared when a state-4 update
     * carries errorResultCode, and sent with every join request.
     */
    private var password: String = ""
    /**
     * True only after a state-1 update delivered a meeting item; it gates joining from the
     * keyboard's done action.
     */
    private var meetingItemLoaded = false
    /**
     * Set after a history row is picked so the dismiss that follows the selection is not reported;
     * onDismiss clears it again.
     */
    private var suppressDismissEvent = false
    private var shouldSelectMeetingCode = true
    /**
     * Time of the last drop-down dismiss, read and then zeroed by dispatchTouchEvent.
     */
    private var dismissTimeMillis = 0L
    /**
     * Compared with the result in a state-4 update to decide whether the stored password is
     * discarded.
     */
    private val errorResultCode = 13402

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Children are looked up here rather than in the constructor because they exist only once
        // inflation has finished.
        initViews()
    }

    fun initViews() {
        currentMeetingItem = Variant.CREATOR.newMap()

        findViewById<WmWhiteHeaderView>(R.id.headerView).apply {
            setMode(WmWhiteHeaderView.HeaderStyle.Type.TEXT_TEXT)
            // The left header text closes the whole hosting activity, not just this view.
            setLeftText(R.string.cancel) {
                getActivity().finish()
            }
            setTitle(R.string.join_meeting_title)
        }

        findViewById<WmFormInputView>(R.id.meeting_name_input)
                .setHintText(R.string.join_meeting_input_name_input_hint)
        // Tapping anywhere on a switch row flips its checkbox; the checked states are read only
        // when a join request is built.
        findViewById<WmSwitchView>(R.id.meeting_camera).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                findViewById<WmSwitchView>(R.id.meeting_camera).toggleCheckBox()
            }
        })
        findViewById<WmSwitchView>(R.id.meeting_mic).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                findViewById<WmSwitchView>(R.id.meeting_mic).toggleCheckBox()
            }
        })
        findViewById<WmSwitchView>(R.id.meeting_speaker).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                findViewById<WmSwitchView>(R.id.meeting_speaker).toggleCheckBox()
            }
        })
        findViewById<CommonProgressButton>(R.id.meeting_join_btn).setText(context.getString(R.string.join_meeting_title))
        // Progress is shown and the button disabled before the request so a second tap cannot send
        // it again; state 6 or 11, the dialog's cancel, or btn_active turn it back on.
        findViewById<CommonProgressButton>(R.id.meeting_join_btn).setOnClickListener(object : OnClickListener {
            override fun onClick(v: android.view.View) {
                findViewById<CommonProgressButton>(R.id.meeting_join_btn).setProgressEnable(true)
                findViewById<CommonProgressButton>(R.id.meeting_join_btn).isEnabled = false
                // Action 14 carries the typed code, current password, nickname and switch states;
                // unlike joinMeeting it sends no meeting_id.
                getViewModel<StatefulViewModel>().handle(
                        14,
                        Variant.CREATOR.ofMap(
                                "meeting_code" to findViewById<MeetingCodeEditText>(R.id.etMeetingCode).getMeetingCode(),
                                "password" to password,
                                "nickname" to findViewById<WmFormInputView>(R.id.meeting_name_input).getContent().toString(),
                                "camera_on" to findViewById<WmSwitchView>(R.id.meeting_camera).isChecked(),
                                "mic_on" to findViewById<WmSwitchView>(R.id.meeting_mic).isChecked(),
                                "speaker_on" to findViewById<WmSwitchView>(R.id.meeting_speaker).isChecked(),
                                "not_connect_local_audio_device" to true
                        )
                )
            }

        })
        setupMeetingCodeInput()
        bindClickListeners()
        // The join button starts enabled only if the code field already holds a valid code.
        refreshButtons(true)
        setupEditorAction()
        // Every edit in the password dialog is forwarded as action 12 with the full current text,
        // not only when confirmed.
        passwordDialog.addTextChangedListener(object : JoinPwdInputDialog.OutsideTextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                getViewModel<StatefulViewModel>().handle(
                        12,
                        Variant.CREATOR.ofMap("password" to editable.toString())
                )
            }
        })
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Runs on attach because loadCustomNickname calls the view model, which initViews cannot
        // yet reach.
        loadInitialState()
    }

    fun loadInitialState() {
        loadCustomNickname()
    }

    /**
     * Dispatches on the integer state. States 3 and 9 leave for the in-meeting screen, 6 and 11
     * re-enable joining and return early, 8 closes the activity, and 4 may clear the password. Any
     * other state is treated as a meeting-item lookup. Every path that does not return ends with
     * the join button disabled, and its spinner stays on except for states 4, 10 and 2. Example:
     * state 4 with result equal to errorResultCode clears the password, then disables the button
     * and hides its progress.
     */
    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        val state = value.getInt("state")
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "newValue = $value")
        }
        when (state) {
            3 -> {
                // The activity is cast to JoinActivity, so this view must be hosted there or the
                // cast throws.
                enterMeeting()
                (getActivity() as JoinActivity).onMeetingJoined()
            }
            4 -> {
                val resultCode = value.getMap("data")?.getInt("result")
                if (resultCode == errorResultCode) {
                    password = ""
                }
            }
            6 -> {
                // refreshButtons(true) re-enables the button only if the code is still valid; the
                // return skips the refreshButtons(false) at the end.
                refreshButtons(true)
                findViewById<CommonProgressButton>(R.id.meeting_join_btn).setProgressEnable(false)
                return
            }
            11 -> {
                refreshButtons(true)
                findViewById<CommonProgressButton>(R.id.meeting_join_btn).setProgressEnable(false)
                return
            }
            8 -> getActivity().finish()
            9 -> {
                WeMeetLog.i("Log", "Join_kStateJoinWaitingRoomJoined")
                enterWaitingRoom()
                (getActivity() as JoinActivity).onMeetingJoined()
            }
            else -> onMeetingItemReceived(state == 1, value.getMap("data")!!)
        }
        // Passing false disables the join button whatever the code's validity.
        refreshButtons(false)
        findViewById<CommonProgressButton>(R.id.meeting_join_btn).setProgressEnable(
                !(4 == state || 10 == state || 2 == state)
        )
    }

    private fun loadCustomNickname() {
        val params = Variant.CREATOR.newMap()
        // Action 3 is sent with an empty map, and custom_nickname is then read back from that same
        // map, so the handler is expected to fill it in place.
        getViewModel<StatefulViewModel>().handle(
                3,
                params
        )
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "get custom nickname: $params")
        }
        val output = params.getString("custom_nickname")
        val inputView = findViewById<WmFormInputView>(R.id.meeting_name_input)
        inputView.setContent(output)
        // Added after setContent, so the prefilled nickname does not fire it; the second argument
        // true hides the clear-code button while the nickname is edited.
        inputView.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                refreshButtons(true, true)
            }
        })
        inputView.moveCursorToEnd()
        // The length cap comes from a resource and is attached to the form input's inner edit
        // text.
        MaxLengthInputFilter(inputView.resources.getInteger(R.integer.meeting_nickname_max_length)).let {
            it.addTo(inputView.getContentEditText() as TextView)
        }
    }

    private fun setupMeetingCodeInput() {
        findViewById<MeetingCodeEditText>(R.id.etMeetingCode).run {
            requestFocus()
            setInputListener(object : MeetingCodeEditText.InputListener {
                // Any code change re-evaluates the join button and turns off any progress left
                // from an earlier join tap.
                override fun onMeetingCodeChanged(meetingCode: String, from: Boolean) {
                    refreshButtons(true)
                    this@JoinView.findViewById<CommonProgressButton>(R.id.meeting_join_btn).setProgressEnable(false)
                }

            })
        }
        findViewById<MeetingCodeEditText>(R.id.etMeetingCode).setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                val meetingCode = findViewById<MeetingCodeEditText>(R.id.etMeetingCode).text
                // With an empty code the clear button keeps whatever visibility it had; otherwise
                // it shows only while the field is focused.
                if (meetingCode.isNotEmpty()) {
                    findViewById<ImageButton>(R.id.ibClearMeetingCode).visibility = if (hasFocus) View.VISIBLE else View.GONE
                }
            }
        })
        findViewById<MeetingCodeEditText>(R.id.etMeetingCode).setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, view: View, post: Int, id: Long) {
                val etMeetingCode = findViewById<MeetingCodeEditText>(R.id.etMeetingCode)
                // The clear entry is recognised by identity; choosing it drops the adapter so the
                // list goes away and sends action 8.
                if (etMeetingCode.adapter.getItem(post) === clearHistoryItem) {
                    findViewById<MeetingCodeEditText>(R.id.etMeetingCode).setAdapter(null)
                    getViewModel<StatefulViewModel>().handle(8)
                } else {
                    val selectedItem: MeetingCodeHistoryItem = findViewById<MeetingCodeEditText>(R.id.etMeetingCode).adapter.getItem(post) as MeetingCodeHistoryItem
                    // A real entry sends action 9 with its index, code and subject; the text
                    // placed in the field comes from convertResultToString.
                    getViewModel<StatefulViewModel>().handle(
                            9,
                            Variant.CREATOR.ofMap(
                                    "index" to selectedItem.index,
                                    "meeting_code" to selectedItem.meetingCode,
                                    "subject" to selectedItem.subject
                            )
                    )
                    suppressDismissEvent = true
                }
            }

        })
        findViewById<MeetingCodeEditText>(R.id.etMeetingCode).setOnDismissListener(object : AutoCompleteTextView.OnDismissListener {
            override fun onDismiss() {
                // Recorded first so dispatchTouchEvent can ignore the touch that caused this
                // dismiss.
                dismissTimeMillis = System.currentTimeMillis()
                // Action 10 is sent only when the dismiss did not follow a selection and a view
                // model is attached.
                if (!suppressDismissEvent && isViewModelAttached()) {
                    getViewModel<StatefulViewModel>().handle(10)
                }

                // Reset on every dismiss, so the suppression covers exactly one dismiss.
                suppressDismissEvent = false
            }

        })
    }

    private fun bindClickListeners() {
        val listener: View.OnClickListener = this
        findViewById<ImageButton>(R.id.ibHistoryRecordMore).setOnClickListener(listener)
        findViewById<ImageButton>(R.id.ibClearMeetingCode).setOnClickListener(listener)
        findViewById<WmWhiteHeaderView>(R.id.headerView).setOnHeaderClickListener(View.OnClickListener {
            getViewModel<StatefulViewModel>().handle(6)
        })
    }

    /**
     * With isNamingChg true the clear-code button is hidden; otherwise it is visible exactly when
     * the code field has text. The join button is enabled only when isActive is true and the code
     * passes isMeetingCodeValid, so refreshButtons(false) always disables it.
     */
    private fun refreshButtons(isActive: Boolean, isNamingChg: Boolean = false) {
        findViewById<ImageButton>(R.id.ibClearMeetingCode).visibility = if (isNamingChg) View.GONE else {
            val meetingCode: Editable? = findViewById<MeetingCodeEditText>(R.id.etMeetingCode).getText()
            if (meetingCode == null || meetingCode.isEmpty()) View.GONE else View.VISIBLE
        }

        findViewById<CommonProgressButton>(R.id.meeting_join_btn).isEnabled = findViewById<MeetingCodeEditText>(R.id.etMeetingCode).isMeetingCodeValid() && isActive
    }

    private fun hasValidPassword(): Boolean {
        // Read from currentMeetingItem, which before any lookup is the empty map from initViews.
        val needAuth = currentMeetingItem.getBoolean("need_auth")
        if (!needAuth) {
            return true
        }
        // need password
        return password.isNotEmpty()
    }

    /**
     * Feeds the code field's drop-down from a fixed array whose last element is clearHistoryItem,
     * whose subject is drawn in the theme blue while other rows use black.
     */
    @WemeetModule(name = "app")
    private inner class HistoryAdapter(
            context: Context,
            private val layoutResId: Int,
            private val items: Array<MeetingCodeHistoryItem>
    ) : ArrayAdapter<MeetingCodeHistoryItem>(context, layoutResId, items) {

        private val inflater = LayoutInflater.from(context)

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses the recycled row when one is given; only the two texts and the subject colour
            // are rebound.
            var view = convertView ?: inflater.inflate(layoutResId, parent, false)
            val tvMeetingCode = view.findViewById<TextView>(R.id.tvMeetingCode)
            val tvMeetingSubject = view.findViewById<TextView>(R.id.tvMeetingSubject)
            val item = getItem(position)!!
            tvMeetingCode.text = item.meetingCode
            tvMeetingSubject.text = item.subject
            tvMeetingSubject.setTextColor(
                    context.getColorCompat(
                            if (item === clearHistoryItem) R.color.main_theme_blue else android.R.color.black
                    )
            )

            return view
        }

        /**
         * Reports every item when the constraint is null or empty and zero items otherwise; the
         * array itself is never narrowed, and publishResults only notifies observers.
         */
        override fun getFilter(): Filter = object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                if (constraint.isNullOrEmpty()) {
                    results.count = items.size
                } else {
                    results.count = 0
                }
                return results
            }

            override fun convertResultToString(resultValue: Any): CharSequence {
                // Picking the clear entry keeps the field's current text instead of replacing it;
                // spaces are then stripped, e.g. "123 456 789" becomes "123456789".
                val result = if (resultValue === clearHistoryItem) {
                    findViewById<MeetingCodeEditText>(R.id.etMeetingCode).text.toString()
                } else {
                    (resultValue as MeetingCodeHistoryItem).meetingCode.toString()
                }
                return result.replace(" ", "")
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                if (results.count > 0) {
                    this@HistoryAdapter.notifyDataSetChanged()
                } else {
                    this@HistoryAdapter.notifyDataSetInvalidated()
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ibHistoryRecordMore -> {
                // Acts as a toggle: an open drop-down is closed, otherwise action 7 is sent and
                // the list is sized and shown.
                if (findViewById<MeetingCodeEditText>(R.id.etMeetingCode).isPopupShowing()) {
                    findViewById<MeetingCodeEditText>(R.id.etMeetingCode).dismissDropDown()
                } else {
                    getViewModel<StatefulViewModel>().handle(7)
                    val typedArray = context.obtainStyledAttributes(intArrayOf(android.R.attr.listPreferredItemHeightSmall))
                    // Row height is the theme's small list-item height, falling back to 48dp. The
                    // list is min(5.5, count) rows tall: with 48dp rows, 3 entries give 144dp and
                    // 10 entries give 264dp.
                    val listPreferredItemHeightSmall = typedArray.getDimension(0, DensityUtil.dp2px(48f))
                    typedArray.recycle()
                    // show at most 5.5 rows
                    findViewById<MeetingCodeEditText>(R.id.etMeetingCode).setDropDownHeight(
                            ((min(
                                    5.5f,
                                    findViewById<MeetingCodeEditText>(R.id.etMeetingCode).adapter.getCount().toFloat()
                            ) * listPreferredItemHeightSmall).toInt())
                    )
                    findViewById<MeetingCodeEditText>(R.id.etMeetingCode).showDropDown()
                }
            }

            // Clearing is left to the view model through action 11; the field is not emptied here.
            R.id.ibClearMeetingCode -> getViewModel<StatefulViewModel>().handle(11)
        }
    }

    /**
     * The saved time is zeroed on every dispatch, so at most one event is swallowed per dismiss.
     * Example: dismissed at 1000 ms, a touch at 1300 is consumed since 1300 < 1500, and a touch at
     * 1350 then compares against 0 + 500 and passes through.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        /**
         * 做法为记录在onDismiss中的毫秒数，当在该毫秒数之前的某段时间后，则认为是正常用户事件，
         * 否则认为是由historyPopup的dismiss事件造成
         */
        val tempTimeMillis = dismissTimeMillis
        dismissTimeMillis = 0
        return if (System.currentTimeMillis() < tempTimeMillis + 500) {
            return true
        } else super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        InputUtils.run {
            // Touches that reach the layout itself, not consumed by a child, close the soft
            // keyboard before the default handling.
            hideKeyboard(this@JoinView)
        }
        return super.onTouchEvent(event)
    }

    private fun setupEditorAction() {
        findViewById<WmFormInputView>(R.id.meeting_name_input).getContentEditText().setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Done on the nickname keyboard joins only when an item is loaded and either no
                // password is needed or one is stored; returning false keeps the default
                // editor-action handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (hasValidPassword() && meetingItemLoaded) {
                        joinMeeting()
                    }
                }
                return false
            }

        })
    }

    /**
     * A state other than 1 resets meetingItemLoaded to false and keeps the previous item. For a
     * loaded item it stores meeting_item, then joins at once only when need_auth is false and the
     * update is not flagged with is_password_err true.
     */
    private fun onMeetingItemReceived(fromHistory: Boolean, meetingItem: Variant.Map) {
        meetingItemLoaded = fromHistory
        if (meetingItemLoaded) {
            currentMeetingItem = meetingItem.getMap("meeting_item")!!.copy()
            if (!meetingItem.has("is_password_err") || !meetingItem.getBoolean("is_password_err")) {
                if (currentMeetingItem.getBoolean("need_auth") == false) {
                    joinMeeting()
                }
            }
        }
    }

    /**
     * Action 2 sends the item's meeting_id plus the same fields as the join button's action 14.
     * Its callers are the dialog's confirm button, the keyboard done action and a loaded item
     * needing no authentication.
     */
    private fun joinMeeting() {
        getViewModel<StatefulViewModel>().handle(
                2,
                Variant.CREATOR.ofMap(
                        "meeting_id" to currentMeetingItem.getInteger("meeting_id"),
                        "meeting_code" to findViewById<MeetingCodeEditText>(R.id.etMeetingCode).getMeetingCode(),
                        "password" to password,
                        "nickname" to findViewById<WmFormInputView>(R.id.meeting_name_input).getContent().toString(),
                        "camera_on" to findViewById<WmSwitchView>(R.id.meeting_camera).isChecked(),
                        "mic_on" to findViewById<WmSwitchView>(R.id.meeting_mic).isChecked(),
                        "speaker_on" to findViewById<WmSwitchView>(R.id.meeting_speaker).isChecked(),
                        "not_connect_local_audio_device" to true
                )
        )
    }

    private fun enterMeeting() {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "join suc")
        }
        // finish() only schedules closing, so startActivity on the same activity still launches
        // InMeetingActivity with need_join false, the stored meeting item and the nickname.
        getActivity().finish()

        getActivity().startActivity(
                Variant.CREATOR.putExtra(
                        Intent(getActivity(), InMeetingActivity::class.java)
                                .putExtra("need_join", false),
                        "meetingItem",
                        currentMeetingItem
                ).putExtra(
                        "nickname",
                        findViewById<WmFormInputView>(R.id.meeting_name_input).getContent().toString()
                )
        )
    }

    private fun enterWaitingRoom() {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "join suc")
        }
        // Same as enterMeeting except that is_to_waiting_room is also set on the intent.
        getActivity().finish()

        getActivity().startActivity(
                Variant.CREATOR.putExtra(
                        Intent(getActivity(), InMeetingActivity::class.java)
                                .putExtra("need_join", false)
                                .putExtra("is_to_waiting_room", true),
                        "meetingItem",
                        currentMeetingItem
                ).putExtra(
                        "nickname",
                        findViewById<WmFormInputView>(R.id.meeting_name_input).getContent().toString()
                )
        )
    }

    override val viewModelType: Int get() = 17

    @VMProperty(name = 320021)
    fun onMeetingCodeLengthChanged(newValue: Variant.Map) {
        // Stored in the shared companion field, then applied as the code field's limit.
        meetingCodeMaxLength = newValue.getInt("meeting_code_length_max")
        findViewById<MeetingCodeEditText>(R.id.etMeetingCode).setMaxNumber(meetingCodeMaxLength)
    }

    @VMProperty(name = 320011)
    fun handleMicOnDefault(newValue: Boolean) {
        findViewById<WmSwitchView>(R.id.meeting_mic).setChecked(newValue)
    }

    @VMProperty(name = 320023)
    fun handleMicOnTitle(newValue: String) {
        findViewById<WmSwitchView>(R.id.meeting_mic).setTitleText(newValue)
    }

    @VMProperty(name = 320010)
    fun handleCameraOnDefault(newValue: Boolean) {
        findViewById<WmSwitchView>(R.id.meeting_camera).setChecked(newValue)
    }

    @VMProperty(name = 320025)
    fun handleSpeakerOnDefault(newValue: Boolean) {
        findViewById<WmSwitchView>(R.id.meeting_speaker).setChecked(newValue)
    }

    @VMProperty(name = 320024)
    fun handleSpeakerOnTitle(newValue: String) {
        findViewById<WmSwitchView>(R.id.meeting_speaker).setTitleText(newValue)
    }

    @VMProperty(name = 320016)
    fun handleHistoryMeetingButtonHidden(newValue: Boolean) {
        // Besides showing or hiding the history button, focus is returned to the code field.
        findViewById<ImageButton>(R.id.ibHistoryRecordMore).visibility = if (newValue) View.GONE else View.VISIBLE
        findViewById<MeetingCodeEditText>(R.id.etMeetingCode).requestFocus()
    }

    @VMProperty(name = 320015)
    fun handleHistoryMeetingClearText(newValue: String) {
        // Builds the sentinel entry with Int.MAX_VALUE as index and the given text as its subject,
        // the line the adapter shows for it.
        clearHistoryItem = MeetingCodeHistoryItem(Int.MAX_VALUE, "", newValue)
    }

    @VMProperty(name = 320017)
    fun handleHistoryMeetingList(newValue: Variant.List) {
        // The adapter is rebuilt on each update; clearHistoryItem is appended last, so it must
        // already exist, and even an empty history yields one row.
        val items = ArrayList<MeetingCodeHistoryItem>(newValue.size)
        newValue.forEach {
            val itemMap = it.asMap()
            items.add(
                    MeetingCodeHistoryItem(
                            itemMap.getInt("index"),
                            itemMap.getString("meeting_code"),
                            itemMap.getString("subject")
                    )
            )
        }
        items.add(clearHistoryItem)
        findViewById<MeetingCodeEditText>(R.id.etMeetingCode).setAdapter(
                HistoryAdapter(
                        getActivity(),
                        R.layout.item_history_meeting,
                        items.toTypedArray()
                )
        )
    }

    @VMProperty(name = 320018)
    fun handleSelectMeetingCode(newValue: String) {
        // Spaces are stripped before the code is written to the field.
        findViewById<MeetingCodeEditText>(R.id.etMeetingCode).setText(newValue.replace(" ", ""))
    }

    @VMProperty(name = 320019)
    fun handleShouldMeetingCodeSelected(newValue: Boolean) {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "newValue : $newValue")
        }
        shouldSelectMeetingCode = false
        findViewById<MeetingCodeEditText>(R.id.etMeetingCode).requestFocus()
    }

    @VMProperty(name = 320028)
    fun onMeetingPasswordLetterEnable(data: Variant.Map) {
        // The pattern and letter flag are handed straight to the password dialog.
        passwordDialog.setPasswordInputFilter(data.getString("match_regular"))
        passwordDialog.setSupportLetter(data.getBoolean("en_letter_enable"))
    }

    /**
     * Three cases are checked in order. btn_active re-enables the join button and ignores every
     * dialog field, and dialog_visible false dismisses the dialog. Otherwise every label, button
     * and error field is reapplied and the dialog is shown if hidden.
     */
    @VMProperty(name = 320022)
    fun onPwdDialogUI(data: Variant.Map) {
        if (data.getBoolean("btn_active")) {
            findViewById<CommonProgressButton>(R.id.meeting_join_btn).setProgressEnable(false)
            findViewById<CommonProgressButton>(R.id.meeting_join_btn).isEnabled = true
            return
        }

        if (!data.getBoolean("dialog_visible")) {
            passwordDialog.dismiss()
            return
        }

        passwordDialog.apply {
            setTitle(data.getString("dialog_title"))
            setHint(data.getString("dialog_edittext_hint"))
            // Confirm stores the typed password before joinMeeting so the request carries it.
            positiveBtn(data.getString("dialog_positive_text"), false) { _, _ ->
                this@JoinView.password = passwordDialog.getPassword()
                joinMeeting()
            }
            // Cancel restores the join button and reports action 13.
            negativeBtn(data.getString("dialog_negative_text")) { _, _ ->
                this@JoinView.findViewById<CommonProgressButton>(R.id.meeting_join_btn).setProgressEnable(false)
                this@JoinView.findViewById<CommonProgressButton>(R.id.meeting_join_btn).isEnabled = true
                getViewModel<StatefulViewModel>().handle(13)
            }
            setErrorHint(data.getString("dialog_err_pwd"))
            setErrorHintVisibility(data.getBoolean("dialog_err_pwd_visible"))
            negativeBtnEnable(data.getBoolean("dialog_negative_enable"))
            positiveBtnEnable(data.getBoolean("dialog_positive_enable"))
            setLoading(data.getBoolean("dialog_loading_visible"))

            // Updates can arrive while the dialog is already open, so show() is called only when
            // it is hidden; focus is requested on every update.
            if (!passwordDialog.isShowing) {
                show()
            }
            passwordRequestFocus()
        }
    }

    @VMProperty(name = 320029)
    fun needBindWechat(data: Boolean) {
        // A false value leaves the bind view as it is; nothing here hides it.
        if (data) {
            findViewById<BindWeChatView>(R.id.bindWeChatView).show()
            return
        }
    }
}
