/*
 * A ConstraintLayout banner that guides the user to the Rooms app and tells the view model whether
 * that app is installed. Input arrives through the VMProperty methods: banner text, an install
 * path and a launch flag. Clicks go back out as viewModel.handle calls. When the banner is shown,
 * a package broadcast receiver is registered, and package added or removed events for
 * com.tencent.wemeet.rooms send a fresh install report. Detaching the view model unregisters the
 * receiver, and the installing flag marks the report that follows an install started here.
 */
package com.tencent.wemeet.module.converttmr.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.qmethod.pandoraex.monitor.DeviceInfoMonitor
import com.tencent.qmethod.pandoraex.monitor.ReceiverMonitor
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.converttmr.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import viewbinding.GuestGuideRoomsBinding

@WemeetModule(name = "convert_tmr")
class GuestGuideRoomsView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, style: Int = 0) :
    ConstraintLayout(ctx, attrs, style), View.OnClickListener, MVVMStatefulView {
    /**
     * This is non-null only while the receiver is registered, and it is the guard that keeps
     * registration to one at a time.
     */
    private var packageReceiver: BroadcastReceiver? = null
    private lateinit var binding: GuestGuideRoomsBinding
    /**
     * This is true from onInstallRooms until the next report reaches an attached view model, so
     * that report can mark the package change as an install started by this view.
     */
    private var installing: Boolean = false

    private fun registerPackageReceiver() {
        // onUiData may be called more than once, and this check stops a second registration.
        if (packageReceiver == null) {
            packageReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    if (intent != null) {
                        if (GuideRoomsUtil.packageActions.contains(intent.action)) {
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "onReceive:${intent.action} ${intent.dataString}",
                                null, "GuestGuideRoomsView.kt", "onReceive", 114)
                            // Because the filter uses the package data scheme, dataString has the
                            // form "package:<name>", so only the Rooms package triggers a report.
                            if (intent.dataString == "package:com.tencent.wemeet.rooms") {
                                reportInstallInfo()
                            }
                        }
                    }
                }
            }
            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_PACKAGE_ADDED)
                addAction(Intent.ACTION_PACKAGE_REMOVED)
                // Package broadcasts carry a package: URI, and a filter without this scheme would
                // match none of them.
                addDataScheme("package")
            }

            // The exported-flag overload is used only when both the device and the target SDK are
            // at least TIRAMISU; otherwise the overload without flags is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                ReceiverMonitor.registerReceiver(context, packageReceiver, filter, Context.RECEIVER_EXPORTED)
            } else {
                ReceiverMonitor.registerReceiver(context, packageReceiver, filter)
            }
        }
    }

    private fun unregisterPackageReceiver() {
        if (packageReceiver != null) {
            ReceiverMonitor.unregisterReceiver(context, packageReceiver)
            packageReceiver = null
        }
    }

    @VMProperty(name = 1066687)
    fun onInstallRooms(path: String) {
        // This is set before the install starts, so the report caused by the package-added
        // broadcast carries installing as true.
        installing = true
        GuideRoomsUtil.installRooms(path)
    }

    /** Sends the current Rooms install state to the view model. */
    private fun reportInstallInfo() {
        // With no view model attached, nothing is sent and installing stays set for a later
        // report.
        if (isViewModelAttached()) {
            viewModel.handle(
                271303, Variant.newMap().apply {
                    set("ConvertTmrBaseGuideUpdateRoomsInstallInfoFields_kBooleanRoomsInstall",
                    GuideRoomsUtil.isRoomsInstalled(context))
                    set("ConvertTmrBaseGuideUpdateRoomsInstallInfoFields_kBooleanIsInstalling", installing)
                }
            )
            // The flag is cleared only after a report is actually sent, so a started install is
            // flagged in exactly one report.
            installing = false
        }
    }

    @VMProperty(name = 434081)
    fun onLaunchRooms(need: Boolean) {
        if (need) {
            GuideRoomsUtil.launchRooms(context)
        }
    }

    @VMProperty(name = 585394)
    fun onUiData(data: Variant.Map) {
        binding.tvRoomsGuideTitle.text = data.getString("ConvertTmrBaseGuideUIDataFields_kStringBannerTitle")
        binding.tvRoomsGuideContent.text = data.getString("ConvertTmrBaseGuideUIDataFields_kStringBannerContent")
        binding.tvRoomsGuideExperience.text = data.getString("ConvertTmrBaseGuideUIDataFields_kStringButtonJumpText")
        binding.layoutRoomsGuide.visibility = VISIBLE
        // The receiver is registered only once the banner is visible, and it stays registered
        // until onViewModelDetached.
        registerPackageReceiver()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnRoomsGuideClose -> viewModel.handle(553094)
            R.id.tvRoomsGuideExperience -> viewModel.handle(204549)
            else -> {
                //do nothing
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // binding is lateinit, so onUiData must not run before inflation finishes or the access
        // throws.
        binding = GuestGuideRoomsBinding.bind(this)
        // Both buttons route to onClick, which tells them apart by view id.
        binding.btnRoomsGuideClose.setOnThrottleClickListener(this)
        binding.tvRoomsGuideExperience.setOnThrottleClickListener(this)
    }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(905892274)

    override val viewParams: Variant
        get() = Variant.ofMap(
            "oem_name" to Build.MANUFACTURER,
            "oem_model" to DeviceInfoMonitor.getModel(),
        ).variant

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // This sends the current install state as soon as a view model attaches, before any
        // package broadcast arrives.
        reportInstallInfo()
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        // This releases the receiver that onUiData registered on the context, so it does not
        // outlive the view model.
        unregisterPackageReceiver()
    }
}
