/*
 * A phone-dial invite screen: an on-screen keypad and text fields collect a number and an optional
 * nickname, and the view then switches to extension-number entry, a calling view or a guide view
 * as the view model directs. Keypad taps, text watchers and click listeners write into the inputs
 * and forward the user's actions to viewModel.handle. Data from the view model comes back through
 * the @VMProperty methods and onStateChange, which redraw the matching parts of the layout. The
 * fields viewType, ippbxConfig, mEnableSelectCountryCode and mEnableDialButton are shared across
 * the methods and decide what keypad digits feed and when the dial button is enabled. initView
 * must run, from onFinishInflate, before any interaction, and setKeyboardVisible reports whether
 * it changed anything so callers notify the view model only on a real change.
 */
package com.tencent.wemeet.module.invite.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.Editable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle

import invite.binding.PstnDialInviteDialViewBinding
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.module.invite.view.PSTNCallingView
import com.tencent.wemeet.module.invite.view.PSTNGuideView
import com.tencent.wemeet.module.invite.view.PhoneSoftKeyboardView
import com.tencent.wemeet.module.invite.view.PhoneSoftKeyboardView.OnKeyboardActionListener
import com.tencent.wemeet.module.invite.widget.WeworkPstnUserCallDialog
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import auth.oauth.OAuth2Param
import com.tencent.wemeet.sdk.appcommon.coroutines.launchWhenAttached
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.auth.impl.AuthListResultCallback
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.loginutlis.InviteDialogFactory
import com.tencent.wemeet.sdk.meeting.inmeeting.view.HideNumberEditText
import com.tencent.wemeet.sdk.theme.resolveColor
import com.tencent.wemeet.sdk.theme.resolveColorWithDefault
import com.tencent.wemeet.sdk.util.ContactsUtils
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.R.color
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.InputLimiter
import com.tencent.wemeet.sdk.view.isVisible
import com.tencent.wemeet.sdk.view.setHeight
import com.tencent.wemeet.sdk.view.setMarginStart
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.sdk.view.setWidth
import com.tencent.wemeet.uikit.widget.popup.WMPopovers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements AuthListResultCallback so that it can pass itself to the contact picker in
 * onStartPickWeworkList and receive the picked contacts in onListResult.
 */
@WemeetModule(name = "invite")
class PSTNDialInviteDialView : ConstraintLayout, MVVMView<StatefulViewModel>, View.OnClickListener, AuthListResultCallback {

    /**
     * Inflated in init with this view as the parent, so the layout's children sit directly inside
     * this ConstraintLayout.
     */
    private val binding: PstnDialInviteDialViewBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Counts the afterTextChanged calls on the phone input and only ever grows. The count is read
     * before it is incremented, so isDialStepOne is true only during the second change: the first
     * call sees 0 and the second sees 1.
     */
    private var dialStep: Int = 0
    /**
     * Set by onViewTypeChanged. Type 0 shows number entry, 2 shows extension entry, 1 shows the
     * calling view and 3 shows the guide view. Keypad input and the touch-above-panel test both
     * branch on it.
     */
    private var viewType = 0
    /**
     * Not null while the phone-tip popover is showing. The popover's dismiss listener sets it back
     * to null, so the next tap opens a new one.
     */
    private var tipPopovers : WMPopovers?= null
    /**
     * Read from updateUI. When true, the dial button also needs mEnableSelectCountryCode, and a
     * tap on the root view is forwarded only after an input has had focus.
     */
    private var ippbxConfig: Boolean = false
    /**
     * Set by onSelectCountryCodeClick. Under ippbx it decides both the dial-button gate and the
     * colour of the country-code text.
     */
    private var mEnableSelectCountryCode: Boolean = false
    /**
     * This and nameFocused are only ever set to true in this class. Once set, they keep the root
     * click forwarding active for the life of the view.
     */
    private var numberFocused = false
    private var nameFocused = false
    /**
     * The inputs' original backgrounds, saved in init so that the error setters can put them back
     * after showing the error stroke.
     */
    val initNickNameDrawable: Drawable?
    val initShowNumbertDrawable: Drawable?
    private var selectableItemBackground: Drawable? = null

    /**
     * The trimmed phone text, stored after each change. clearNicknameOnNumberChange reads it
     * before it is overwritten, so during a change it still holds the previous value.
     */
    private var phoneNumber: String = ""

    // 拨号的区号
    private var countryCode: String = ""

    // 展示的区号值
    private var showCountryCode: String = ""

    // 是否能点击拨打按钮
    private var mEnableDialButton = true;

    // 企业账号相关
    private var weworkSessionKey = ""
    /**
     * Both stay empty until onWeworkAuthDataChange fills them; they are then passed to the contact
     * picker in onStartPickWeworkList.
     */
    private var weworkOpenUserId = ""


    /**
     * Chosen in onStateChange: state 8 selects the main-call stage and state 7 selects the
     * extension stage.
     */
    private enum class DialProcess {
        InputMainCallStage,    // 输入主呼号码阶段
        InputExtensionStage    // 输入分机号码阶段
    }

    /**
     * The value is stored as the middle keypad key's action through setSpDrawableResource and read
     * back from keycode.action in onSpKeyAction, so the drawable and the behaviour of that key
     * always change together.
     */
    private enum class DialState(val value: Int) {
        /** 发起呼叫 */
        StartCall(0),
        /** 挂断电话 */
        HangUp(1),
        /** 再次邀请 */
        Recall(2)
    }

    /**
     * Runs for every constructor, after the property initializers declared above it. The
     * backgrounds are captured here, before any error styling can replace them.
     */
    init {
        binding = PstnDialInviteDialViewBinding.inflate(LayoutInflater.from(context), this)
        initNickNameDrawable = binding.nicknameInput.background
        initShowNumbertDrawable = binding.chooseCountryLayout.background
    }

    override val viewModelType: Int
        get() = 1128073659

