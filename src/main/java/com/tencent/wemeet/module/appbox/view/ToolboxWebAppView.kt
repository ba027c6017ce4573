/*
 * Renders one toolbox app entry in the meeting toolbar and links it to a view model. The view
 * model pushes a map with a title, an icon URL and a red dot path into showUiData, and a throttled
 * click forwards a handle call back to it. The view model can also call showTips, which asks
 * ToolBarTipsHelper to build and show an arrow bubble. That bubble's shown and clicked callbacks
 * report back through doOnAttach. An EventBus subscription lasts from view model attach to view
 * model detach.
 */
package com.tencent.wemeet.module.appbox.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import appbox.binding.ToolboxWebAppBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMCall
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.doOnAttach
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ToolBarTipsHelper
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MoreMenuEvents
import com.tencent.wemeet.sdk.util.ImageEngineType
import com.tencent.wemeet.sdk.util.ImageLoaderWrapper
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "appbox")
class ToolboxWebAppView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {

    /**
     * 是否更新自动打开应用气泡的提示次数，由 showTips 的参数设置，默认false
     */
    private var autoOpenTipUpdated: Boolean = false
    /**
     * Set in onFinishInflate, and showUiData reads it, so property pushes must arrive after
     * inflation or the access throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ToolboxWebAppBinding
    private val throttleViewId = 1000
    override fun onFinishInflate() {
        super.onFinishInflate()

        // 绑定视图
        binding = ToolboxWebAppBinding.bind(this)
        setOnThrottleClickListener(throttleViewId) {
            // The cast assumes the host activity is an InMeetingController; any other host throws
            // ClassCastException when the view is clicked.
            val activity = activity as InMeetingController
            if (!activity.isLoading) return@setOnThrottleClickListener
            // 打开应用面板
            viewModel.handle(590981049)
        }
    }

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata(
            998391160
        )
    }

    /**
     * Registers before super so the subscriber already exists once the view model starts. Each
     * attach must be matched by a detach, because EventBus throws when the same object is
     * registered a second time.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        EventBus.getDefault().register(this)
        super.onViewModelAttached(vm)
    }

    /**
     * Unregisters after super, mirroring the order used on attach.
     */
    override fun onViewModelDetached() {
        super.onViewModelDetached()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 监听更多菜单的切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMoreMenuToggle(event: MoreMenuEvents.ToggleEvent) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, event.toString(), null, "ToolboxWebAppView.kt", "onEventMoreMenuToggle", 109)
    }

    private fun notifyTipsShown(view: ToolboxWebAppView) {
        // Deferred until the view is attached, so a bubble shown before attachment still reaches
        // the view model.
        doOnAttach{
            // 通知气泡已展示
            viewModel.handle(474951066)
        }
    }

    private fun notifyTipsClicked(view: ToolboxWebAppView, v: View) {
        // After notifying the view model, this hides the popup windows only if a bubble is still
        // showing for this view.
        doOnAttach{
            viewModel.handle(474951066)
            if(ToolBarTipsHelper.isBubbleShowing(view)){
                ToolBarTipsHelper.dismissPopupWindows()
            }
        }
    }

    @VMProperty(name = 948035914)
    fun showUiData(item: Variant.Map) {
        // The title fills both the label and contentDescription, so screen readers announce the
        // same text that is displayed.
        contentDescription = item.getString("title")
        binding.tv.text = item.getString("title")

        // The image load uses the application context rather than the activity.
        ImageLoaderWrapper.factory.getLoader(ImageEngineType.GlideEngineType).loadImage(
            activity.application,
            item.getString("icon_url"),
            ImageViewTarget(binding.iv, 0)
        )

        binding.toolboxRedDot.setRedDotPath(item.getString("red_dot_path"))
    }

    /**
     * Returns true without showing anything when the helper rejects the params or a bubble is
     * already up. Otherwise the result comes from showPopupWindowsAfterPanelShown. Existing tips
     * are dismissed first in every case.
     */
    @VMCall(name = 1205370833)
    fun showTips(params: Variant.Map): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "web_app_log ToolboxWebAppView:  showTips: $params", null, "ToolboxWebAppView.kt", "showTips", 60)
        // When the key is absent, the flag keeps whatever value an earlier call gave it.
        if (params.has("update_auto_open_app_tip_count")) {
            autoOpenTipUpdated = params.getBoolean("update_auto_open_app_tip_count")
        }
        ToolBarTipsHelper.dismissAllTips()
        if (!ToolBarTipsHelper.shouldShowTips(this, params)) {
            return true
        }
        if (ToolBarTipsHelper.isBubbleShowing(this)) {
            return true
        }
        // Captured so the shown and clicked callbacks refer to this item.
        val view: ToolboxWebAppView = this@ToolboxWebAppView
        ToolBarTipsHelper.setupArrowTipsBubble(
            ToolBarTipsHelper.createArrowTipsBubbleToolbar(
                params,
                { notifyTipsShown(view) },
                { v: View -> notifyTipsClicked(view, v) }),
            this
        )
        return ToolBarTipsHelper.showPopupWindowsAfterPanelShown(context)
    }
}
