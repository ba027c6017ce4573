/*
 * Hosts a view-model-driven web assistant panel inside a bottom sheet and passes page events and
 * parameters to its view model as numbered commands. It also reacts to view-model properties by
 * dismissing fragments, toggling an overlay or starting a snapshot activity. Share images flow in
 * a loop: onGenerateSharePicImage starts the snapshot activity, and the subscription opened at
 * construction receives the result and forwards it through routeToSharePicPage. Added children
 * supply the panel buttons and browser view, and taken children clear them. The container and
 * parent fragment must be set from outside before panel registration and closing can do anything.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.tencent.wemeet.module.yuanbaoaiassistant.activity.TortaRaMeetingWebBaseActivity
import com.tencent.wemeet.module.yuanbaoaiassistant.utils.findTortaRaFragment
import com.tencent.wemeet.module.yuanbaoaiassistant.utils.SnapShotResult
import com.tencent.wemeet.module.yuanbaoaiassistant.utils.SnapShotUtil
import snapshot.SnapShotHost
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetPanel
import com.tencent.wemeet.sdk.base.widget.meeting.MeetingBaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.meeting.MeetingPanelStackContainer
import com.tencent.wemeet.sdk.util.log.LogTag

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@WemeetModule(name = "melvitro_ai_assistant")
class TortaRaWebContainerView
constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs),
    MVVMViewGroup<TortaRaWebContainerView>, BottomSheetPanel {

    companion object {}

    // Set only through setPanelStackContainer; while null, added and taken panels are not
    // registered or unregistered.
    private var panelStackContainer: MeetingPanelStackContainer? = null
    private var browserView: TortaRaAssistantInnerBrowserView? = null
    private var fullButton: View? = null
    override fun getPanelFullButton(): View? = fullButton
    private var closeButton: View? = null
    override fun getPanelCloseButton(): View? = closeButton
    override fun getPanelBackButton(): View? = null

    // Filled from the hosting fragment's arguments on attach and exposed to the view model under
    // "custom_router_params".
    private var customParams: Variant.Map? = null
    private var parentFragment: Fragment? = null
    // Becomes true in onCloseThoughtAndOpenAiSummary and is never reset in this class.
    private var thoughtClosed = false
    private var snapShotJob : Job? = null

    // The result subscription is opened only when the host activity implements SnapShotHost.
    init {
        if (activity is SnapShotHost) {
            subscribeSnapShotResult()
        }
    }

    private fun subscribeSnapShotResult() {
        val activity = activity
        if (activity is LifecycleOwner && activity is SnapShotHost) {
            // Runs in the activity's lifecycle scope, so it ends with the activity at the latest;
            // onViewModelDestroyed cancels it earlier.
            snapShotJob = activity.lifecycleScope.launch {
                SnapShotUtil.subscribeSnapShotResult(activity) {
                    // Results arriving while detached are dropped. Error code 0 means success; the
                    // timeout's code 1 gives success false with the reason "1".
                    if (isAttachedToWindow) {
                        routeToSharePicPage(
                            it.filePath,
                            it.errorCode == 0,
                            it.errorCode.toString()
                        )
                    }
                }
            }
        }
    }

    // Can be called repeatedly; it cancels only a live job and always clears the reference.
    private fun cancelSnapShotJob() {
        snapShotJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        snapShotJob = null
    }

    // Both keys are required; if either is missing, the call logs and returns without sending
    // anything to the view model.
    fun initWithParams(data: Variant.Map) {
        if (!data.has("scene_flag")) {
            LogTag.DEFAULT.e("init param has no SCENE_FLAG")
            return
        }
        if (!data.has("url")) {
            LogTag.DEFAULT.e("init param has no url")
            return
        }
        LogTag.DEFAULT.i("melvitro ai web container init extension")
        viewModelScope.launch {
            viewModel.handle(1039053, data)
        }
    }

    fun isThoughtClosed(): Boolean {
        return thoughtClosed
    }

    fun updateResources(resources: Resources) {
        browserView?.applyTheme(resources)
    }

    fun routeToSharePicPage(imagePath: String, success: Boolean, errorReason: String) {
        viewModelScope.launch {
            val params = Variant.newMap()
            params["image_path"] = imagePath
            params["success"] = success
            params["error_reason"] = errorReason
            viewModel.handle(975636, params)
        }
    }

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(836064871)
    }

    override val viewParams: Variant get() {
        return customViewParams
    }

    // Builds a new map on every read; before an attach has found fragment arguments, the map is
    // empty.
    private val customViewParams: Variant
        get() {
            val viewParams = Variant.ofMap()
            customParams?.let {
                viewParams["custom_router_params"] = it
            }
            return viewParams.variant
        }

    fun updatePageState(state: Boolean, fromSrc: String) {
        viewModelScope.launch {
            val custom = Variant.ofMap(
                "is_show" to state,
                "from_src" to fromSrc
            )
            viewModel.handle(215831, custom)
        }
    }

    override fun onBackPressed(): Boolean {
        // Returns false when no browser view has been captured yet, so the back press is left to
        // the caller.
        return browserView?.handleBackPressedInPage() ?: false
    }

    override fun onAttachedToWindow() {
        // Read again on every attach; customParams becomes null when no fragment is found or it
        // has no arguments.
        val fragment = findTortaRaFragment()
        customParams = fragment?.arguments?.toVariant()
        super.onAttachedToWindow()
    }

    // A child may match both casts; panel buttons come from the first, and the browser view from
    // the second.
    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        (child as? BottomSheetPanel)?.let {
            this.fullButton = it.panelFullButton
            this.closeButton = it.panelCloseButton
            panelStackContainer?.setPanelTopsViews(it)
        }
        (child as? TortaRaAssistantBrowserViewProvider)?.let {
            this.browserView = it.getBrowserView()
        }
    }

    override fun onViewModelDestroyed() {
        super.onViewModelDestroyed()
        LogTag.DEFAULT.i("[android after meeting ai web] onViewModelDestroyed ins=${hashCode()}")
        cancelSnapShotJob()
    }

    @VMProperty(name = 1018645)
    fun onCloseCurrentPage() {
        // Skips dismissal once the activity is finishing or destroyed, which avoids fragment
        // transactions on a dead host.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        parentFragment?.let {
            MeetingBaseBottomSheetFragment.MANAGER.dismiss(it)
        }
    }

    @VMProperty(name = 881359)
    fun onCloseCurrentPageAllowingStateLoss() {
        // Same guard as onCloseCurrentPage, but the dismissal tolerates state loss after state has
        // been saved.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        parentFragment?.let {
            MeetingBaseBottomSheetFragment.MANAGER.dismissAllowingStateLoss(it)
        }
    }

    @VMProperty(name = 571849)
    fun onCloseThoughtAndOpenAiSummary() {
        thoughtClosed = true
        // findLast picks the most recently listed thought fragment. Nothing happens if there is
        // none or the activity is not a BaseActivity.
        val fragment = (activity as? BaseActivity)?.supportFragmentManager?.fragments?.findLast { it is TortaRaThoughtFragment } as? TortaRaThoughtFragment
        fragment?.let { MeetingBaseBottomSheetFragment.MANAGER.dismiss(it) }
    }

    @VMProperty(name = 1000304)
    fun onGenerateImageTimeout() {
        LogTag.DEFAULT.i("HandleTortaRaAssistantSharePicGenerateTimeout")
        // The timeout goes through the same channel as real results, so the subscriber routes it
        // as a failure.
        SnapShotUtil.notifySnapShotResult(SnapShotResult(1))
    }

    @VMProperty(name = 382838)
    fun onGenerateSharePicImage(data: Variant.Map) {
        val url = data.getString("TortaRaAssistantBaseDetailGenerateSharePicImageFields_kStringGenerateSharePicImageUrl")
        val quality = data.getInt("TortaRaAssistantBaseDetailGenerateSharePicImageFields_kIntegerGenerateSharePicImageQuality")
        // Values come straight from the view-model map; the snapshot result returns later through
        // the subscription.
        SnapShotUtil.startSnapShotActivity(activity, url, quality)
    }

    override fun onChildViewAdd(childItem: ExtensionViewItem) {
        LogTag.DEFAULT.i("[android after meeting ai web] onChildViewAdd ins=${hashCode()}")
        super.onChildViewAdd(childItem)
    }

    override fun onChildViewTake(childItem: ExtensionViewItem) {
        super.onChildViewTake(childItem)
        LogTag.DEFAULT.i("[android after meeting ai web] onChildViewTake ins=${hashCode()}")
        (childItem.view.parent as? ViewGroup)?.removeView(childItem.view)
        (childItem.view as? BottomSheetPanel)?.let {
            panelStackContainer?.setPanelTopsViewsNull(it)
        }
        panelStackContainer = null
        fullButton = null
        closeButton = null
        browserView = null
    }

    fun setPanelStackContainer(view: MeetingPanelStackContainer?) {
        panelStackContainer = view
    }

    fun setParentFragment(fragment: Fragment) {
        parentFragment = fragment
    }

    @VMProperty(name = 166087)
    fun showOverlay(show: Boolean) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        (activity as? TortaRaMeetingWebBaseActivity)?.setOverlay(show)
    }
}
