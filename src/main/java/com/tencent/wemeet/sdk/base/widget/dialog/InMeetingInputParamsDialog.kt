/*
 * Builds a join-meeting dialog in which the user enters a nickname and a password and picks
 * microphone, speaker and camera settings, shown either as a row of icon buttons or as a group of
 * switches. The constructor inflates the layout, binds it through LoginBinding and wires the
 * password field so its clear button follows the field's text and focus. Callers set texts,
 * listeners and limits through the setters, fill the device controls from a Variant.Map through
 * initViewFromAlertSwitch, and read the results back through the getters. Button state is kept in
 * three Boolean fields that the icons mirror, while switch state lives in the switch views
 * themselves. show waits until the activity window is attached, and dismiss hides the keyboard
 * first.
 */
package com.tencent.wemeet.sdk.base.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.ktextensions.setEnablePasswordLetter
import com.tencent.wemeet.ktextensions.setMeetingPasswordInputFilter
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.R as SdkR
import com.tencent.wemeet.sdk.app.postOnUiThreadAfterWindowAttached
import com.tencent.wemeet.sdk.app.safeShowDialog
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingViewBase
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.view.EditTextInputClipper
import app.binding2.LoginBinding

class InMeetingInputParamsDialog(context: Context) : Dialog(context) {
    /**
     * Kept so that show can post onto the activity and dismiss can check isFinishing and reach the
     * activity's window.
     */
    private val mActivity: Activity
    private val binding: LoginBinding
    /**
     * These three flags are the source of truth for the icon buttons; only the set and update
     * methods below change a flag and its icon together.
     */
    private var isMicphoneOn = true //话筒开启状态
    private var isSpeakerOn = true //扬声器开启状态。true表示扬声器正在工作，false表示扬声器未工作。
    private var isCameraOn = true //摄像头开启状态
    /**
     * Only the value 2 has an effect: passing it to setInputParamsType hides the password field.
     */
    private var mInputParamsType = 2
    /**
     * Passed as the second argument to setEnablePasswordLetter; no method here assigns it.
     */
    private var showPassword = false
    /**
     * Like joinFrom, it is only stored for the caller to read back, and the dialog does not act on
     * it.
     */
    private var purposeType = 0//入会原因
    private var joinFrom = 0

