/*
 * Drives a screen where the user enters a rooms code, or taps a nearby Bluetooth device, to join a
 * meeting. Each input is sent to a stateful view model as a numbered event, and the view redraws
 * from the maps that view model pushes to the @VMProperty methods. Every submission goes through
 * submitRoomsCode, which packs a code, an input mode and the current password into one map. The
 * view model answers with a loading state, error text, a password dialog request or a navigation
 * map that opens the in-meeting activity. The fields inputMode, bluetoothDeviceData and password
 * carry state between these callbacks, so a password retry resends whichever code source was
 * chosen last. Setup runs in onFinishInflate, and the keyboard listener lives only between attach
 * and detach.
 */
package com.tencent.wemeet.module.screenshare.view

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle

import app.screenshare.binding.RoomsMeetingSettingBinding

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.screenshare.R
import com.tencent.wemeet.module.screenshare.activity.RoomsMeetingSettingActivity
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.BundleOptions
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.Variant.Map
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.CastCodeEditText
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen
import com.tencent.wemeet.sdk.meeting.premeeting.join.view.JoinPwdInputDialog
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.provider.watchShared
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.KeyboardHeightListener
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.util.SoftInputKeyboardHelper
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo

import org.greenrobot.eventbus.EventBus

import app.torvirio.getBaseActivity

import app.flowprovider.StateFlowProvider

import app.model.ScreenShareSizeProvider

import binding2.ThrottledClickSpan

import kotlin.math.sqrt

/**
 * The view is its own click listener and keyboard-height listener, so a single onClick serves
 * every throttled button.
 */
