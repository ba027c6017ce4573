/*
 * Hosts a form where a cast code is typed and sent to a view model of type 162 to join a meeting.
 * User input goes out through viewModel.handle: the join button, the keyboard's done or enter
 * action and the password dialog's confirm button all go through submitJoin, which sends the cast
 * code together with the stored password. State comes back through the VMProperty handlers, which
 * fill in texts, switch the loading state, open or close the password dialog and finally start the
 * in-meeting screen. The pwd field is shared by the dialog handlers and submitJoin. It holds the
 * dialog's password only after confirm, and it is reset when the view model hides the dialog.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.rooms.view

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnDebounceClickListener
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.account.view.CommonProgressButton
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.CastCodeEditText
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity
import com.tencent.wemeet.sdk.meeting.premeeting.join.view.JoinPwdInputDialog
import com.tencent.wemeet.sdk.util.InputUtils

/**
 * Rooms 会议设置页：输入投屏码加入会议
 */

@WemeetModule(name = "app")
class RoomsMeetingSettingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, MVVMView<StatefulViewModel> {

    /**
     * A single dialog instance is reused for every password prompt, so repeated onPwdDialogUI
     * updates change the dialog that is already open.
     */
    private val pwdDialog: JoinPwdInputDialog = JoinPwdInputDialog(this.context)

    /**
     * Stays empty until the dialog's confirm button copies the typed password into it, so a first
     * submit from the form sends an empty password.
     */
    private var pwd: String = ""

