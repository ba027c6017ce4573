/*
 * A view-model-driven banner that shows guide text, forwards button clicks, installs or launches
 * another app on request, and reports whether that app is installed. The view model pushes labels
 * through onUiData, which shows the layout and starts listening for package add and remove
 * broadcasts. When the watched package changes, or when a view model attaches, pushInstallInfo
 * sends the installed state and the installing flag. Detaching stops the broadcast listener. The
 * binding is created in onFinishInflate, so onUiData and the click handler need inflation to have
 * finished first.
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
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import databinding.HomeGuideRoomsBinding

@WemeetModule(name = "convert_tmr")
class HomeDetailGuideRoomsView @JvmOverloads constructor(
    ctx: Context, set: AttributeSet? = null, style: Int = 0,
) : ConstraintLayout(ctx, set, style), MVVMStatefulView, View.OnClickListener {

    /**
     * Set when an install is requested and cleared after the next install-info report, so only the
     * first report after an install request carries true.
     */
    private var installing = false

    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata.of(1179330869)

    /**
     * Non-null only while registered, so repeated onUiData calls register once; clearing it on
     * unregister lets a later onUiData register again.
     */
    private var receiver: BroadcastReceiver? = null
    private lateinit var binding: HomeGuideRoomsBinding

    private fun registerPackageReceiver() {
        if (receiver == null) {
            receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    if (intent != null && GuideRoomsUtil.packageActions.contains(intent.action)) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "onReceive:${intent.action} ${intent.dataString}", null,
                            "HomeDetailGuideRoomsView.kt", "onReceive", 112)
                        // A package broadcast's dataString has the form "package:<name>", so only
                        // changes to this one package trigger a report.
                        if (intent.dataString == "package:com.tencent.wemeet.rooms") {
                            pushInstallInfo()
                        }
                    }
                }
            }
            val intentFilter = IntentFilter().apply {
                addAction("android.intent.action.PACKAGE_ADDED")
                addAction("android.intent.action.PACKAGE_REMOVED")
                // Package add and remove intents carry package-scheme data, so the filter would
                // match none of them without this scheme.
                addDataScheme("package")
            }
            // On Android 13 or later, when the app also targets 13 or later, the exported flag is
            // passed explicitly; other cases use the overload without flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                ReceiverMonitor.registerReceiver(context, receiver, intentFilter, Context.RECEIVER_EXPORTED)
            } else {
                ReceiverMonitor.registerReceiver(context, receiver, intentFilter)
            }
        }
    }

    private fun unregisterPackageReceiver() {
        receiver?.let {
            ReceiverMonitor.unregisterReceiver(context, it)
            receiver = null
        }
    }

    private fun pushInstallInfo() {
        // Without an attached view model nothing is sent and the installing flag stays set;
        // onViewModelAttached calls this again, so the state still arrives once a view model
        // attaches.
        if (isViewModelAttached()) {
            val info = Variant.newMap()
            info.set("ConvertTmrBaseGuideUpdateRoomsInstallInfoFields_kBooleanRoomsInstall", GuideRoomsUtil.isRoomsInstalled(context))
            info.set("ConvertTmrBaseGuideUpdateRoomsInstallInfoFields_kBooleanIsInstalling", installing)
            viewModel.handle(271303, info)
            installing = false
        }
    }

    /**
     * Both buttons share this listener, and the view id picks the command; clicks from other views
     * do nothing.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.btnRoomsGuideClose) {
            viewModel.handle(553094)
        } else if (v?.id == R.id.tvRoomsGuideExperience) {
            viewModel.handle(204549)
        }
    }

    /**
     * Device manufacturer and model are passed to the view model as view parameters.
     */
    override val viewParams: Variant get() =
        Variant.ofMap("oem_name" to DeviceUtil.manufacturer, "oem_model" to DeviceUtil.model).variant

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = HomeGuideRoomsBinding.bind(this)

        binding.btnRoomsGuideClose.setOnThrottleClickListener(this)
        binding.tvRoomsGuideExperience.setOnThrottleClickListener(this)
    }

    @VMProperty(name = 1066687)
    fun onInstallRooms(filePath: String) {
        // The flag is set before the install starts, so the report triggered by the later package
        // broadcast marks it as installing.
        installing = true
        GuideRoomsUtil.installRooms(filePath)
    }

    @VMProperty(name = 434081)
    fun onLaunchRooms(need: Boolean) {
        if (need) {
            GuideRoomsUtil.launchRooms(context)
        }
    }

    @VMProperty(name = 585394)
    fun onUiData(data: Variant.Map) {
        val title = data.getString("ConvertTmrBaseGuideUIDataFields_kStringBannerTitle")
        val desc = data.getString("ConvertTmrBaseGuideUIDataFields_kStringBannerContent")
        val btn = data.getString("ConvertTmrBaseGuideUIDataFields_kStringButtonJumpText")
        binding.tvRoomsGuideTitle.text = title
        binding.tvRoomsGuideContent.text = desc
        binding.tvRoomsGuideExperience.text = btn
        binding.layoutRoomsGuide.visibility = View.VISIBLE
        // Package broadcasts are watched only after the banner has been shown.
        registerPackageReceiver()
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        unregisterPackageReceiver()
    }

    override fun onViewModelAttached(viewModel: StatefulViewModel) {
        super.onViewModelAttached(viewModel)
        // Reports the current install state on attach, so the view model also learns of changes
        // made while it was detached.
        pushInstallInfo()
    }
}