@WemeetModule(name = "screen_share")
class RoomsMeetingSettingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, View.OnClickListener,
    KeyboardHeightListener {

    /**
     * Set from the activity intent when the view model attaches; null when the activity was
     * started without extras.
     */
    private var intentExtras: Map? = null
    /**
     * A copy of the last UI map received in onReceivedUiData.
     */
    private var uiData: Map? = null
    /**
     * Read by submitRoomsCode to choose between the typed code and the saved Bluetooth device
     * code; null until a submission path sets it.
     */
    private var inputMode: RoomsCodeInputMode? = null
    /**
     * Saved on a Bluetooth icon tap and kept afterwards; submitRoomsCode reads it only while
     * inputMode is Bluetooth.
     */
    private var bluetoothDeviceData: Map? = null
    /**
     * One dialog instance is reused for every password prompt, so the text watcher added in init
     * stays attached across prompts.
     */
    private val passwordDialog: JoinPwdInputDialog = JoinPwdInputDialog(getContext())
    /**
     * Sent with every submission; empty until the dialog's confirm button copies the typed
     * password, and cleared again when the view model hides the dialog.
     */
    private var password: String = ""
    /**
     * Holds the rooms_code extra from the launching intent.
     */
    private var roomsCode: String = ""
    /**
     * Inflated with this layout as parent and attached at once during construction, so the child
     * views exist before onFinishInflate runs.
     */
    val binding = RoomsMeetingSettingBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        passwordDialog.addTextChangedListener(object : JoinPwdInputDialog.OutsideTextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val map = Variant.newMap()
                // Every password edit goes to the view model trimmed, and a null Editable is sent
                // as an empty string; for example " ab12 " arrives as "ab12".
                map.set("InputRoomsCodeOnPasswordTextChangedFields_kStringPassword", (editable?.toString() ?: "").trim())
                getViewModel().handle(476767, map)
            }
        })

    }


    /**
     * Counts the device as a pad when the system screen layout is LARGE or bigger, or when the
     * physical diagonal reaches 7 inches.
     */
    fun isPadDevice(context: Context): Boolean {
        val isLagePad = (AppGlobals.application.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val defaultDisplay = wm.defaultDisplay
        val dm = DisplayMetrics()
        defaultDisplay.getMetrics(dm)
        // Pixels divided by dots per inch give inches per side. For example, 1080 x 1920 px at 400
        // dpi gives 2.7 and 4.8 inches and a diagonal of about 5.5, so without a large layout the
        // result is false.
        val x: Double = Math.pow((dm.widthPixels / dm.xdpi).toDouble(), 2.0)
        val y: Double = Math.pow((dm.heightPixels / dm.ydpi).toDouble(), 2.0)
        val diagonalInch = sqrt(x + y) // 屏幕尺寸
        return isLagePad || diagonalInch >= 7.0

    }

    /**
     * The numeric values are what submitRoomsCode sends to the view model as the input mode.
     */
    enum class RoomsCodeInputMode(val value: Int) {
        Input(1),
        Ultrasonic(2),
        Bluetooth(3),
    }

    /**
     * Constant view model type ID that this view reports to the MVVM framework.
     */
    override val viewModelType get(): Int {
        return 1116812768
    }

    override val viewParams get(): Variant {
        return super.viewParams
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
    }

    override fun onAttachedToWindow() {
        // Keyboard height observation is registered only when the host is an AppCompatActivity;
        // onDetachedFromWindow stops it for the same activity.
        super.onAttachedToWindow()
        (getActivity() as? AppCompatActivity)?.let { SoftInputKeyboardHelper.addListener(it, this) }
    }

    @VMProperty(name = 234690)
    fun onBleAuthorizeGuideShow(show: Boolean) {
        // Only the hide case does any work; a true value returns at once.
        if (show) {
            return
        }
        // Hard cast, so the host must be RoomsMeetingSettingActivity or this throws
        // ClassCastException.
        val supportFragmentManager = (getActivity() as RoomsMeetingSettingActivity).supportFragmentManager
        val transaction = supportFragmentManager.beginTransaction()
        // Every visible guide fragment is removed in one transaction, and focus is rescheduled
        // once per removed fragment; the commit runs even when no fragment matched.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is NearbyBleAuthorizeGuideFragment && fragment.isVisible) {
                transaction.remove(fragment)
                scheduleCastCodeFocus()
            }
        }
        transaction.commit()
    }

    @VMProperty(name = 727554)
    fun doNavigationInternal(newValue: Map) {
        // Finishes this screen, then opens the in-meeting activity with the meeting item map the
        // view model supplied, converted to a Bundle.
        getActivity().finish()
        getActivity().startActivity(Intent(getActivity(), ModuleBase.inMeetingActivityClass).apply {
            putExtra(
                "meetingItem",
                newValue.get("InputRoomsCodeActionCompleteFields_kPtrMeetingItem")
                    .asMap().toBundle(BundleOptions(true))
            )
            // The join-with-rooms-code flag comes from the is_rooms_meeting_type entry of that
            // same meeting item map.
            putExtra(
                "is_join_with_rooms_code",
                newValue.get("InputRoomsCodeActionCompleteFields_kPtrMeetingItem")
                    .asMap().getBoolean("is_rooms_meeting_type")
            )

            putExtra(InMeetingScreen.KEYS.keyNeedJoin, false)
        })
    }


    override fun onClick(v: View) {
        when (v.id) {
            // Typed-code submission forces Input mode, so a device picked earlier does not replace
            // the typed code.
            R.id.btnRoomsMeetingJoin -> {
                inputMode = RoomsCodeInputMode.Input
                hideKeyboard()
                submitRoomsCode()
            }
            R.id.ibClearCastCode -> {
                binding.etMeetingCode.setText("")
            }
            // Sends the same event as openCastGuide and differs only in the from value.
            R.id.bvCastGuideTextLink -> {
                val map = Variant.newMap()
                map.set("from", "input_rooms_code")
                getViewModel().handle(539116, map)
            }
            R.id.bvCastGuideText -> {
                hideKeyboard()
                getViewModel().handle(175486)
            }
            R.id.bvScreenShareGuideText -> {
                hideKeyboard()
                getViewModel().handle(307611)
            }
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (getActivity() as? AppCompatActivity)?.let { SoftInputKeyboardHelper.stopObserving(it) }
    }


    override fun onFinishInflate() {
        super.onFinishInflate()

        // Every button shares onClick, and each is throttled with a 1000 ms window against rapid
        // repeat taps.
        binding.btnRoomsMeetingJoin.setOnThrottleClickListener(this, 1000)
        binding.ibClearCastCode.setOnThrottleClickListener(this, 1000)
        binding.bvCastGuideText.setOnThrottleClickListener(this, 1000)
        binding.bvCastGuideTextLink.setOnThrottleClickListener(this, 1000)
        binding.bvScreenShareGuideText.setOnThrottleClickListener(this, 1000)

        binding.settingHeader.setLeftOnlyTextColor(ContextCompat.getColor(getContext(), UtilR.color.wm_color_text_primary))

        binding.deviceRecyclerContainer.screenShareDevicesRecyclerView.setOnRoomsShareIconClickListener(object :
            ScreenShareDevicesRecyclerView.RoomsShareIconClickListener {
            // A device icon tap switches to Bluetooth mode and submits at once. The map is copied
            // because submitRoomsCode and later password retries read it after this callback
            // returns.
            override fun onIconClick(data: Map) {
                hideKeyboard()
                inputMode = RoomsCodeInputMode.Bluetooth
                bluetoothDeviceData = data.copy()
                submitRoomsCode()
            }
        })
        binding.deviceRecyclerContainer.screenShareDevicesRecyclerView.setOnRoomsShareListViewVisibilityListener(object :
            ScreenShareDevicesRecyclerView.RoomsShareListViewVisibilityListener {
            // Swaps the list background between the normal and transparent drawables as the device
            // list shows or hides.
            override fun onVisibilityChanged(visibility: Boolean) {
                if (visibility) {
                    binding.deviceRecyclerContainer.screenShareDevicesBackgroudView.setBackground(
                        ContextCompat.getDrawable(context, R.drawable.wm_screen_share_bg_devices_recycler_view_normal)
                    )
                } else {
                    binding.deviceRecyclerContainer.screenShareDevicesBackgroudView.setBackground(
                        ContextCompat.getDrawable(context, R.drawable.wm_screen_share_bg_devices_recycler_view_trans)
                    )
                }
            }
        })


        watchShared(
            ProviderRegistry.ServiceLocator(StateFlowProvider::class.java)
                .resolve(getBaseActivity()) as StateFlowProvider, getViewModelScope()
        ) {}

        binding.requestPermissionsView.setOnContainerUIDataListener(object :
            ScreenShareDevicesRequestPermissionsView.ContainerUIDataListener {
            override fun onVisibilityChanged(visibility: Boolean) {
            }

            override fun onPermissionTypeChanged(permissionType: Int) {
                // Both permission type pairs only close the keyboard; other types are ignored.
                when (permissionType) {
                    10022, 10023 -> {
                        hideKeyboard()

                    }
                    10024, 10025 -> {
                        hideKeyboard()
                    }
                    else -> {

                    }
                }
            }
        })

        // Runs last in setup: the clear button is set from the current text, the field listeners
        // are installed, and focus follows after scheduleCastCodeFocus's 250 ms delay.
        updateClearButton()
        initCastCodeEditText()
        scheduleCastCodeFocus()
    }

    /**
     * Only logs the new height, orientation and pad check; the layout is not changed here.
     */
    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "onKeyboardHeightChanged: height = $height orientation = $orientation isPad = ${isPadDevice(context)}",
            null, "RoomsMeetingSettingView.kt", "onKeyboardHeightChanged", 103
        )
    }

    @VMProperty(name = 447514)
    fun onLoadingState(newValue: Map) {
        val isLoading =
            newValue.getBoolean("InputRoomsCodeInputRoomsLoadingStatusChangeFields_kBooleanLoadingStatus")
        // While loading, the join button shows progress and is disabled. The editor Done handler
        // checks isEnabled, so Enter is ignored too until loading ends.
        binding.btnRoomsMeetingJoin.setProgressEnable(isLoading)
        binding.btnRoomsMeetingJoin.isEnabled = !isLoading
    }

    @VMProperty(name = 523547)
    fun onPwdDialogUI(data: Map) {
        val show = data.getBoolean("InputRoomsCodeRoomsPwdDialogUIFields_kBooleanDialogVisible")
        // In the hide case the dialog is dismissed and the stored password is cleared, so the next
        // submission sends an empty password.
        if (!show) {
            passwordDialog.dismiss()
            password = ""
            return
        }

        val dialog = passwordDialog
        dialog.setTitle(data.getString("InputRoomsCodeRoomsPwdDialogUIFields_kStringDialogTitle"))
        dialog.setHint(data.getString("InputRoomsCodeRoomsPwdDialogUIFields_kStringDialogEdittextHint"))

        // Confirm copies the typed password and resubmits with the current inputMode, so a
        // Bluetooth attempt is retried with the device code, not the typed one.
        dialog.positiveBtn(data.getString("InputRoomsCodeRoomsPwdDialogUIFields_kStringDialogPositiveText"), false) { _, _ ->
            password = dialog.getPassword()
            submitRoomsCode()
        }
        // Cancel only notifies the view model; the dialog stays open until a later update arrives
        // with visible set to false.
        dialog.negativeBtn(data.getString("InputRoomsCodeRoomsPwdDialogUIFields_kStringDialogNegativeText")) { _, _ ->
            getViewModel().handle(123116)
        }
        dialog.setErrorHint(data.getString("InputRoomsCodeRoomsPwdDialogUIFields_kStringDialogErrPwd"))
        dialog.setErrorHintVisibility(data.getBoolean("InputRoomsCodeRoomsPwdDialogUIFields_kBooleanDialogErrPwdVisible"))
        dialog.positiveBtnEnable(data.getBoolean("InputRoomsCodeRoomsPwdDialogUIFields_kBooleanDialogPositiveEnable"))
        dialog.negativeBtnEnable(data.getBoolean("InputRoomsCodeRoomsPwdDialogUIFields_kBooleanDialogNegativeEnable"))
        dialog.setLoading(data.getBoolean("InputRoomsCodeRoomsPwdDialogUIFields_kBooleanDialogLoadingVisible"))
        // Updates reuse an open dialog: show() runs only when the dialog is hidden, but focus is
        // requested on every update.
        if (!passwordDialog.isShowing()) {
            dialog.show()
        }
        dialog.passwordRequestFocus()
    }

    @VMProperty(name = 149161)
    fun onReceivedUiData(newValue: Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data:$newValue", null, "RoomsMeetingSettingView.kt", "onReceivedUiData", 338)
        val joinHeader = binding.settingHeader
        joinHeader.setLeftOnlyText(newValue.getString("InputRoomsCodeUiDataFields_kStringButtonCancel"))
        joinHeader.setLeftOnlyTextColor(ContextCompat.getColor(joinHeader.context, UtilR.color.wm_color_text_primary))
        joinHeader.setLeftOnlyTextSize(DimenUtil.getDimen(BaseR.dimen.schedule_common_text_size))
        // The header's left text acts as cancel: it notifies the view model and then finishes the
        // activity.
        joinHeader.setLeftClickListener {
            getViewModel().handle(903110)
            getActivity().finish()
        }
        joinHeader.setRightTextImage(0)
        uiData = newValue.copy()
        binding.tipsText.text = newValue.getString("InputRoomsCodeUiDataFields_kStringSubtitle")
        binding.btnRoomsMeetingJoin.setText(newValue.getString("InputRoomsCodeUiDataFields_kStringButtonOk"))
        binding.subTipsText.text = newValue.getString("InputRoomsCodeUiDataFields_kStringTitle")


        val freeTrialString = newValue.getString("InputRoomsCodeUiDataFields_kStringRoomsGuideDesc") + newValue.getString("InputRoomsCodeUiDataFields_kStringButtonRoomsFreeTrial") + ">"
        val spannableString = SpannableString(freeTrialString)
        spannableString.setSpan(context?.let {
            ThrottledClickSpan(it, clickAction = {
                getViewModel().handle(161894)
            })
        }, spannableString.length - 5, spannableString.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val c = ContextCompat.getColor(context!!, BaseR.color.schedule_meeting_type_selected)
        spannableString.setSpan(ForegroundColorSpan(c), spannableString.length - 5, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The link view shows the bare free-trial label from the same map.
        binding.bvCastGuideText.text = newValue.getString("InputRoomsCodeUiDataFields_kStringButtonRoomsVideoIntroduce")
        binding.bvCastGuideTextLink.text = newValue.getString("InputRoomsCodeUiDataFields_kStringButtonRoomsFreeTrial")
        binding.bvScreenShareGuideText.text = newValue.getString("InputRoomsCodeUiDataFields_kStringHowToScreenGuideText")
        // The guide section is visible only when the show-introduce flag is true.
        binding.meetingGuideLayout.visibility = if (!newValue.getBoolean("InputRoomsCodeUiDataFields_kBooleanShowIntroduce")) GONE else VISIBLE


    }

    @VMProperty(name = 343661)
    fun onRoomsAutoStartCast(data: Map) {
        // Only fills the code field; unlike the intent path in onViewModelAttached, nothing is
        // submitted here.
        val code = data.getString("InputRoomsCodeUpdateRoomsCodeFields_kStringRoomsCode")
        binding.etMeetingCode.setText(code)
    }

    @VMProperty(name = 403494)
    fun onRoomsPasswordLetterEnable(data: Map) {
        passwordDialog.apply {
            // Applies the view model's regular expression filter and letter switch to the dialog's
            // password field.
            setPasswordInputFilter(data.getString("InputRoomsCodeRoomsPasswordFilterLetterFields_kStringMatchRegular"))
            setSupportLetter(data.getBoolean("InputRoomsCodeRoomsPasswordFilterLetterFields_kBooleanEnLetterEnable"))
        }

    }

    @VMProperty(name = 969720)
    fun onShowGuideDialog(data: Map) {
        val show = data.getBoolean("InputRoomsCodeCodeGuideDialogFields_kBooleanShowGuideDialog")
        // A true flag posts a new ScreenShareSizeProvider on the default EventBus; false does
        // nothing.
        if (show) {
            EventBus.getDefault().post(ScreenShareSizeProvider())
        }
    }


    override fun onStateChange(data: StatefulData) {
        super.onStateChange(data)
    }


    override fun onStatelessInit(data: Map) {
        super.onStatelessInit(data)
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Any touch that reaches this layout itself, and is not consumed by a child, closes the
        // keyboard before default handling.
        KeyboardUtil.hideKeyboard(this)
        return super.onTouchEvent(event)
    }

    @VMProperty(name = 706553)
    fun onUpdateCastCodeErrorUIInfo(data: Map) {
        logInfo(data.toString(), "RoomsMeetingSettingView.kt", "onUpdateCastCodeErrorUIInfo", 451)
        val showErrorCode =
            data.getBoolean("InputRoomsCodeUpdateCastCodeErrorUIInfoFields_kBooleanShowErrorCode")
        // When shown, the error text becomes visible, the field gets the error background and the
        // message is built by showCastCodeError. Otherwise both go back to normal, and the old
        // error text is kept but hidden.
        if (showErrorCode) {
            val errorMessage =
                data.getString("InputRoomsCodeUpdateCastCodeErrorUIInfoFields_kStringCastCodeErrorMsg")
            val errorGuideLink =
                data.getString("InputRoomsCodeUpdateCastCodeErrorUIInfoFields_kStringCodeErrorGuideLink")
            binding.errorInfoText.visibility = VISIBLE
            binding.etMeetingCode.setBackgroundResource(UtilR.drawable.wm_shape_cast_edit_error)
            showCastCodeError(errorMessage, errorGuideLink)
        } else {
            binding.errorInfoText.visibility = GONE
            binding.etMeetingCode.setBackgroundResource(UtilR.drawable.wm_shape_cast_edit)
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Runs when the view model is attached, because submitRoomsCode needs it.
        intentExtras = getActivity().intent.extras?.toVariant()
        val extras = intentExtras
        // Null extras, a missing key or an empty code all skip auto submission. A non-empty code
        // is filled in and submitted in Input mode with the password still empty.
        if (extras != null && extras.has("rooms_code")) {
            roomsCode = extras.getString("rooms_code")
            if (roomsCode.length > 0) {
                binding.etMeetingCode.setText(roomsCode)
                inputMode = RoomsCodeInputMode.Input
                submitRoomsCode()
            }
        }
    }

    fun hideKeyboard() {
        KeyboardUtil.hideKeyboard(this)
    }

    /**
     * Sends the same event as the guide link in onClick, tagged cast_guide instead of
     * input_rooms_code.
     */
    fun openCastGuide() {
        val map = Variant.newMap()
        map.set("from", "cast_guide")
        getViewModel().handle(539116, map)
    }

    fun openFreeTrial() {
        getViewModel().handle(161894)
    }

    /**
     * Uses a different event ID from the screen-share guide button handled in onClick.
     */
    fun openShareGuide() {
        getViewModel().handle(992653)
    }

    private fun submitRoomsCode() {
        val code = binding.etMeetingCode.getCastCode().toString()
        val map = Variant.newMap()
        map.set("InputRoomsCodeQueryCastMeetingFields_kStringRoomsCode", code)
        // By default the field's code is sent with mode Input (1). Only Bluetooth mode with a
        // saved device replaces both, with the device's code entry and 3. For example, typed
        // "123456" followed by a device tap whose code is "778899" sends "778899" and 3.
        map.set("InputRoomsCodeQueryCastMeetingFields_kIntegerRoomsCodeInputMode", RoomsCodeInputMode.Input.value)
        val deviceData = bluetoothDeviceData
        if (inputMode == RoomsCodeInputMode.Bluetooth && deviceData != null) {
            map.set("InputRoomsCodeQueryCastMeetingFields_kStringRoomsCode", deviceData.getString("code"))
            map.set("InputRoomsCodeQueryCastMeetingFields_kIntegerRoomsCodeInputMode", RoomsCodeInputMode.Bluetooth.value)
        }
        // The password is attached to every submission, empty when no dialog has been confirmed.
        map.set("InputRoomsCodeQueryCastMeetingFields_kStringRoomsPassword", password)
        getViewModel().handle(247972, map)
    }

    private fun updateClearButton() {
        binding.ibClearCastCode.visibility =
            if (binding.etMeetingCode.text?.isNotEmpty() == true) View.VISIBLE else View.GONE
        // Focus is requested on every call, which includes every code change through the input
        // listener.
        binding.etMeetingCode.requestFocus()
    }

    private fun initCastCodeEditText() {
        // Default label only; onReceivedUiData later replaces it with the view model's OK text.
        binding.btnRoomsMeetingJoin.setText(context.getString(BaseR.string.ok))

        binding.etMeetingCode.setInputListener(object : CastCodeEditText.InputListener {
            override fun onCodeChanged(castCode: String, completed: Boolean) {
                // Each code change refreshes the clear button and turns off any progress indicator
                // on the join button.
                updateClearButton()
                binding.btnRoomsMeetingJoin.setProgressEnable(false)
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "setInputListener text: $castCode isEnabled: $isEnabled",
                    null, "RoomsMeetingSettingView.kt", "inputChanged", 283
                )
            }
        })

        binding.etMeetingCode.setOnKeyListener { _, keyCode, event ->
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "setOnKeyListener keyCode: $keyCode action: $event.action",
                null, "RoomsMeetingSettingView.kt", "initCastCodeEditText\$lambda\$6", 287
            )
            // The listener only logs, and returning false lets keys continue to the field's own
            // handling.
            false
        }

        binding.etMeetingCode.setOnEditorActionListener { _, actionId, event ->
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "actionId: $actionId isEnabled: $isEnabled",
                null, "RoomsMeetingSettingView.kt", "initCastCodeEditText\$lambda\$9", 291
            )
            // Accepts the IME Done action or a hardware Enter key-up; anything else returns false
            // so the default editor action runs.
            if (!((actionId == EditorInfo.IME_ACTION_DONE) || ((event != null) && (event.keyCode == KeyEvent.KEYCODE_ENTER) && (event.action == KeyEvent.ACTION_UP)))
            ) {
                return@setOnEditorActionListener false
            }

            // Submits only while the join button is enabled, meaning not loading. Returning true
            // consumes the action; false passes it on.
            if (binding.btnRoomsMeetingJoin.isEnabled) {
                inputMode = RoomsCodeInputMode.Input
                submitRoomsCode()
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "dispatchKeyEvent keyCode: $event.keyCode action: $event.action",
            null, "RoomsMeetingSettingView.kt", "dispatchKeyEvent", 273
        )
        return super.dispatchKeyEvent(event)
    }

    /**
     * Builds "message link" with a single space between the two parts.
     */
    private fun showCastCodeError(errorMsg: String, errorGuideLink: String) {
        val ssb = SpannableStringBuilder()
        ssb.append(errorMsg)
        ssb.append(" ")
        ssb.append(errorGuideLink)
        //链接文字起始位置
        val start = errorMsg.length + 1
        //链接文字终止位置
        val end = start + errorGuideLink.length

        val textColorSpan =
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context, UtilR.color.wm_color_text_septenary
                )
            )
        // The click span and the color span share one range. With EXCLUSIVE_INCLUSIVE, text
        // inserted at the end joins both spans, but text inserted at the start does not.
        ssb.setSpan(CastCodeErrorLinkSpan(textColorSpan, this, ssb, start, end, errorGuideLink), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        ssb.setSpan(textColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        binding.errorInfoText.text = ssb
        // ClickableSpan taps reach onClick only with LinkMovementMethod set on the text view.
        binding.errorInfoText.movementMethod = LinkMovementMethod.getInstance()
    }

    fun scheduleCastCodeFocus() {
        // Posted on the field with a 250 ms delay; called from onFinishInflate and after guide
        // fragment removal.
        binding.etMeetingCode.postDelayed({ focusCastCodeInput() }, 250L)
    }

    private fun focusCastCodeInput() {
        binding.etMeetingCode.requestFocus()
        // Focus must be on the field before showKeyboard so the keyboard targets it.
        KeyboardUtil.showKeyboard(binding.etMeetingCode)
    }

    /**
     * Keeps the builder, the color span and the link range, so a click can restyle and rewrite the
     * same stretch of error text.
     */
    class CastCodeErrorLinkSpan(
        private val span: ForegroundColorSpan,
        private val view: RoomsMeetingSettingView,
        private val builder: SpannableStringBuilder,
        private val start: Int,
        private val end: Int,
        private val errorGuideLink: String,
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            logInfo("onSpanCastCodeErrorUIInfo---->click", "RoomsMeetingSettingView.kt", "onClick", 476)
            // The original color span is swapped for a new one of the same color over the same
            // range. Replacing start..end with text of equal length keeps that range valid, and
            // the builder is set back on the text view before the view model is notified.
            builder.removeSpan(span)
            builder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        view.context, UtilR.color.wm_color_text_septenary
                    )
                ), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            builder.replace(start, end, errorGuideLink)
            view.binding.errorInfoText.text = builder
            view.getViewModel().handle(1094815)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The underline is turned off; the link color comes from the separate
            // ForegroundColorSpan.
            ds.isUnderlineText = false
        }
    }


}