    /**
     * Logs each key event on the cast code field and returns false, so the event is not consumed
     * and normal key handling still runs.
     */
    private object KeyLogger : OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            WeMeetLog.i(
                "Log", "setOnKeyListener keyCode: $keyCode action: ${event}.action"
            )
            return false
        }
    }

    init {
        // On every change in the password dialog's text, the current cast code is sent under key
        // 209 with action 187.
        pwdDialog.addTextChangedListener(object : JoinPwdInputDialog.OutsideTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val dispatchParams = Variant.newMap()
                dispatchParams[209L] =
                    findViewById<CastCodeEditText>(R.id.etMeetingCode).getCastCode().toString()
                viewModel.handle(187, dispatchParams)
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnRoomsMeetingJoin -> {
                submitJoin()
            }
            R.id.tvRoomsMeetingUrlTips -> {
                viewModel.handle(186)
            }
            R.id.ibClearCastCode -> {
                findViewById<CastCodeEditText>(R.id.etMeetingCode).setText("")
            }
        }
    }

    /**
     * Sends both the cast code (key 191) and the current pwd value (key 192) with action 182. The
     * button, the editor action and the dialog's confirm all share this path.
     */
    private fun submitJoin() {
        val dispatchParams = Variant.newMap()
        // 投屏码与入会密码
        dispatchParams[191L] =
            findViewById<CastCodeEditText>(R.id.etMeetingCode).getCastCode().toString()
        dispatchParams[192L] = pwd
        viewModel.handle(182, dispatchParams)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Clicks are debounced at 1000 ms, so a double tap on join sends only one request.
        findViewById<CommonProgressButton>(R.id.btnRoomsMeetingJoin).setOnDebounceClickListener(this, 1000)
        findViewById<TextView>(R.id.tvRoomsMeetingUrlTips).setOnDebounceClickListener(this, 1000)
        findViewById<ImageButton>(R.id.ibClearCastCode).setOnDebounceClickListener(this, 1000)
        // Focus is requested first so the field is active before the clear button and the
        // listeners are set up.
        findViewById<CastCodeEditText>(R.id.etMeetingCode).requestFocus()
        this.refreshClearButton()
        setupViews()
    }

    /**
     * Any touch that reaches this layout hides the soft keyboard, and the default touch handling
     * then runs as usual.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        InputUtils.hideSoftInput(this)
        return super.onTouchEvent(event)
    }

    private fun refreshClearButton() {
        findViewById<ImageButton>(R.id.ibClearCastCode).run {
            val editable = this@RoomsMeetingSettingView.findViewById<CastCodeEditText>(R.id.etMeetingCode).text
            // The clear button is hidden when the field is null or empty and shown as soon as it
            // holds text.
            visibility =
                if (editable.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Logs every key event that passes through this view, then delegates, so dispatch is not
     * changed.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        WeMeetLog.i(
            "Log", "dispatchKeyEvent keyCode: ${event}.keyCode action: ${event}.action"
        )
        return super.dispatchKeyEvent(event)
    }

    /**
     * 初始化控件
     */
    private fun setupViews() {
        // The join button starts disabled until the input listener sees a long enough code.
        findViewById<CommonProgressButton>(R.id.btnRoomsMeetingJoin).isEnabled = false
        findViewById<CommonProgressButton>(R.id.btnRoomsMeetingJoin).text = context.getString(R.string.ok)

        findViewById<CastCodeEditText>(R.id.etMeetingCode).setInputListener(object : CastCodeEditText.InputListener {
            override fun onCodeChanged(
                castCode: String, isEnabled: Boolean
            ) {
                // The button needs at least six characters: a 6-character code enables it, a
                // 5-character code leaves it disabled.
                findViewById<CommonProgressButton>(R.id.btnRoomsMeetingJoin).isEnabled = castCode.length > 5

                // Exactly one of the two underline views is visible, chosen by whether any code
                // has been typed.
                if (castCode.isNotEmpty()) {
                    findViewById<View>(R.id.enableLine).visibility = View.VISIBLE
                    findViewById<View>(R.id.disableLine).visibility = View.GONE
                } else {
                    findViewById<View>(R.id.enableLine).visibility = View.GONE
                    findViewById<View>(R.id.disableLine).visibility = View.VISIBLE
                }

                this@RoomsMeetingSettingView.refreshClearButton()
                // Any edit clears the button's progress state from an earlier submit.
                findViewById<CommonProgressButton>(R.id.btnRoomsMeetingJoin).setProgressEnable(false)
                WeMeetLog.i("Log", "setInputListener text: $castCode isEnabled: ${this@RoomsMeetingSettingView.isEnabled}")
            }
        })

        findViewById<CastCodeEditText>(R.id.etMeetingCode).setOnKeyListener(KeyLogger)

        findViewById<CastCodeEditText>(R.id.etMeetingCode).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                v: TextView?, actionId: Int, event: KeyEvent?
            ): Boolean {
                WeMeetLog.i(
                    "Log", "actionId: $actionId isEnabled: ${this@RoomsMeetingSettingView.isEnabled}"
                )

                // Reacts to either the IME done action or an enter key release. It submits only
                // when the join button is enabled, so a code that is too short falls through and
                // returns false.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)) {
                    if (findViewById<CommonProgressButton>(R.id.btnRoomsMeetingJoin).isEnabled) {
                        submitJoin()
                        // Returning true consumes the action so the default editor handling does
                        // not also run.
                        return true
                    }
                }
                return false
            }
        })
    }

    // === VM Property Handlers ===

    @VMProperty(name = 122)
    fun doNavigationInternal(newValue: Variant.Map) {
        // 直接调起会议
        activity.finish()
        // The current activity is finished before the in-meeting screen starts, so going back does
        // not return to this form. The meeting map under key 135 is passed on as is, and need_join
        // is false.
        activity.startActivity(
            with(Variant) {
                Intent(activity, InMeetingActivity::class.java)
                    .putExtra("meetingItem", newValue[135L].asMap())
                    .putExtra("is_join_with_rooms_code", newValue[135L].asMap().getBoolean("is_rooms_meeting_type"))
                    .putExtra("need_join", false)
            }
        )
    }

    @VMProperty(name = 121)
    fun onLoadingState(newValue: Variant.Map) {
        // While loading, the button shows progress and is disabled; when loading stops, it is
        // enabled again.
        val isLoad = newValue.getBoolean(130L)
        findViewById<CommonProgressButton>(R.id.btnRoomsMeetingJoin).setProgressEnable(isLoad)
        findViewById<CommonProgressButton>(R.id.btnRoomsMeetingJoin).isEnabled = !isLoad
    }

    @VMProperty(name = 125)
    fun onReceivedUiData(newValue: Variant.Map) {
        findViewById<HeaderView>(R.id.hvActivityRoomsMeetingSetting).run {
            this.setMiddleText(newValue.getString(148L))
            this.setLeftOnlyText(newValue.getString(152L))
            // The header's left text acts as a back control that closes the hosting activity.
            this.setLeftClickListener {
                this@RoomsMeetingSettingView.activity.finish()
            }
            this.setRightTextImage(0)
        }

        findViewById<TextView>(R.id.tvRoomsMeetingTips).text = newValue.getString(149L)
        findViewById<TextView>(R.id.tvRoomsMeetingSubTips).text = newValue.getString(150L)
        findViewById<CommonProgressButton>(R.id.btnRoomsMeetingJoin).text = newValue.getString(151L)
        // The URL tip is made visible only when the flag is true; a false flag leaves its current
        // visibility unchanged.
        if (newValue.getBoolean(154L)) {
            findViewById<TextView>(R.id.tvRoomsMeetingUrlTips).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvRoomsMeetingUrlTips).text = newValue.getString(153L)
        }
    }

    @VMProperty(name = 126)
    fun onPwdDialogUI(data: Variant.Map) {
        val isShow = data.getBoolean(159L)

        // Hiding also clears pwd, so a later submit from the form does not reuse a stale password.
        if (!isShow) {
            pwdDialog.dismiss()
            pwd = ""
            return
        }

        pwdDialog.apply {
            setTitle(data.getString(160L))
            setHint(data.getString(161L))
            // Confirm copies the typed password into pwd before calling submitJoin, so the request
            // carries it under key 192.
            positiveBtn(data.getString(162L), false) { _, _ ->
                pwd = getPassword()
                submitJoin()
            }
            // Cancel only notifies the view model with action 188 and leaves closing the dialog to
            // a later hide update.
            negativeBtn(data.getString(163L)) { _, _ ->
                viewModel.handle(188)
            }
            setErrorHint(data.getString(164L))
            setErrorHintVisibility(data.getBoolean(165L))
            positiveBtnEnable(data.getBoolean(167L))
            negativeBtnEnable(data.getBoolean(166L))
            setLoading(data.getBoolean(168L))
            // show is called only when the dialog is not already open, so updates such as error
            // hints or loading reuse the visible dialog.
            if (!pwdDialog.isShowing) {
                show()
            }
            // Focus is requested on every update, including updates to a dialog that is already
            // shown.
            passwordRequestFocus()
        }
    }

    @VMProperty(name = 127)
    fun onRoomsPasswordLetterEnable(data: Variant.Map) {
        pwdDialog.apply {
            // Applies the input filter string from key 172 and the letter support flag from key
            // 174 to the password field.
            setPasswordInputFilter(data.getString(172L))
            setSupportLetter(data.getBoolean(174L))
        }
    }

    /**
     * Identifies which view model type this view binds to.
     */
    override val viewModelType: Int
        get() = 162
}