    /**
     * On ACTION_DOWN only: if an EditText has focus and the touch lands outside it, the soft input
     * is toggled. If the touch is also above the dial panel, the panel is hidden as well. The
     * event is always passed on to super, so children still receive it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // 获取当前获得焦点的View
            val curView = activity.currentFocus
            // currentFocus can be null when nothing is focused; the whole block is then skipped.
            curView?.run {
                if (isTouchOutsideEditText(this, ev)) {
                    // 隐藏输入法
                    KeyboardUtil.toggle(this)

                    if (isTouchAboveDialPanel(ev)) {
                        // The view model is told only when the panel was really visible before, so
                        // a tap above an already hidden panel sends nothing.
                        setKeyboardVisible(false).also {
                            if (it) {
                                viewModel.handle(627208616)
                            }
                        }
                    }
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * The title is changed only if the map carries one. In the extension stage, if neither the
     * hang-up flag nor the re-invite flag is set, the middle key keeps whatever drawable and
     * action it had before, but it is still re-enabled below.
     */
    private fun changeDialProcess(process: DialProcess, value: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "process: ${process}, value: ${value}", null, "PSTNDialInviteActivity.kt", "changeDialProcess", 415)
        if (value.has("title")) {
            binding.headerView.setMiddleText(value.getString("title"))
        }
        when(process) {
            // Puts the middle key back to the dial action. It then lets dialpad_shown decide the
            // panel state, and setKeyboardVisible ignores the call if the panel is already in that
            // state.
            DialProcess.InputMainCallStage -> {
                // 编辑区键盘拨号按钮
                binding.phoneSoftKeyboard.setSpDrawableResource(OnKeyboardActionListener.KeyCode.SP_MIDDLE.index, R.drawable.selector_panel_dial_btn, DialState.StartCall.value)
                // 编辑区键盘
                setKeyboardVisible(value.getBoolean("dialpad_shown"))
            }
            DialProcess.InputExtensionStage -> {
                if (value.getBoolean("hangup_button_visible")) {
                    binding.phoneSoftKeyboard.setSpDrawableResource(OnKeyboardActionListener.KeyCode.SP_MIDDLE.index, R.drawable.selector_panel_hang_up_btn, DialState.HangUp.value)
                } else if (value.getBoolean("reinvite_button_visible")) {
                    binding.phoneSoftKeyboard.setSpDrawableResource(OnKeyboardActionListener.KeyCode.SP_MIDDLE.index, R.drawable.selector_panel_recall_btn, DialState.Recall.value)
                }
                binding.extensionPhoneNumberTipsText.setText(value.getString("bottom_tips"))
                binding.callOtherText.setText(value.getString("invite_other_button_title"))
                binding.phoneSoftKeyboard.setSpChildEnable(OnKeyboardActionListener.KeyCode.SP_MIDDLE.index, true)
                // A space is prefixed to the hint, as with the other hints set in updateUI.
                binding.extensionPhoneNumberInput.hint = " " + value.getString("extension_number_placeholder")
            }
        }
    }

    // 输入分机号码可见变化
    private fun changeExtensionNumberVisible(visible: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "change extension mode visible: $visible", null, "PSTNDialInviteActivity.kt", "changeExtensionNumberVisible", 262)
        // The number-entry group and the extension group are always set to opposite visibilities,
        // so only one of them shows.
        binding.dialNumberInviteGroup.setVisible(!visible)
        binding.extensionNumberGroup.setVisible(visible)
        binding.extensionPhoneNumberInput.run {
            requestFocus()
        }

        if (visible) {
            // INVISIBLE keeps the hide button's layout space, so views constrained to it do not
            // move while extension entry is shown.
            binding.hideKeyboardText.visibility = View.INVISIBLE
        } else {
            binding.hideKeyboardText.setVisible(true)
        }
    }

    /**
     * Starts the middle key as the dial button. It then routes keypad input either to the
     * extension field or to the phone field, depending on viewType.
     */
    private fun setupKeyboardListener() {
        /** 输入相关信息 */
        binding.phoneSoftKeyboard.setSpDrawableResource(OnKeyboardActionListener.KeyCode.SP_MIDDLE.index, R.drawable.selector_panel_dial_btn, DialState.StartCall.value)
        binding.phoneSoftKeyboard.setOnKeyboardActionListener(object : PhoneSoftKeyboardView.OnKeyboardActionListener {
            override fun onTextInput(text: CharSequence) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "process: ${viewType}, dial number: $text", null, "PSTNDialInviteActivity.kt", "onText", 302)
                // In extension mode every key, including * and #, is appended and also sent to the
                // view model one key at a time. In number mode * and # are dropped, and digits go
                // through setPhoneSelection's length cap.
                if (viewType == 2) {
                    val number = binding.extensionPhoneNumberInput.rawNumber + text
                    binding.extensionPhoneNumberInput.setText(number)
                    viewModel.handle(368468440, Variant.ofMap("number" to text))
                } else if (text != "*" && text != "#") {
                    val number = binding.phoneNumberInput.rawNumber + text
                    // For example, with a cap of 11, a twelfth digit gives a 12-character string
                    // that setPhoneSelection ignores, so the field keeps its 11 digits.
                    setPhoneSelection(number)
                }
            }

            override fun onSpKeyAction(keycode: OnKeyboardActionListener.KeyCode) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "keycode: $keycode", null, "PSTNDialInviteActivity.kt", "onKey", 317)
                when (keycode) {
                    OnKeyboardActionListener.KeyCode.SP_MIDDLE -> {
                        // The action was stored by setSpDrawableResource in setupKeyboardListener
                        // or changeDialProcess. It picks dial, hang up or recall for the same
                        // physical key.
                        when (keycode.action) {
                            DialState.StartCall.value -> {
                                onClickInviteUserBtn()
                            }
                            DialState.HangUp.value -> {
                                LoggerHolder.log(6, LogTag.DEFAULT.name, "hand up click!", null, "PSTNDialInviteActivity.kt", "onKey", 325)
                                viewModel.handle(14717511)
                            }
                            DialState.Recall.value -> {
                                LoggerHolder.log(6, LogTag.DEFAULT.name, "re invite click!", null, "PSTNDialInviteActivity.kt", "onKey", 329)
                                viewModel.handle(1030279334)
                            }
                        }
                    }
                    // Removes one character from the end, so "138" becomes "13". The text watcher
                    // then updates the delete icon. On an already empty field the icon is hidden
                    // directly.
                    OnKeyboardActionListener.KeyCode.SP_RIGHT -> {
                        val raw = binding.phoneNumberInput.rawNumber
                        if (raw.isNotEmpty()) {
                            setPhoneSelection(raw.substring(0, raw.length - 1))
                        } else {
                            updateDeleteKey(false)
                        }
                    }
                    else -> {}
                }


            }
        })
    }

    /**
     * Wires every listener and the constraint-group membership. It must run once, before user
     * interaction, and is called from onFinishInflate.
     */
    private fun initView() {
        setBackgroundColor(ContextCompat.getColor(context, color.wm_color_background_quaternary))
        // Focusing the phone field does not open the system soft input, because the in-layout
        // keypad supplies the digits.
        binding.phoneNumberInput.setShowSoftInputOnFocus(false)
        binding.headerView.setLeftImage(0, 0, false)
        binding.headerView.setRightImage(true,com.tencent.wemeet.module.base.R.drawable.webview_close_normal)
        binding.headerView.setRightClickListener {
            viewModel.handle(124943944)
        }

        // Both outgoing-number entries send the same event, so either one opens the same flow.
        binding.outNumberEntry.clickCallback = View.OnClickListener {
            viewModel.handle(804446757)
        }
        binding.dialOutNumberEntry.clickCallback = View.OnClickListener {
            viewModel.handle(804446757)
        }
        binding.inviteFindContactsImage.setOnClickListener(this)
        binding.inviteUserButton.setOnClickListener(this)
        binding.countryCodeLayout.setOnClickListener(this)
        binding.dialogStatusDetailText.setOnClickListener(this)
        binding.dialogStatusHangUpText.setOnClickListener(this)
        binding.openKeyboardText.setOnClickListener(this)
        binding.hideKeyboardText.setOnClickListener(this)
        binding.phoneNumberInput.setOnClickListener(this)
        binding.callOtherText.setOnClickListener(this)
        // The calling view can reopen the dial pad. As elsewhere, the view model is told only when
        // the visibility really changed.
        binding.callingView.callback = (object : PSTNCallingView.PstnCallingCallback {
            override fun onDialClick() {
                if (setKeyboardVisible(true)) {
                    viewModel.handle(627208616)
                }
            }

            override fun onInviteOtherClick() {
                viewModel.handle(47914995)
            }
        })
        binding.guideView.callback = (object : PSTNGuideView.GuideCallback {
            override fun onRetryClick() {
                viewModelScope.launch {
                }
            }

            override fun onGuideButtonClick() {
                viewModelScope.launch {
                }
            }
        })
        setupKeyboardListener()

        // 手机号输入有变化：更新昵称输入框状态、邀请按钮状态、删除键和错误提示
        binding.phoneNumberInput.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                val newNumber = editable.toString().trim { it <= ' ' }
                updateNicknameEnabled()
                clearNicknameOnNumberChange()

                phoneNumber = newNumber
                var dialButtonEnable = !binding.phoneNumberInput.text.isNullOrEmpty()

                // For example, with ippbx on, a non-empty number but country-code selection not
                // yet enabled, the button stays disabled.
                if (ippbxConfig) {
                    // 打开ippbx时，需可选区号且电话号码有内容才可以邀请
                    dialButtonEnable = mEnableSelectCountryCode && dialButtonEnable
                }

                setInviteUserBtnEnable(dialButtonEnable)
                // Any edit of the number removes a number error shown earlier by onStateChange.
                setNumberErrorText("")
                dialStep += 1
                // The delete key is shown exactly when the field has text, so it disappears after
                // the last digit is removed.
                updateDeleteKey(!binding.phoneNumberInput.text.isNullOrEmpty())
            }
        })
        binding.nicknameInput.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                setNicknameErrorText("")
                updateNicknameEnabled()
            }
        })
        // Focusing the nickname field hides the dial pad. nameFocused is latched only when the pad
        // was really visible and ippbx is on.
        binding.nicknameInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // 隐藏拨号盘
                if (setKeyboardVisible(false)) {
                    viewModel.handle(627208616)
                    if (ippbxConfig) {
                        nameFocused = hasFocus
                    }
                }
            }
        }
        binding.nicknameInput.disabledClickListener = View.OnClickListener {
            viewModelScope.launchWhenAttached {
            }
        }
        // Caps the nickname length at the value of the invite_dial_nickname_max_length resource.
        InputLimiter.applyTo(binding.nicknameInput, resources.getInteger(R.integer.invite_dial_nickname_max_length))
        // Sets the initial button state before any text change fires. An empty field gives a
        // disabled button.
        val dialButtonEnable = !binding.phoneNumberInput.text.isNullOrEmpty()
        setInviteUserBtnEnable(dialButtonEnable)
        // A tap on the view's own background sends the current number and nickname. Under ippbx
        // this happens only after one of the inputs has had focus.
        setOnClickListener {
            if (!ippbxConfig || numberFocused || nameFocused) {
                viewModel.handle(745346683, Variant.ofMap("phone_number" to phoneNumber, "nickname" to binding.nicknameInput.text.toString()))
            }
        }

        // 光标始终置于末尾
        binding.extensionPhoneNumberInput.setSelectionChangedListener(object : HideNumberEditText.SelectionChangedListener {
            override fun onSelectionChanged2(selStart: Int, selEnd: Int) {
                binding.extensionPhoneNumberInput.setSelection(binding.extensionPhoneNumberInput.length())
            }
        })
        // Reassigning referencedIds binds each Group to these layout ids, so a single setVisible
        // on the group toggles all of its members.
        binding.extensionNumberGroup.referencedIds = intArrayOf(R.id.tvDialInviteExtensionPhone, R.id.etExtensionPhoneNumber, R.id.tvExtensionPhoneNumberTips)
        binding.dialNumberInviteGroup.referencedIds = intArrayOf(R.id.llDialInvitePhoneGroupView, R.id.tvDialInviteTitleName, R.id.etNickname, R.id.tvDialInviteTitleNameOption)
        binding.openKeyboardGroup.referencedIds = intArrayOf(R.id.openKeyboardTxt, R.id.openKeyboardTxtDes)
        setNumberFocusListener()
        // 删除键使用的点击背景
        val typedValue = TypedValue()
        // Resolves the theme attribute to its resource id and then loads it as a drawable for
        // updateDeleteKey.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        selectableItemBackground =  ContextCompat.getDrawable(context, typedValue.resourceId)
    }

    /**
     * True only while dialStep is exactly 1; see the comment on dialStep for when that happens.
     */
    private fun isDialStepOne() = dialStep == 1

    /**
     * Returns false for null or for a view that is not an EditText, and dispatchTouchEvent then
     * skips both the keyboard toggle and the panel check.
     */
    private fun isTouchOutsideEditText(view: View?, ev: MotionEvent): Boolean {
        if (view != null && view is EditText) {
            val l = intArrayOf(0, 0)
            view.getLocationOnScreen(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + view.height
            val right = left + view.width
            // The bounds are exclusive, so a touch exactly on the edge counts as outside. Screen
            // coordinates from getLocationOnScreen are compared with the event's raw x and y, so
            // the test holds wherever this view sits.
            return !(ev.rawX > left && ev.rawX < right && ev.rawY > top && ev.rawY < bottom)
        }

        return false
    }

    /**
     * 是否在拨号盘上方触摸
     */
    private fun isTouchAboveDialPanel(ev: MotionEvent): Boolean {
        // Only type 0 counts. The limit is the panel's top inside dialView plus dialView's own
        // top; for example, 200 + 600 means touches with y below 800 are above the panel.
        return if (viewType == 0) {
            ev.y < (binding.dialogPanelLayout.top + binding.dialView.top)
        } else false
    }

    /**
     * Both errors are cleared first, so stale messages disappear while the view model checks the
     * input. Any new error comes back through onStateChange state 1. The number sent is rawNumber,
     * not the trimmed phoneNumber.
     */
    private fun onClickInviteUserBtn() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "click invite user.", null, "PSTNDialInviteActivity.kt", "onClickInviteUserBtn", 479)

        setNicknameErrorText("")
        setNumberErrorText("")
        viewModel.handle(
            46456193,
            Variant.ofMap(
                "nickname" to binding.nicknameInput.text.toString(),
                "country_code" to countryCode,
                "phone_number" to binding.phoneNumberInput.rawNumber,
                "show_country_code" to showCountryCode
            )
        )
    }

    /* ------------- update ui ---------------*/
    private fun updateCountryLayout() {
        // Without ippbx the divider gets a fixed 22dp height. With ippbx it is first made 1dp
        // square and then resized in a posted task, because chooseCountryLayout has no measured
        // height until layout has run.
        if (!ippbxConfig) {
            val layoutParams = binding.divider.layoutParams
            layoutParams.height = DimenUtil.dp(22f)
            binding.divider.layoutParams = layoutParams
        } else {
            binding.divider.setHeight(DimenUtil.dp(1f))
            binding.divider.setWidth(DimenUtil.dp(1f))
            binding.chooseCountryLayout.post {
                adjustDividerHeight(binding.chooseCountryLayout)
            }
        }
        if (ippbxConfig) {
            // Under ippbx the code box gets a 60dp minimum width and the arrow sits flush;
            // otherwise there is no minimum and a 4dp gap before the arrow.
            binding.countryCodeLayout.minimumWidth = DimenUtil.dp(60f)
            binding.countryArrowImage.setMarginStart(DimenUtil.dp(0f))
        } else {
            binding.countryCodeLayout.minimumWidth = DimenUtil.dp(0f)
            binding.countryArrowImage.setMarginStart(DimenUtil.dp(4f))
        }
    }

    /**
     * Copies chooseCountryLayout's current height onto the divider. The result is meaningful only
     * after layout, which is why updateCountryLayout posts the call.
     */
    private fun adjustDividerHeight(parent: ViewGroup) {
        val layoutParams = binding.divider.layoutParams
        layoutParams.height = binding.chooseCountryLayout.height
        binding.divider.layoutParams = layoutParams
    }

    /**
     * phoneNumber is set before the text, so the watcher's clear check finds the text unchanged
     * and keeps the nickname. The nickname is written afterwards anyway. A null field leaves its
     * input untouched.
     */
    private fun fillPhoneAndNickname(phone: String?, nickname: String?) {
        if (phone != null) {
            this.phoneNumber = phone
            binding.phoneNumberInput.requestFocus()
            setPhoneSelection(phone)
        }
        if (nickname != null) {
            binding.nicknameInput.setText(nickname)
            binding.nicknameInput.setSelection(binding.nicknameInput.text?.length ?: 0)
        }
    }

    /**
     * Returns false and does nothing when the panel is already in the requested state. Every
     * caller notifies the view model only on true, so repeated requests send no duplicate events.
     */
    private fun setKeyboardVisible(visible: Boolean): Boolean {
        if (binding.dialogPanelLayout.isVisible == visible) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "same visible, not need to change", null, "PSTNDialInviteActivity.kt", "setKeyboardVisible", 275)
            return false
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "change keyboard visible: $visible", null, "PSTNDialInviteActivity.kt", "setKeyboardVisible", 278)
        binding.openKeyboardGroup.setVisible(!visible)
        binding.dialogPanelLayout.setVisible(visible)
        if (visible) {
            binding.phoneNumberInput.run {
                // 获取焦点, 获取焦点键盘不弹出
                isFocusableInTouchMode = true
                isFocusable = true
                KeyboardUtil.toggle(this@PSTNDialInviteDialView)
                if (!isFocused) {
                    requestFocus()
                }
            }
        } else {
            // 清空焦点
            binding.phoneNumberInput.run {
                // While the pad is hidden the number field cannot take focus. A tap still reaches
                // onClick through its click listener, and that reopens the pad.
                isFocusableInTouchMode = false
                isFocusable = false
                if (isFocused) {
                    clearFocus()
                }
            }
        }
        return true
    }

    /**
     * An empty text means no error: the label goes INVISIBLE to keep its space, and the background
     * saved in init is restored.
     */
    private fun setNicknameErrorText(text: String) {
        if (text.isEmpty()) {
            binding.nicknameErrorText.visibility = View.INVISIBLE
            binding.nicknameInput.background = initNickNameDrawable
        } else {
            binding.nicknameErrorText.visibility = View.VISIBLE
            binding.nicknameErrorText.text = text
            binding.nicknameInput.setBackgroundResource(R.drawable.wm_invite_invite_editor_stroke_bg_error)
        }
    }

    /**
     * Same pattern as the nickname error, applied to the country-and-number row.
     */
    private fun setNumberErrorText(text: String) {
        if (text.isEmpty()) {
            binding.numberErrorText.visibility = View.INVISIBLE
            binding.chooseCountryLayout.background = initShowNumbertDrawable
        } else {
            binding.numberErrorText.visibility = View.VISIBLE
            binding.numberErrorText.text = text
            binding.chooseCountryLayout.setBackgroundResource(R.drawable.wm_invite_invite_editor_stroke_bg_error)
        }
    }

    /**
     * Anything other than type 6 is logged and dropped. Entry id 3 becomes the cancel button, and
     * every other entry becomes a button that returns its id and wording. If
     * ActionSheetHolder.create gives null, no sheet appears.
     */
    private fun showPopupWindowToChooseSelection(title: String, list: Variant) {
        if (list.type() != 6) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "unexpected type!", null, "PSTNDialInviteActivity.kt", "showPopupWindowToChooseSelection", 602)
            return
        }
        val asi: ActionSheetInterface? = ActionSheetHolder.create(this)
        asi?.run {
            setMainTitle(title)
            list.asList().forEach {
                val map = it.asMap()
                val id = map.getInt("id")
                if (id != 3) {
                    val wording = map.getString("wording")
                    this.addButton(wording, id) { _, _, _ ->
                        viewModel.handle(331389774, Variant.ofMap("id" to id, "wording" to wording))
                    }
                } else {
                    this.addCancelButton(com.tencent.wemeet.module.base.R.string.cancel)
                }
            }
            // After any button runs its own action, the sheet dismisses itself.
            this.setOnButtonClickListener { _, _, _ -> dismiss() }
            showAnimated()
        }
    }

    /**
     * Clears the nickname only when the text differs from the previous phoneNumber and this is the
     * second recorded change; see dialStep.
     */
    private fun clearNicknameOnNumberChange() {
        if (binding.phoneNumberInput.text.toString() != phoneNumber && isDialStepOne()) {
            binding.nicknameInput.setText("")
        }
    }

    private fun updateNicknameEnabled() {
        // The nickname stays editable while either field has text, so a nickname already typed can
        // still be changed after the number is erased.
        binding.nicknameInput.isEnabled = !binding.phoneNumberInput.text.isNullOrEmpty() || !binding.nicknameInput.text.isNullOrEmpty()
    }

    private fun setNumberFocusListener() {
        // Latches numberFocused on the first focus gain; losing focus never resets it.
        binding.phoneNumberInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                numberFocused = hasFocus
            }
        }
    }

    private fun updateDeleteKey(state: Boolean) {
        // When off, the key gets no drawable and a null background, so it shows no icon and no
        // press feedback.
        binding.phoneSoftKeyboard.setSpDrawableResource(OnKeyboardActionListener.KeyCode.SP_RIGHT.index,
            if (state) R.drawable.wm_invite_panel_delete else 0, 0, true,
            if (state) selectableItemBackground else null)
    }

    /**
     * Acts as a toggle: when a popover exists, this tap only dismisses it, and the dismiss
     * listener clears tipPopovers. The popover is always anchored to dialInvitePhoneInfoImage.
     */
    private fun onPhoneInfoClick(view: View, tips: String, anchor: View) {
        if (tipPopovers != null) {
            tipPopovers?.dismiss()
            return
        }
        val popovers = WMPopovers(context, Gravity.TOP, false, false)
        popovers.run {
            popupText = tips
            setAutoDismissDelay(0L)
            setDismissListener {
                onPopoversDismissed()
            }
            show(binding.dialInvitePhoneInfoImage)
        }
        tipPopovers = popovers
    }

    private fun onPopoversDismissed() {
        tipPopovers = null
    }

    private fun setInviteUserBtnEnable(enable: Boolean) {
        // Both conditions must hold. For example, a non-empty number with mEnableDialButton false
        // from the view model leaves the button disabled. The same result also drives the keypad's
        // middle key.
        val enableDialButton = enable && mEnableDialButton
        binding.inviteUserButton.isEnabled = enableDialButton
        // 只针对键盘中间的拨号按钮
        binding.phoneSoftKeyboard.setSpChildEnable(OnKeyboardActionListener.KeyCode.SP_MIDDLE.index, enableDialButton)
    }

    /**
     * A number longer than invite_dial_number_max_length is ignored and the field is left as it
     * was. The length check after setText keeps setSelection from getting an index past the end if
     * the field ends up shorter than number.
     */
    private fun setPhoneSelection(number: String) {
        if (number.length <= resources.getInteger(R.integer.invite_dial_number_max_length)) {
            binding.phoneNumberInput.setText(number)

            if (binding.phoneNumberInput.text?.length ?: 0 >= number.length) {
                binding.phoneNumberInput.setSelection(number.length)
            }
        }
    }

    /* ------------- update ui end ---------------*/

    /* ----------------- view model ---------- */
    @VMProperty(name = 1181309728)
    fun onCountryCodeListChanged(newValue: Variant.List) {
        // The first entry is the default code. The arrow and the click target appear only when
        // there is more than one entry; a single entry shows the code with no picker. An empty
        // list hides the code and divider but leaves countryCode at its previous value.
        val list = newValue.copy()
        if (list.isNotEmpty()) {
            binding.countryCodeLayout.setVisible(true)
            binding.divider.setVisible(true)
            val node = list[0].asMap()
            countryCode = node.getString("dial_country_code")
            showCountryCode = node.getString("show_country_code")
            binding.countryCodeText.text = showCountryCode
            if (list.size > 1) {
                binding.countryArrowImage.visibility = View.VISIBLE
                binding.countryCodeLayout.setOnClickListener(this)
            } else {
                binding.countryArrowImage.visibility = View.GONE
                binding.countryCodeLayout.setOnClickListener(null)
            }
        } else {
            binding.countryCodeLayout.setVisible(false)
            binding.divider.setVisible(false)
        }
    }

    @VMProperty(name = 828963286)
    fun showAddressBookSheetInfo(map: Variant.Map) {
        // The list is passed on unchecked; showPopupWindowToChooseSelection checks its type.
        showPopupWindowToChooseSelection(map.getString("title"), map["list"])
    }


    @VMProperty(name = 789765374)
    fun onAddressBookSheetItemClick(map: Variant.Map) {
        // Id 1 toggles the soft input. Id 2 asks the host activity for contacts permission and
        // then opens the contact picker with request code 10086. Id 3 does nothing, and any other
        // id is logged.
        when(map.getInt("id")) {
            1 -> {
                KeyboardUtil.toggle(this)
            }
            2 -> {
                (activity as PSTNDialInviteActivity).requestContactsPermission({
                    ContactsUtils.pickContact(activity, 10086)
                })
            }
            3 -> {
            }
            else -> LoggerHolder.log(1, LogTag.DEFAULT.name, "unexpected action.", null, "PSTNDialInviteActivity.kt", "onAddressBookSheetItemClick", 644)
        }
    }

    @VMProperty(name = 123299171)
    fun inviteStatusBarInfoUpdate(newValue: Variant.Map) {
        // When not visible, only the layout is hidden and its contents keep their old values. An
        // icon_type outside 0 to 2 keeps the previous icon.
        val visible = newValue.getBoolean("visible")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "visible: $visible", null, "PSTNDialInviteActivity.kt", "inviteStatusBarInfoUpdate", 756)
        binding.dialogStatusLayout.setVisible(visible)
        if (visible) {
            when(newValue.getInt("icon_type")) {
                0 -> {
                    binding.dialogStatusImage.setBackgroundResource(R.drawable.wm_invite_pstn_dialog_status_img)
                }
                1 -> {
                    binding.dialogStatusImage.setBackgroundResource(R.drawable.wm_invite_pstn_dialog_status_calling_img)
                }
                2 -> {
                    binding.dialogStatusImage.setBackgroundResource(R.drawable.wm_invite_pstn_dialog_status_fail_img)
                }
            }
            // Falls back to wm_color_secondary when the map has no background_color.
            binding.dialogStatusLayout.setBackgroundColor(newValue.resolveColorWithDefault(context, "background_color", color.wm_color_secondary))
            binding.dialogStatusDescText.text = newValue.getString("invite_content")
            binding.dialogStatusDescText.setTextColor(newValue.resolveColor(context, "font_color"))
            if (newValue.getBoolean("right_font_visible")) {
                binding.dialogStatusDetailText.setVisible(true)
                binding.dialogStatusDetailText.text = newValue.getString("right_content")
                binding.dialogStatusDetailText.setTextColor(newValue.resolveColor(context, "right_font_color"))
            } else {
                binding.dialogStatusDetailText.setVisible(false)
            }
        }
    }

    @VMProperty(name = 137066942)
    fun onBannerInfoChanged(map: Variant.Map) {
        // Exactly one banner style is used: the new one hides the old banner, and the old one
        // hides the new view. In both, the action sends the same event.
        val newBanner = map.getBoolean("new_banner")
        if(newBanner) {
            val content = map.getString("content")
            val buttonText = map.getString("button")
            binding.pstnBannerView.onBannerInfoChanged(content, buttonText, true)
            binding.pstnBannerView.setVisible(map.getBoolean("show_banner"))
            binding.pstnBannerView.callback = {
                viewModel.handle(879723487)
            }
            binding.pstnBanner.setVisible(false)
        } else {
            /** 老PSTN banner样式 */
            binding.pstnBannerView.setVisible(false)
            val message = binding.pstnBanner
            // 如果服务端下发了按钮文案，那么按钮可见，否则不可见
            val buttonText = map.getString("button")
            val content = map.getString("content")
            message.messageText = content
            message.actionText = buttonText
            message.showActionText = buttonText.isNotEmpty()
            message.showCloseIcon = true
            message.setVisible(map.getBoolean("show_banner"))
            message.actionTextClickListener = {
                viewModel.handle(879723487)
            }
        }
    }

    @VMProperty(name = 210466276)
    fun onCallingUiDataChanged(uiData: Variant.Map) {
        binding.callingView.onCallingUiDataChanged(uiData)
    }

    @VMProperty(name = 347624516)
    fun updateDialPadInfo(map: Variant.Map) {
        // The open and hide buttons both get button_title. The panel follows dialpad_visible and,
        // as always, changes only if the state differs.
        binding.openKeyboardText.text = map.getString("button_title")
        binding.openKeyboardText.setTextColor(map.resolveColor(context, "button_font_color"))
        setKeyboardVisible(map.getBoolean("dialpad_visible"))
        binding.hideKeyboardText.text = map.getString("button_title")
        binding.openKeyboardDescText.text = map.getString("button_tips")
        binding.dialOutNumberEntry.setVisible(map.getBoolean("bottom_tips_btn_visible"))
    }

    @VMProperty(name = 883533399)
    fun outgoingNumberUpdate(newValue: Variant.Map) {
        // Only outNumberEntry's visibility comes from here; dialOutNumberEntry's visibility is set
        // in updateDialPadInfo. Both entries get new content only when visible is true.
        val visible = newValue.getBoolean("visible")
        binding.outNumberEntry.setVisible(visible)
        if (visible) {
            binding.outNumberEntry.updateContent(newValue)
            binding.dialOutNumberEntry.updateContent(newValue)
        }
    }

    @VMProperty(name = 649987424)
    fun onDialButtonEnableChange(isEnable: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "mEnableDialButton is $isEnable", null, "PSTNDialInviteActivity.kt", "onDialButtonEnableChange", 823)
        // Besides the button state, the flag also enables or disables the contacts icon. The
        // button state is recomputed from the current text.
        mEnableDialButton = isEnable
        // 通讯录入口也需要控制
        binding.inviteFindContactsImage.isEnabled = mEnableDialButton
        setInviteUserBtnEnable(!binding.phoneNumberInput.text.isNullOrEmpty())
    }

    @VMProperty(name = 53362163)
    fun onDialogHangUpButtonVisibleChange(isVisible: Boolean) {
        binding.dialogStatusHangUpText.setVisible(isVisible)
    }

    /** 发起企业微信授权，并回传 auth_code */
    @VMProperty(name = 518841390)
    fun onWeworkAuth() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "wework auth", null, "PSTNDialInviteActivity.kt", "onWeworkAuth", 948)
        // Registers a callback on the picker that casts the result to OAuth2Param and sends its
        // auth code to the view model.
        InviteDialogFactory.fromView(this).getPicker().setCallback { param ->
            viewModel.handle(1014073600, Variant.ofMap("auth_code" to (param as OAuth2Param).authCode))
        }
    }


    /** 获取账号信息回调，客户端保存账号信息 */
    @VMProperty(name = 1038284757)
    fun onWeworkAuthDataChange(values: Variant.Map) {
        // Stored for onStartPickWeworkList. The log masks the session key and only shows whether
        // it is empty.
        weworkSessionKey = values.getString("wework_session_key")
        weworkOpenUserId = values.getString("wework_open_userid")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "key = ${if (weworkSessionKey.isEmpty()) "" else "***"}  openid = $weworkOpenUserId", null, "PSTNDialInviteActivity.kt", "onWeworkAuthDataChange", 959)
    }

    /** 接收到被叫弹窗确认消息下发，展示弹窗 */
    @VMProperty(name = 867611918)
    fun onShowWeworkPstnUserInfoDialog(data : Variant.Map) {
        val title = data.getString("title")
        val cancelBtnText = data.getString("cancel_btn_text")
        val sureBtnText = data.getString("sure_btn_text")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "title:$title,cancelBtnText:$cancelBtnText,sureBtnText:$sureBtnText", null, "PSTNDialInviteActivity.kt", "onShowWeworkPstnUserInfoDialog", 976)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data: $data", null, "PSTNDialInviteActivity.kt", "onShowWeworkPstnUserInfoDialog", 977)
        val dialog = WeworkPstnUserCallDialog(context)

        dialog.setData(data)
        // On confirm, the single chosen user is wrapped in a one-element list before being sent.
        dialog.setListener(object : WeworkPstnUserCallDialog.ConfirmListener {
            override fun onConfirm(user: Variant.Map) {
                val list = Variant.newList()
                list.add(user)
                viewModel.handle(343769878, list)
            }
        })
        dialog.show()
    }

    /** 调起团队选人界面  */
    @VMProperty(name = 711869862)
    fun onStartPickWeworkList(data: Variant.Map) {
        // The loading indicator is shown before the picker opens. It is dismissed on selection, on
        // cancel, in the completion block, and also on ON_STOP in onActivityLifecycleEvent.
        val id = data.getString("meeting_id")
        (activity as BaseActivity).showLoadingDefault()
        viewModelScope.launch(Dispatchers.Main) {
            InviteDialogFactory.fromView(this@PSTNDialInviteDialView)
                .onSelected { (activity as BaseActivity).dismissLoading() }
                .onCancel { (activity as BaseActivity).dismissLoading() }
                .getPicker()
                .pickContacts(
                    weworkSessionKey, weworkOpenUserId,
                    arrayListOf(),
                    this@PSTNDialInviteDialView,
                    true, id, 0
                ) {
                    (activity as BaseActivity).dismissLoading()
                }
        }
    }

    /**
     *  拉起企微通讯录选人结束后调用
     */
    override fun onListResult(errorCode: Int, list: List<*>, selectedTicket: String) {
        // Each pair becomes one map with first as open_userid and second as name. For example,
        // [("a","b")] becomes invite_list [{open_userid: a, name: b}], sent together with
        // selectedTicket.
        @Suppress("UNCHECKED_CAST") val contactList = list as List<Pair<String, String>>
        val inviteList = Variant.newList()
        for (i in contactList.indices) {
            val user = Variant.newMap()
            user.set("open_userid", contactList[i].first)
            user.set("name", contactList[i].second)
            inviteList.add(user)
        }
        val params = Variant.newMap()
        params.set("invite_list", inviteList)
        params.set("selected_ticket", selectedTicket)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "params = $params", null, "PSTNDialInviteActivity.kt", "onCompleted", 1002)
        viewModel.handle(1188730519, params)
    }

    /**
     * Public entry point for callers outside this view; it only forwards an event to the view
     * model.
     */
    fun onPickFromContacts() {
        viewModel.handle(158025637)
    }

    /**
     * 通讯录选择联系人结果回调
     */
    fun onSelectContactResult(resultCode: Int, data: Intent?) {
        // A null result gives null phone and nickname, and fillPhoneAndNickname then leaves both
        // inputs unchanged.
        ContactsUtils.onSelectContactForResult(ContactsUtils.SelectContactParam(
                viewModelScope, activity, resultCode, data, true) {
            fillPhoneAndNickname(it?.phone, it?.nickname)
        })
    }

    override fun onClick(v: View) {
        // Dispatches on layout ids. countryCodeLayout may have had its listener removed by
        // onCountryCodeListChanged, and then no llCountryCode click arrives.
        when (v.id) {
            R.id.btnInviteUser -> onClickInviteUserBtn()
            R.id.btnInviteFindContacts -> {
                viewModel.handle(1170347347)
            }
            R.id.llCountryCode -> {
                viewModel.handle(604838789)
            }
            R.id.dialogStatusDetail -> {
                viewModel.handle(598886769)
            }
            R.id.dialogStatusHangUp -> {
                viewModel.handle(1046479278)
            }
            R.id.openKeyboardTxt -> {
                if (setKeyboardVisible(true)) {
                    viewModel.handle(627208616)
                }
            }

            R.id.hideKeyboardTxt -> {
                if (setKeyboardVisible(false)) {
                    viewModel.handle(627208616)
                }
            }

            R.id.callOtherTxt -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "call other click", null, "PSTNDialInviteActivity.kt", "onClick", 572)
                viewModel.handle(47914995)
            }

            R.id.etPhoneNumber -> {
                if (setKeyboardVisible(true)) {
                    viewModel.handle(627208616)
                }
            }

        }
    }

    /**选区号 */
    @VMProperty(name = 1124243079)
    fun onSelectCountryCodeClick(params: Variant) {
        // When enabled, the code text turns primary, the button is recomputed, and the pad opens
        // after a 1000 ms delay. A false value updates only the flag.
        mEnableSelectCountryCode = params.asBoolean()
        if (mEnableSelectCountryCode) {
            viewModelScope.launch {
                // 选择区号后，延迟一段时间弹出键盘
                delay(1000)
                if (setKeyboardVisible(true)) {
                    viewModel.handle(627208616)
                }
            }
            binding.countryCodeText.setTextColor(ContextCompat.getColor(context, color.wm_color_text_primary))
            setInviteUserBtnEnable(!binding.phoneNumberInput.text.isNullOrEmpty())
        }
    }

    @VMProperty(name = 148153293)
    fun onShowInviteContacts(value: Variant) {
        val isShowContacts: Boolean = value.asBoolean()
        binding.inviteFindContactsImage.visibility = if (isShowContacts) View.VISIBLE else View.GONE
    }


    @VMProperty(name = 301837501)
    fun onViewTypeChanged(info: Variant.Map) {
        // The dial area shows only for types 0 and 2, the guide only for 3 and the calling view
        // only for 1. Any other type hides all three.
        val newType = info.getInt("view_type")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "view_type = ${newType} ${info}", null, "PSTNDialInviteActivity.kt", "onViewTypeChanged", 837)
        var needAnimate = false
        viewType = newType
        when(newType) {
            0 -> {
                changeExtensionNumberVisible(false)
                binding.callOtherText.setVisible(false)
                binding.callOtherTextLeft.setVisible(false)
                binding.callOtherTextRight.setVisible(false)
                needAnimate = true
            }
            2 -> {
                // 显示分机号码输入视图
                changeExtensionNumberVisible(true)
                binding.callOtherText.setVisible(true)
                binding.callOtherTextLeft.setVisible(true)
                binding.callOtherTextRight.setVisible(true)
                binding.phoneSoftKeyboard.setSpChildEnable(OnKeyboardActionListener.KeyCode.SP_MIDDLE.index, true)
                // 清空分机输入框
                binding.extensionPhoneNumberInput.setText("")
                needAnimate = true
            }
            1 -> {
                // 收起拨号盘
                if (setKeyboardVisible(false)) {
                    viewModel.handle(627208616)
                }
            }
        }
        // Any type other than 0 closes an open phone tip, since the title row it points at may no
        // longer be on screen.
        if (newType != 0) {
            tipPopovers?.dismiss()
            tipPopovers = null
        }
        binding.dialView.setVisible(needAnimate)

        binding.guideView.setVisible(newType == 3)
        binding.callingView.setVisible(newType == 1)
    }

    @VMProperty(name = 863983765)
    fun onGuideDataUpdate(guideData: Variant.Map) {
        binding.guideView.updateData(guideData)
    }

    @VMProperty(name = 244862812)
    fun updateUI(newValue: Variant.Map) {
        val phoneTitle = newValue.getString("pstn_number_input_tips")
        // phoneTitle is captured by the click listener below, so each call replaces the tip text
        // for later taps.
        binding.headerView.setMiddleText(newValue.getString("pstn_invite_view_title"))
        binding.inviteUserButton.text = newValue.getString("pstn_dial_button")
        binding.phoneNumberInput.hint = " " + newValue.getString("pstn_number_text_hint")
        binding.dialInviteTitleNameText.text = newValue.getString("pstn_dial_nickname_title")
        binding.dialInviteTitleNameOptionText.text = newValue.getString("pstn_dial_nickname_title_optional")
        binding.nicknameInput.hint = " " + newValue.getString("pstn_dial_nickname_text_hint")
        binding.dialInviteTitlePhoneText.text = newValue.getString("pstn_number_title")
        binding.dialogStatusHangUpText.text = newValue.getString("pstn_dial_hang_up_button")
        val hangUpText = binding.dialogStatusHangUpText
        hangUpText.setTextColor(newValue.resolveColor(hangUpText.context, "pstn_dial_hang_up_button_text_color"))
        val webinarTipsText = binding.webinarTipsText
        if (newValue.has("pstn_webinar_tips")) {
            webinarTipsText.text = newValue.getString("pstn_webinar_tips")
            webinarTipsText.setVisible(true)
        } else {
            webinarTipsText.setVisible(false)
        }

        // 此入口点击热区设置
        binding.dialInviteTitlePhoneLayout.expandTouchArea(40)
        binding.dialInviteTitlePhoneLayout.setOnClickListener {
            onPhoneInfoClick(this, phoneTitle, it)
        }

        // A missing key counts as false. The flag is recomputed on every call and then drives the
        // colour below and updateCountryLayout.
        ippbxConfig = newValue.has("is_ippbx_config") && newValue.getBoolean("is_ippbx_config")
        val color: Int
        if (ippbxConfig) {
            // 开启ippbx时，区号开关打开才显示为可用颜色
            color = if (mEnableSelectCountryCode) ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_color_text_primary) else ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_color_text_disabled)
        } else {
            color = ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_color_text_primary)
        }
        binding.countryCodeText.setTextColor(color)
        updateCountryLayout()
    }

    /**
     * State 1 shows a field error, choosing the field by error_type; state 2 resets the form; 4
     * and 6 force the button off or on; 7 and 8 switch the dial process. State 10 shows a number
     * error and disables the button, and state 11 clears the error and the focus.
     */
    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        val state = value["state"].asInt()
        val data = value["data"].asMap()
        when (state) {
            1 -> {
                val errorType = data.getInt("error_type")
                val errorMsg = data.getString("error_msg")
                if (errorType == 1) {
                    setNicknameErrorText(errorMsg)
                } else if (errorType == 2) {
                    setNumberErrorText(errorMsg)
                }
                setInviteUserBtnEnable(!binding.phoneNumberInput.text.isNullOrEmpty())
            }
            2 -> {
                setNicknameErrorText("")
                setNumberErrorText("")
                binding.nicknameInput.setText("")
                // Setting null text fires the watcher, which resets phoneNumber, hides the delete
                // key and re-evaluates the button before the explicit recompute below.
                binding.phoneNumberInput.setText(null)
                binding.phoneNumberInput.requestFocus()
                setInviteUserBtnEnable(!binding.phoneNumberInput.text.isNullOrEmpty())
            }
            4 -> setInviteUserBtnEnable(false)
            5 -> setNumberErrorText(data.getString("error_msg"))
            6 -> setInviteUserBtnEnable(true)
            7 -> changeDialProcess(DialProcess.InputExtensionStage, data)
            8 -> changeDialProcess(DialProcess.InputMainCallStage, data)
            10 -> {
                setNumberErrorText(data.getString("error_msg"))
                setInviteUserBtnEnable(false)
            }
            11 -> {
                setNumberErrorText("")
                binding.phoneNumberInput.clearFocus()
            }
        }
    }
    /* --------------- view model end ----------- */

    override fun onViewModelAttached(vm: StatefulViewModel) {
        // Sends a boolean true event as soon as a view model is attached, before any user action.
        super.onViewModelAttached(vm)
        viewModel.handle(349656537, Variant.ofBoolean(true))
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
        // Dismisses the loading indicator on stop, so it is not left showing if the picker never
        // called back.
        if (event == Lifecycle.Event.ON_STOP) {
            (activity as BaseActivity).dismissLoading()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // initView runs only from here, so the listeners are wired when this view is inflated from
        // a layout file.
        initView()
    }

    /**
     * 输入框有焦点时收起拨号盘
     */
    fun checkEditTextFocusable() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "number focus: ${binding.phoneNumberInput.isFocused}, name focus: ${binding.nicknameInput.isFocused}", null, "PSTNDialInviteActivity.kt", "checkEditTextFocusable", 902)
        // Public check for callers: if either input has focus, the dial pad is hidden, and the
        // view model is told only when it was really showing.
        if (binding.phoneNumberInput.isFocused || binding.nicknameInput.isFocused) {
            if (setKeyboardVisible(false)) {
                viewModel.handle(627208616)
            }
        }
    }

}