    init {
        // asActivity yields null for a non-activity context, which fails construction at once
        // instead of failing later in show or dismiss.
        mActivity = context.asActivity()
            ?: throw IllegalArgumentException("context must be a activity for dialog!")
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // ADJUST_RESIZE shrinks the window when the keyboard opens so the inputs stay visible,
            // and STATE_HIDDEN keeps the keyboard closed when the dialog first appears.
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
        }
        // Inflated with no parent, which the lint suppression covers; the root's layout params are
        // therefore not applied by any parent.
        @SuppressLint("InflateParams")
        val view = View.inflate(context, SdkR.layout.in_meeting_input_dialog, null)
        binding = LoginBinding.bind(view)
        setContentView(view)
        // Back presses and outside touches do not close the dialog; it closes only through a
        // dismiss call, such as one from the button listeners.
        setCancelable(false)
        EditTextInputClipper(binding.etNickname).applyMaxLengthResource(
            R.integer.meeting_nickname_max_length,
            true
        )  // 加入会议弹窗，设置昵称输入框最大输入长度限制
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs for text set in code too, so setPassword with a non-empty value also shows the
            // clear button.
            override fun afterTextChanged(textChanges: Editable?) {
                val visibility =
                    if (textChanges != null && textChanges.isNotEmpty()) View.VISIBLE else View.GONE
                binding.btnClearPassword.visibility = visibility
            }
        })
        // With text present, focus decides: typing "12" and moving to the nickname field hides the
        // button, and returning shows it again. With empty text the visibility is left alone,
        // since the watcher above has already hidden it.
        binding.etPassword.setOnFocusChangeListener { _, hasFocus ->
            val text = binding.etPassword.text
            if (text.isNotEmpty()) {
                val visibility =
                    if (hasFocus) View.VISIBLE else View.GONE
                binding.btnClearPassword.visibility = visibility
            }
        }
        binding.btnClearPassword.setOnClickListener {
            // Emptying the text also fires afterTextChanged, which hides the button;
            // clearRightIcon hides it again explicitly.
            binding.etPassword.setText("")
            clearRightIcon()
        }
        binding.rememberPasswordCb.expandTouchArea()

        // 设置部分背景色
        binding.meetingMicDefault.setBackgroundColor(
            ContextCompat.getColor(
                context,
                UtilR.color.wm_color_background_quaternary
            )
        )
        // The same background color is applied to all three switch views.
        binding.meetingSpeakerDefault.setBackgroundColor(
            ContextCompat.getColor(
                context,
                UtilR.color.wm_color_background_quaternary
            )
        )
        binding.meetingCameraDefault.setBackgroundColor(
            ContextCompat.getColor(
                context,
                UtilR.color.wm_color_background_quaternary
            )
        )
    }

    private fun clearRightIcon() {
        binding.btnClearPassword.visibility = View.GONE
    }

    // 设置入会参数弹窗类型
    fun setInputParamsType(type: Int) {
        mInputParamsType = type
        // No other value makes the field visible again, so once hidden it stays hidden for this
        // dialog.
        if (mInputParamsType == 2) {
            binding.etPassword.visibility = View.GONE
        }
    }

    // 设置弹窗标题
    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    // 设置最小宽度
    fun setMinWidth(value: Int) {
        binding.root.minWidth = value
    }

    // 设置点击登录大字段提示显示
    fun setVisitorLogin(visitorLoginDesc: String, onClickListener: View.OnClickListener?) {
        binding.tvLoginToJoinMeeting.text = visitorLoginDesc
        // The text is always set, but the link is shown only when a listener is given; passing
        // null also removes any earlier listener.
        binding.tvLoginToJoinMeeting.visibility =
            if (onClickListener != null) View.VISIBLE else View.GONE
        binding.tvLoginToJoinMeeting.setOnClickListener(onClickListener)
    }


    // 设置正向按钮文字/点击监听
    fun setPositiveButton(textId: Int, listener: View.OnClickListener) {
        binding.btnPositive.setText(textId)
        binding.btnPositive.setOnClickListener(listener)
    }

    // 设置负向按钮文字/点击监听
    fun setNegativeButton(textId: Int, listener: View.OnClickListener) {
        binding.btnNegative.setText(textId)
        binding.btnNegative.setOnClickListener(listener)
    }

    // 设置密码输入限制
    fun setSupportLetter(enableLetter: Boolean) {
        // The current showPassword value travels with the letter setting into the extension.
        binding.etPassword.setEnablePasswordLetter(enableLetter, showPassword)
    }

    // 设置密码输入限制
    fun setPasswordInputFilter(pattern: String) {
        binding.etPassword.setMeetingPasswordInputFilter(pattern)
    }

    // 设置活动来源
    fun setJoinFrom(value: Int) {
        joinFrom = value
    }

    // 获取活动来源
    fun getJoinFrom(): Int {
        return joinFrom
    }

    // 设置入会原因
    fun setPurposeType(value: Int) {
        purposeType = value
    }

    // 获取入会原因
    fun getPurposeType(): Int {
        return purposeType
    }

    // 设置昵称文字
    fun setNickname(text: String) {
        binding.etNickname.setText(text)
        // Moves the cursor to the end of the new text instead of leaving it at the start.
        binding.etNickname.setSelection(binding.etNickname.text.length)
    }

    // 获取昵称
    fun getNickname(): String {
        return binding.etNickname.text.toString()
    }

    // 设置密码文字
    private fun setPassword(password: String) {
        binding.etPassword.setText(password)
        binding.etPassword.setSelection(binding.etPassword.text.length)
    }

    // 设置密码输入模式
    private fun setPasswordVisible(isPasswordVisible: Boolean) {
        // The selection is saved first and restored after the transformation swap, so switching
        // between hidden and plain text keeps the cursor where the user left it.
        val selectionStart: Int = binding.etPassword.selectionStart
        val selectionEnd: Int = binding.etPassword.selectionEnd
        if (isPasswordVisible) {
            binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        binding.etPassword.setSelection(selectionStart, selectionEnd)
    }

    // 获取密码
    fun getPassword(): String {
        return binding.etPassword.text.toString()
    }

    // 设置记住密码文案
    private fun setRememberPassword(text: String, show: Boolean = true) {
        // The parameter named show sets the checked state, not the visibility; visibility is
        // handled by setRememberPasswordVisible.
        binding.rememberPasswordCb.isChecked = show
        binding.rememberPasswordCb.text = text
    }

    // 设置记住密码选择框的显示状态
    private fun setRememberPasswordVisible(visible: Boolean) {
        binding.rememberPasswordCb.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // 获取记住密码 checkbox 是否勾选
    fun getAutoRememberPasswordChecked(): Boolean {
        return binding.rememberPasswordCb.isChecked
    }

    // 设置使能点击按键
    fun enablePositiveButton(enable: Boolean) {
        binding.btnPositive.isEnabled = enable
    }

    // 设置麦克风开启状态
    fun setMicState(isOpen: Boolean) {
        isMicphoneOn = isOpen
        if (isOpen) {
            binding.meetingMic.setImageResource(SdkR.drawable.btn_joining_meeting_mic_on)
        } else {
            binding.meetingMic.setImageResource(SdkR.drawable.btn_joining_meeting_mic_off)
        }
    }

    // 获取麦克风开启状态
    fun getMicState(): Boolean {
        return isMicphoneOn
    }

    // 切换麦克风状态
    fun updateMicState() {
        // Flips the flag and redraws from its new value; from the default true, one call shows the
        // mic-off icon and a second brings back the mic-on icon.
        isMicphoneOn = !isMicphoneOn
        if (isMicphoneOn) {
            binding.meetingMic.setImageResource(SdkR.drawable.btn_joining_meeting_mic_on)
        } else {
            binding.meetingMic.setImageResource(SdkR.drawable.btn_joining_meeting_mic_off)
        }
    }

    // 设置扬声器开启状态
    fun setSpeakerState(isOpen: Boolean) {
        isSpeakerOn = isOpen
        if (isOpen) {
            binding.meetingSpeaker.setImageResource(SdkR.drawable.btn_joining_meeting_speaker_on)
        } else {
            binding.meetingSpeaker.setImageResource(SdkR.drawable.btn_joining_meeting_speaker_off)
        }
    }

    // 获取扬声器开启状态
    fun getSpeakerState(): Boolean {
        return isSpeakerOn
    }

    // 切换扬声器状态
    fun updateSpeakerState() {
        isSpeakerOn = !isSpeakerOn
        if (isSpeakerOn) {
            binding.meetingSpeaker.setImageResource(SdkR.drawable.btn_joining_meeting_speaker_on)
        } else {
            binding.meetingSpeaker.setImageResource(SdkR.drawable.btn_joining_meeting_speaker_off)
        }
    }

    // 设置摄像头开启状态
    fun setCameraState(isOpen: Boolean) {
        isCameraOn = isOpen
        if (isOpen) {
            binding.meetingCamera.setImageResource(SdkR.drawable.btn_joining_meeting_camera_on)
        } else {
            binding.meetingCamera.setImageResource(SdkR.drawable.btn_joining_meeting_camera_off)
        }
    }

    // 获取摄像头开启状态
    fun getCameraState(): Boolean {
        return isCameraOn
    }

    // 切换摄像头状态
    fun updateCameraState() {
        isCameraOn = !isCameraOn
        if (isCameraOn) {
            binding.meetingCamera.setImageResource(SdkR.drawable.btn_joining_meeting_camera_on)
        } else {
            binding.meetingCamera.setImageResource(SdkR.drawable.btn_joining_meeting_camera_off)
        }
    }

    // 设置使能相关dialog的输入内容
    fun enableDialogInputContent(enabled: Boolean) {
        // Covers the three switches, the three icon buttons and both remember checkboxes; the text
        // fields and the two action buttons keep their enabled state.
        binding.meetingMicDefault.isEnabled = enabled
        binding.meetingSpeakerDefault.isEnabled = enabled
        binding.meetingCameraDefault.isEnabled = enabled
        binding.meetingMic.isEnabled = enabled
        binding.meetingSpeaker.isEnabled = enabled
        binding.meetingCamera.isEnabled = enabled
        binding.rememberPasswordCb.isEnabled = enabled
        binding.cbRememberNickname.isEnabled = enabled
    }

    // 显示或者隐藏所有按钮
    fun setAllButtonVisible(visible: Boolean) {
        // cbGroup is the container of the icon buttons, so this toggles the whole row at once.
        binding.cbGroup.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // 设置麦克风按钮点击事件
    fun setMicButton(listener: View.OnClickListener) {
        binding.meetingMic.setOnClickListener(listener)
    }

    // 设置麦克风文案
    fun setMicText(text: String) {
        binding.meetingMicText.text = text
    }

    // 设置麦克风设备开启标识
    fun setMicSwitch(isOpen: Boolean) {
        // Switch state is held by the view, which getMicSwitch reads back, unlike the button row's
        // isMicphoneOn field.
        binding.meetingMicDefault.withChecked(isOpen)
    }

    // 设置麦克风开关标题
    fun setMicTitle(title: String) {
        binding.meetingMicDefault.withText(title)
    }

    // 获取麦克风设备标识开启状态
    fun getMicSwitch(): Boolean {
        return binding.meetingMicDefault.isChecked()
    }

    // 设置扬声器按钮点击事件
    fun setSpeakerButton(listener: View.OnClickListener) {
        binding.meetingSpeaker.setOnClickListener(listener)
    }

    // 设置扬声器文案
    fun setSpeakerText(text: String) {
        binding.meetingSpeakerText.text = text
    }

    // 设置扬声器设备开启标识
    fun setSpeakerSwitch(isOpen: Boolean) {
        binding.meetingSpeakerDefault.withChecked(isOpen)
    }

    // 设置扬声器开关标题
    fun setSpeakerTitle(title: String) {
        binding.meetingSpeakerDefault.withText(title)
    }

    // 获取扬声器标识开启状态
    fun getSpeakerSwitch(): Boolean {
        return binding.meetingSpeakerDefault.isChecked()
    }

    // 设置摄像头按钮点击事件
    fun setCameraButton(listener: View.OnClickListener) {
        binding.meetingCamera.setOnClickListener(listener)
    }

    // 设置摄像头文案
    fun setCameraText(text: String) {
        binding.meetingCameraText.text = text
    }

    // 设置摄像头设备开启标识
    fun setCameraSwitch(isOpen: Boolean) {
        binding.meetingCameraDefault.withChecked(isOpen)
    }

    // 设置摄像头开关标题
    fun setCameraTitle(title: String) {
        binding.meetingCameraDefault.withText(title)
    }

    // 获取摄像头标识开启状态
    fun getCameraSwitch(): Boolean {
        return binding.meetingCameraDefault.isChecked()
    }

    // 设置记住密码输入框数据
    fun setRememberPasswordData(data: Variant.Map) {
        // Without the auto_remember_password entry nothing changes, and the checkbox and password
        // keep their current state.
        if (data.has("auto_remember_password")) {
            val autoRememberPassword = data["auto_remember_password"].asMap()
            val isVisible = autoRememberPassword.getBoolean("auto_remember_password_show")
            setRememberPasswordVisible(isVisible)
            // A hidden checkbox keeps its earlier text and checked state, since both are written
            // only when it is shown.
            if (isVisible) {
                setRememberPassword(
                    autoRememberPassword.getString("auto_remember_password_text"),
                    autoRememberPassword.getBoolean("auto_remember_password_check")
                )
            }
            val password = autoRememberPassword.getString("password")
            // A stored password fills only an empty field, so anything the user already typed is
            // never overwritten; an empty stored password fails the second test and is skipped.
            if (binding.etPassword.text.isEmpty() && binding.etPassword.text.toString() != password) {
                setPassword(password)
            }
        }
    }

    // 设置记住昵称切换
    fun enableRememberNicknameSwitch(title: String, checked: Boolean) {
        binding.cbRememberNickname.visibility = View.VISIBLE
        binding.cbRememberNickname.text = title
        binding.cbRememberNickname.isChecked = checked
    }

    // 获取记住昵称切换开启状态
    fun getRememberNameSwitch(): Boolean {
        return binding.cbRememberNickname.isChecked
    }

    // 显示或者隐藏所有开关
    fun setAllSwitchVisible(visible: Boolean) {
        binding.svGroup.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Exactly one group is shown for BUTTON_SHOW or SWITCH_SHOW, and both are hidden for any other
     * value.
     */
    fun setVisibleFromAlertSwitch(
        type: InMeetingViewBase.ShowButtonListsType
    ) {
        when (type) {
            InMeetingViewBase.ShowButtonListsType.BUTTON_SHOW -> {
                setAllButtonVisible(true)
                setAllSwitchVisible(false)
            }
            InMeetingViewBase.ShowButtonListsType.SWITCH_SHOW -> {
                setAllSwitchVisible(true)
                setAllButtonVisible(false)
            }
            else -> {
                setAllSwitchVisible(false)
                setAllButtonVisible(false)
            }
        }
    }

    fun initButtonListsView(value: Variant.Map) {
        // Each key is read without a presence check; the icon states come first, then the
        // captions, then the remember-password data.
        setSpeakerState(value.getBoolean("speaker_on"))
        setCameraState(value.getBoolean("camera_on"))
        setMicState(value.getBoolean("mic_on"))
        setCameraText(value.getString("camera_btn_title"))
        setMicText(value.getString("mic_btn_title"))
        setSpeakerText(value.getString("speaker_btn_title"))
        setRememberPasswordData(value)
    }

    fun initSwitchListsView(value: Variant.Map) {
        // Fills the switches from the same on/off keys the button row uses, with separate title
        // keys.
        setCameraSwitch(value.getBoolean("camera_on"))
        setMicSwitch(value.getBoolean("mic_on"))
        setSpeakerSwitch(value.getBoolean("speaker_on"))
        setCameraTitle(value.getString("camera_switch_title"))
        setMicTitle(value.getString("mic_switch_title"))
        setSpeakerTitle(value.getString("speaker_switch_title"))
        setRememberPasswordData(value)
    }

    fun initViewFromAlertSwitch(
        type: InMeetingViewBase.ShowButtonListsType,
        value: Variant.Map
    ) {
        // This only fills values; which group is visible is decided separately by
        // setVisibleFromAlertSwitch. Other types leave every view untouched.
        when (type) {
            InMeetingViewBase.ShowButtonListsType.BUTTON_SHOW -> {
                initButtonListsView(value)
            }
            InMeetingViewBase.ShowButtonListsType.SWITCH_SHOW -> {
                initSwitchListsView(value)
            }
            else -> {
            }
        }
    }

    override fun show() {
        // The real show is deferred until the activity's window is attached and then run inside
        // safeShowDialog, so show may return before the dialog is on screen.
        mActivity.postOnUiThreadAfterWindowAttached {
            safeShowDialog {
                super.show()
            }
        }
    }

    override fun dismiss() {
        // While the activity is finishing this returns early and super.dismiss is not called.
        if (mActivity.isFinishing) {
            return
        }
        // The keyboard is hidden through the activity's decor view before the dialog goes away.
        if (KeyboardUtil.isKeyboardShowing(mActivity)) {
            KeyboardUtil.hideKeyboard(mActivity.window.decorView)
        }
        super.dismiss()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only a finger lift outside rootLayout's hit rectangle hides the keyboard, using the
        // password field's window token; the event still reaches the default handler either way,
        // and because the dialog is not cancelable that does not close it.
        if (event.action == MotionEvent.ACTION_UP) {
            val rect = Rect()
            binding.rootLayout.getHitRect(rect)
            if (!rect.contains(event.x.toInt(), event.y.toInt())) {
                val imm: InputMethodManager? =
                    this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                if (imm != null) {
                    imm.hideSoftInputFromWindow(binding.etPassword.windowToken, 0)
                }
                return super.onTouchEvent(event)
            }
        }
        return super.onTouchEvent(event)
    }

    fun addNicknameWatcher(watcher: TextWatcher) {
        // Added next to the built-in watchers rather than replacing them, so the clear-button
        // logic keeps working.
        binding.etNickname.addTextChangedListener(watcher)
    }

    fun addPasswordWatcher(watcher: TextWatcher) {
        binding.etPassword.addTextChangedListener(watcher)
    }

}
