/*
 * Guides the user through granting Bluetooth-related permissions, driven entirely by a view model.
 * The view model sets properties through the VMProperty methods: initUIData builds the guide text
 * with a tappable tail, initContainerUIData reports visibility to a container listener,
 * requestPermission runs a location or Bluetooth permission request, and onRouterBluetoothSettings
 * opens the system Bluetooth settings. User actions go back to the view model as integer codes
 * through handle: a link tap, the close button and each permission result. A Bluetooth state
 * receiver is registered when the view model attaches and unregistered when it detaches, so
 * adapter state changes reach the view model only while attached.
 */
package com.tencent.wemeet.module.screenshare.view

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

import app.screenshare.binding.PermissionsGuideBinding

import com.tencent.qmethod.pandoraex.monitor.ReceiverMonitor
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.screenshare.R
import com.tencent.wemeet.module.screenshare.activity.RoomsMeetingSettingActivity
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.RequestBluetoothPermissionsView

@WemeetModule(name = "screen_share")
class ScreenShareDevicesRequestPermissionsView constructor(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel>,
    View.OnClickListener,
    LifecycleObserver {

    /**
     * Optional; set through setOnContainerUIDataListener, and while it is null, visibility and
     * permission-type callbacks are dropped.
     */
    private var containerUIDataListener: ContainerUIDataListener? = null

    /**
     * The MVVM framework uses this value to pick which view model to bind to this view.
     */
    override val viewModelType get(): Int {
        return 513104236
    }

    override val viewParams get(): Variant {
        return super<MVVMView>.viewParams
    }

    private val binding: PermissionsGuideBinding

    init {
        (context as? AppCompatActivity)?.lifecycle?.addObserver(this)
        // attachToParent is true, so the inflated layout's views become children of this
        // ConstraintLayout.
        binding = PermissionsGuideBinding.inflate(LayoutInflater.from(context), this, true)
    }


    @VMProperty(name = 147385)
    @SuppressLint("SetTextI18n")
    fun initContainerUIData(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[screen_share_rooms_ble] data: $data", null,
            "ScreenShareDevicesRequestPermissionsView.kt", "initContainerUIData", 89)
        // Only the visibility flag is used from this map; it goes to the container listener and
        // does not change this view.
        containerUIDataListener?.onVisibilityChanged(
            data.getBoolean("ScreenShareScanDevicesPermissionViewModelInitContainerUIDataFields_kBooleanIsVisible")
        )
    }

    @VMProperty(name = 642776)
    @SuppressLint("SetTextI18n")
    fun initUIData(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[screen_share_rooms_ble] data: $data", null,
            "ScreenShareDevicesRequestPermissionsView.kt", "initUIData", 100)
        /**
         * 拼接蓝牙权限引导文案，并给后半段文字加上点击事件和颜色
         */
        val spannableString = SpannableStringBuilder()
        // The text is the guide string, then one space, then the action string; only the action
        // string becomes tappable.
        spannableString.append(data.getString("ScreenShareScanDevicesPermissionViewModelInitUIDataFields_kStringBlePermissionGuideContextText"))
        spannableString.append(" ")
        spannableString.append(data.getString("ScreenShareScanDevicesPermissionViewModelInitUIDataFields_kStringBlePermissionDoContextText"))

        // The +1 skips the separating space. For example, a guide text "abc" (length 3) and an
        // action text "go" (length 2) give "abc go", and the span covers 4 to 6, which is exactly
        // "go".
        val guideEndIndex =
            data.getString("ScreenShareScanDevicesPermissionViewModelInitUIDataFields_kStringBlePermissionGuideContextText").length + 1
        val doStartIndex = guideEndIndex
        val doEndIndex = guideEndIndex +
            data.getString("ScreenShareScanDevicesPermissionViewModelInitUIDataFields_kStringBlePermissionDoContextText").length

        // 1、处理点击事件；2、去除点击事件时文本的下划线
        val toRequestPermission = object : ClickableSpan() {
            override fun onClick(view: View) {
                // A tap reaches the view model only while it is attached; otherwise the tap is
                // ignored.
                if (isViewModelAttached()) {
                    getViewModel().handle(327862)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The parent call applies the default link styling, and then only the underline is
                // removed.
                ds.isUnderlineText = false
            }
        }
        // With SPAN_EXCLUSIVE_INCLUSIVE, text added at the span's end would extend the span, but
        // text added at its start would not.
        spannableString.setSpan(toRequestPermission, doStartIndex, doEndIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_color_text_septenary)),
            doStartIndex,
            doEndIndex,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        binding.permissionsGuideTitle.setText(spannableString)
        // Without LinkMovementMethod the TextView does not send taps to the ClickableSpan, and the
        // link would be inert.
        binding.permissionsGuideTitle.movementMethod = LinkMovementMethod.getInstance()

        // This hides the whole guide container, not just the title text.
        if (data.getBoolean("ScreenShareScanDevicesPermissionViewModelInitUIDataFields_kBooleanIsVisible")) {
            binding.permissionsGuide.visibility = View.VISIBLE
        } else {
            binding.permissionsGuide.visibility = View.GONE
        }
        // The close button gets its listener only here, so close taps do nothing until initUIData
        // has run.
        binding.requestPermissionsClose.setOnClickListener(this)
    }


    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super<MVVMView>.onActivityLifecycleEvent(event)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Only the close button id is handled; clicks from any other view fall through.
            R.id.mRequestPermissionsClose -> {
                getViewModel().handle(391239)
            }
        }
    }


    @VMProperty(name = 1093715)
    fun onRouterBluetoothSettings(value: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[screen_share_rooms_ble] open bluetooth settings value=$value", null,
            "ScreenShareDevicesRequestPermissionsView.kt", "onRouterBluetoothSettings", 188)
        // Settings open only when the host activity is a RoomsMeetingSettingActivity; other hosts
        // are silently skipped.
        try {
            (context.asActivity() as? RoomsMeetingSettingActivity)?.startActivity(
                Intent(
                    Settings.ACTION_BLUETOOTH_SETTINGS
                )
            )
        } catch (e: Exception) {
            // A failure to start settings, for example when no activity handles the intent, is
            // logged and not rethrown.
            LoggerHolder.log(3, LogTag.DEFAULT.name, "xcast_ble open bluetooth settings failed, error=${e.message}", null,
                "ScreenShareDevicesRequestPermissionsView.kt", "onRouterBluetoothSettings", 192)
        }
    }

    override fun onStateChange(map: Variant.Map) {
        super<MVVMView>.onStateChange(map)
    }

    override fun onStatelessInit(map: Variant.Map) {
        super<MVVMView>.onStatelessInit(map)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<MVVMView>.onViewModelAttached(vm)
        // Registration here pairs with the unregister in onViewModelDetached, which keeps the
        // receiver alive exactly as long as a view model is attached.
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        ReceiverMonitor.registerReceiver(context, bluetoothStateReceiver, filter)
    }

    override fun onViewModelCreated(model: StatefulViewModel) {
        super<MVVMView>.onViewModelCreated(model)
    }

    override fun onViewModelDestroyed() {
        super<MVVMView>.onViewModelDestroyed()
    }

    override fun onViewModelDetached() {
        super<MVVMView>.onViewModelDetached()
        ReceiverMonitor.unregisterReceiver(context, bluetoothStateReceiver)
    }

    override fun onViewModelTaken() {
        super<MVVMView>.onViewModelTaken()
    }

    override fun onViewModelVisibilityChanged(visible: Boolean) {
        super<MVVMView>.onViewModelVisibilityChanged(visible)
    }

    override fun onViewTreeInflated() {
        super<MVVMView>.onViewTreeInflated()
    }

    @VMProperty(name = 193798)
    fun requestPermission(data: Variant) {
        // The type is read once and reported to the container listener before the request is
        // dispatched below.
        val type = data.asMap().getInt("ScreenShareScanDevicesPermissionViewModelRequestPermissionFields_kIntegerPermissionType")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[screen_share_rooms_ble] data: $data", null,
            "ScreenShareDevicesRequestPermissionsView.kt", "requestPermission", 140)
        // The container hears the type even when it falls into the else branch and no request is
        // made.
        containerUIDataListener?.onPermissionTypeChanged(type)
        when (data.asMap().getInt("ScreenShareScanDevicesPermissionViewModelRequestPermissionFields_kIntegerPermissionType")) {
            // Types 10022 and 10023 start a location permission request, and 10024 and 10025 start
            // a Bluetooth permission request.
            10022,
            10023 -> {
                (context.asActivity() as? BaseActivity)?.let {
                    findViewById<RequestBluetoothPermissionsView>(R.id.mRequestBluetoothPermissionsView).requestLocationPermission {
                        // A result that arrives after the view model detached is discarded.
                        if (isViewModelAttached()) {
                            val results = Variant.newMap()
                            results["ScreenShareScanDevicesPermissionViewModelRequestPermissionResultFields_kIntegerPermissionType"] = type
                            // The callback's boolean is true when granted; it is sent as IsAllowed
                            // and its negation as IsDenied, together with the original type.
                            results["ScreenShareScanDevicesPermissionViewModelRequestPermissionResultFields_kBooleanIsDenied"] = !it
                            results["ScreenShareScanDevicesPermissionViewModelRequestPermissionResultFields_kBooleanIsAllowed"] = it
                            getViewModel().handle(
                                341923,
                                results
                            )
                        }
                    }
                }
            }

            10024,
            10025 -> {
                (context.asActivity() as? BaseActivity)?.let {
                    // Same result reporting as the location branch, but it goes through the
                    // Bluetooth permission request of the same child view.
                    findViewById<RequestBluetoothPermissionsView>(R.id.mRequestBluetoothPermissionsView).requestBluetoothPermission(false, false) {
                        if (isViewModelAttached()) {
                            val results = Variant.newMap()
                            results["ScreenShareScanDevicesPermissionViewModelRequestPermissionResultFields_kIntegerPermissionType"] = type
                            results["ScreenShareScanDevicesPermissionViewModelRequestPermissionResultFields_kBooleanIsDenied"] = !it
                            results["ScreenShareScanDevicesPermissionViewModelRequestPermissionResultFields_kBooleanIsAllowed"] = it
                            getViewModel().handle(
                                341923,
                                results
                            )
                        }
                    }
                }
            }

            else -> {
                // An unrecognised type is only logged; no request is made and the view model gets
                // no result.
                LoggerHolder.log(3, LogTag.DEFAULT.name, "[screen_share_rooms_ble] requestPermission invalid type = $type", null,
                    "ScreenShareDevicesRequestPermissionsView.kt", "requestPermission", 181)
            }
        }
    }


    /**
     * Replaces any listener set before; only one container listener is kept.
     */
    fun setOnContainerUIDataListener(listener: ContainerUIDataListener) {
        this.containerUIDataListener = listener
    }

    override fun onStateChange(data: StatefulData) {
        super<MVVMView>.onStateChange(data)
    }

    /**
     * Registered and unregistered from the view-model attach and detach callbacks above.
     */
    private val bluetoothStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                // The default of -1 is used when the extra is missing; the state is only logged
                // and is not sent to the view model.
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)
                logInfo("[screen_share_rooms_ble] onReceive: BluetoothAdapter $state",
                    "ScreenShareDevicesRequestPermissionsView.kt", "onReceive", 65)
                if (isViewModelAttached()) {
                    // The view model gets a bare event with no payload for every adapter state
                    // change while it is attached.
                    getViewModel().handle(988713)
                }
            }
        }
    }

    /**
     * onVisibilityChanged comes from initContainerUIData, and onPermissionTypeChanged comes from
     * every requestPermission call.
     */
    interface ContainerUIDataListener {
        fun onVisibilityChanged(visible: Boolean)
        fun onPermissionTypeChanged(permissionType: Int)
    }
}
