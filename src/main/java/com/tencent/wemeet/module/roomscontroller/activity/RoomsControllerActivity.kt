/*
 * Hosts the rooms controller pair screen, with content drawn under a transparent status bar. At
 * creation it registers a state-flow provider in the activity's provider registry. Click and focus
 * methods log, then forward to the pair view found by id. Router pushes for the pre-pair guide
 * scheme open as a bottom sheet; every push first goes to the base class.
 */
package com.tencent.wemeet.module.roomscontroller.activity

import android.os.Bundle
import android.view.View
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.roomscontroller.R
import com.tencent.wemeet.module.roomscontroller.view.RoomsControllerGuideFragment
import com.tencent.wemeet.module.roomscontroller.view.RoomsControllerPairView
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.router.RouterFragmentRequest
import com.tencent.wemeet.sdk.base.showIfAbsent
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.provider.StateFlowProvider
import com.tencent.wemeet.sdk.provider.ValueProvider
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The layout comes from the constructor parameter, which defaults to the controller layout and is
 * returned by getLayoutId.
 */
class RoomsControllerActivity(private val layoutId: Int = R.layout.activity_rooms_controller) : BaseActivity(),
    RoomsControllerGuideFragment.GuideCallback {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 内容延伸到透明状态栏下方
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setStatusBarColor(this, android.R.color.transparent)
        // The pair view pads its device list by the list's bottom edge, found in this registry; it
        // stays null, and the padding unchanged, while no device list reports one.
        getProviderRegistry().register(StateFlowProvider::class.java, object : ValueProvider<StateFlowProvider<*>> {
            // The wrapped flow starts at null, so readers see no value until something emits into
            // it.
            override val value: StateFlowProvider<*> = app.flowprovider.StateFlowProvider(MutableStateFlow(null))
        })
    }

    override fun getLayoutId() = layoutId

    override fun getBaseActivity() = this

    /**
     * The safe call makes this a no-op when the current layout has no view with that id.
     */
    fun onClickInstallRoomsClick() {
        logInfo("cast onClickInstallRoomsClick click", "RoomsControllerActivity.kt", "onClickInstallRoomsClick", 46)
        // 点击了安装房间控制器的交互点
        findViewById<RoomsControllerPairView>(R.id.roomsControllerPairView)?.onInstallRoomsClick()
    }

    fun onIntroductionClick() {
        logInfo("cast introduce click", "RoomsControllerActivity.kt", "onIntroductionClick", 51)
        // 了解更多的交互点
        findViewById<RoomsControllerPairView>(R.id.roomsControllerPairView)?.onIntroductionClick()
    }

    /**
     * Only posts the focus request to the pair view; it does not focus synchronously here.
     */
    fun onRequestFocus() {
        logInfo("cast dismiss and request focus", "RoomsControllerActivity.kt", "onRequestFocus", 55)
        findViewById<RoomsControllerPairView>(R.id.roomsControllerPairView)?.postFocusPairCode()
    }

    /**
     * Super runs and the push is logged for every scheme; only the exact pre-pair guide URL gets
     * extra handling here.
     */
    override fun onFragmentPush(params: RouterFragmentRequest) {
        super.onFragmentPush(params)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "push ===> ${params.scheme}", null, "RoomsControllerActivity.kt", "pushFragment", 28)
        if (params.scheme == "wemeet://page/rooms_controller/pre_pair_guide") {
            // The URL is passed as the sheet's key, and the fragment manager is this activity's,
            // as the sheet host.
            BaseBottomSheetFragment.Companion.showIfAbsent(params.scheme, this, {
                (params.target.fragment.newInstance() as BottomSheetFragment).apply {
                    // The route's bundle becomes the sheet's arguments, so the sheet reads its
                    // input from there.
                    this.arguments = params.bundle
                }
            })
        }
    }
}
