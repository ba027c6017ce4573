/*
 * Hosts an in-meeting panel that shows a third-party web app in a ThirdAppWebView and keeps it in
 * step with a view model and EventBus events. Construction inflates the web container, and a
 * global layout listener pads it above the soft keyboard unless the X5 core is in use. Methods
 * tagged VMProperty take data and commands from the view model, and calls to viewModel.handle send
 * user actions back. Event handlers only receive events between onViewModelAttached, which
 * registers the view, and onViewModelDetached, which unregisters it. Popups shown at the refresh
 * button are tracked weakly so close can dismiss them.
 */
package com.tencent.wemeet.module.appbox.view

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Toast

import app.model.LockedState

import com.tencent.wemeet.app.tbs.WeMeetTbs
import com.tencent.wemeet.module.appbox.R
import com.tencent.wemeet.module.appbox.activity.QuateZoAppActivity
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.RetainRemovedDescendantViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager
import com.tencent.wemeet.uikit.widget.popup.WMPopovers

import ec.WebThirdAppProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus as AppEventBus

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import events.CooperationJoinedStatusEvent
import events.CooperationStatusEvent
import events.GuideShownEvent

import java.lang.ref.WeakReference

@WemeetModule(name = "appbox")
class WebThirdAppInmeetingView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet, defStyle: Int = 0
) : FrameLayout(ctx, attrs, defStyle), MVVMView<StatefulViewModel>, WebThirdAppProvider,
    RetainRemovedDescendantViewGroup {

    override val viewModelType: Int
        get() = 657633207

    /**
     * Set only when the gap passes the keyboard threshold, so it keeps the last keyboard height
     * after the keyboard closes.
     */
    private var keyboardHeight = 0
    private var popovers: WMPopovers? = null
    /**
     * Last orientation recorded; onConfigurationChanged compares against it so repeated callbacks
     * with an unchanged orientation do nothing.
     */
    private var screenOrientation = 0
    private var lastOrientation = 0
    private var immersiveView: View? = null
    /**
     * Assigned inside inflateWebView while thirdAppContainer is being initialized, so it is ready
     * before any other member runs.
     */
    private lateinit var thirdAppView: ThirdAppWebView

    /**
     * Cached margins and immersive flag let updateWebViewImmersiveMargin skip calls whose
     * arguments match the last applied values.
     */
    private var topMargin = 0

    private var bottomMargin = 0

    private var enterImmersive = false

    /**
     * Null until the first configuration change, and onVisibilityChanged skips the portrait toast
     * while it is null.
     */
    private var currentConfig: Configuration? = null

    private var popupTip: QuateZoAppPopupTip? = null

    /**
     * Runs adjustForKeyboard on every global layout pass while registered between attach and
     * detach.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        adjustForKeyboard(this)
    }
    /**
     * Inflated with this as the parent but not attached, then added by hand, so the returned view
     * is the LinearLayout and it carries FrameLayout.LayoutParams.
     */
    private val thirdAppContainer: LinearLayout = inflateWebView()
    private fun inflateWebView(): LinearLayout {
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.third_app_webview, this, false) as LinearLayout
        thirdAppView = inflate.findViewById(R.id.thirdAppWebView)
        addView(inflate)
        return inflate
    }

    /**
     * Weak references let close dismiss guide popups without keeping them alive after they are
     * gone.
     */
    private val guideViews = ArrayList<WeakReference<*>>()


    /**
     * In immersive mode both margins end at 0; otherwise the arguments are applied. For example,
     * (80, 40, false) gives top 80 and bottom 40, while (80, 40, true) gives 0 and 0 but still
     * caches 80 and 40.
     */
    private fun updateWebViewImmersiveMargin(top: Int, bottom: Int, enter: Boolean) {
        // 参数未变化，无需更新
        if (topMargin == top && bottomMargin == bottom && enterImmersive == enter) {
            return
        }
        topMargin = top
        bottomMargin = bottom
        enterImmersive = enter

        // The cast holds because inflateWebView inflated the container with this as the parent.
        val containerParams = thirdAppContainer.layoutParams as FrameLayout.LayoutParams
        containerParams.bottomMargin = 0
        containerParams.topMargin = 0

        if (enter) {
            containerParams.topMargin = 0
        } else {
            containerParams.topMargin = top
        }
        if (!enter) {
            containerParams.bottomMargin = bottom
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "doUpdateWebViewImmersiveMargin $enter $bottom", null,
            "WebThirdAppInmeetingView.kt", "doUpdateWebViewImmersiveMargin", 133
        )
        // The params object is changed in place, so a layout pass has to be requested for the new
        // margins to show.
        requestLayout()
    }

    // 监听键盘伸缩，需要给h5腾出空间
    private fun adjustForKeyboard(view: WebThirdAppInmeetingView) {
        val r = Rect()
        view.getWindowVisibleDisplayFrame(r)
        // The root view height stands in for the screen height here, so the keyboard gap is
        // measured against the window rather than the web area.
        val screenHeight = view.rootView.height
        val keypadHeight = screenHeight - r.bottom
        // A gap under 15% of the window height counts as no keyboard. For example, with a
        // 2000px window and r.bottom at 1400, the 600px gap exceeds 300px and becomes bottom
        // padding, while a 100px gap clears the padding.
        if (keypadHeight > screenHeight * 0.15) {
            view.keyboardHeight = keypadHeight
            // Padding rather than a margin keeps the container full size while its content shrinks
            // to sit above the keyboard.
            view.thirdAppContainer.setPadding(0, 0, 0, keypadHeight)
        } else {
            view.thirdAppContainer.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Only records and logs the value; nothing else reacts here.
     */
    private fun notifyScreenOrientation(orientation: Int) {
        screenOrientation = orientation
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "notify screenOrientation = $screenOrientation", null,
            "WebThirdAppInmeetingView.kt", "notifyScreenOrientation", 155
        )
    }

    /**
     * Keeps the current immersive flag and changes only the margins.
     */
    override fun onImmersiveMarginChanged(top: Int, bottom: Int) {
        updateWebViewImmersiveMargin(top, bottom, enterImmersive)
    }

    @VMProperty(name = 376090)
    fun backButtonIsBeCovered(isBeCovered: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "third app back btn is be covered = $isBeCovered", null,
            "WebThirdAppInmeetingView.kt", "backButtonIsBeCovered", 248
        )
        thirdAppView.setBeCovered(isBeCovered)
    }

    /**
     * Popups are dismissed first. A QuateZoAppActivity host is simply finished. Otherwise the
     * browser views are destroyed and the view model is told on viewModelScope.
     */
    fun close() {
        guideViews.forEach {
            (it.get() as PopupWindow?)?.dismiss()
        }
        // 结束会后应用Activity
        if (activity is QuateZoAppActivity) {
            activity.finish()
        } else {
            thirdAppView.destroyAllBrowserViews()
            // 通知关闭第三方应用
            viewModelScope.launch {
                viewModel.handle(387263)
            }
        }
    }


    /**
     * Stores the configuration for the portrait check in onVisibilityChanged, and only reacts
     * further when the orientation differs from the recorded one.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        currentConfig = newConfig

        // 屏幕方向变化时更新
        val newOrientation = newConfig.orientation
        if (newOrientation != screenOrientation) {
            notifyScreenOrientation(newOrientation)

            // 切换横竖屏时自动关闭气泡
            popovers?.dismiss()

            if (lastOrientation != 0) {

                immersiveView?.let {
                    // 与上一次屏幕方向不同时显示
                    ViewUtils.setVisible(it, lastOrientation != screenOrientation)
                }
            }

        }
    }


    /**
     * Adding and removing are gated by the same flag, so the listener is only removed when it was
     * added.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!layoutListenerDisabled) viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!layoutListenerDisabled) viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Read only in the attach and detach callbacks, which run after construction, so it is set
     * before it is used.
     */
    private val layoutListenerDisabled: Boolean = WeMeetTbs.isX5Core()


    /**
     * The main thread mode lets this handler touch the web view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCooperationStatusChanged(event: CooperationStatusEvent) {
        thirdAppView.setPlaceholderVisible(event.cooperationStatus)
    }

    /**
     * The logical layout is attached after the web container, so it comes later in child order and
     * is drawn above it.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        thirdAppView.inflateCooperationView(context)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "third app load finish", null,
            "WebThirdAppInmeetingView.kt", "onFinishInflate", 140
        )
        LayoutInflater.from(context)
            .inflate(R.layout.layout_third_app_logical_view, this, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveCooperationJoinedStatusEvent(event: CooperationJoinedStatusEvent) {
        // A status of 2 marks the user as not joined, and any other value marks them as joined.
        thirdAppView.setIsJoinedCooperation(2 != event.status)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveShowGuideView(event: GuideShownEvent) {
        // The popup is recorded before it is shown so close can dismiss it later.
        guideViews.add(WeakReference(event.popup))
        thirdAppView.showPopupAtRefreshButton(event.popup)
    }

    @VMProperty(name = 584905)
    fun onShowQuateZoAppPopupTip(map: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "on show after meeting app popup tip:$map", null,
            "WebThirdAppInmeetingView.kt", "onShowQuateZoAppPopupTip", 268
        )
        // Created lazily against the host activity and reused on each visible update until it is
        // hidden.
        if (popupTip == null) {
            popupTip = QuateZoAppPopupTip(activity)
        }
        popupTip?.run {
            val shows =
                map.getBoolean("WebAppVmOpenAppGuideTipsUIDataFields_kBooleanVisible")
            // When visible, the tip is tracked, anchored at the refresh button and bound to the
            // data map, and its callback sends an action to the view model. When hidden, it is
            // dismissed and dropped so the next show builds a new one.
            if (shows) {
                guideViews.add(WeakReference(this))
                thirdAppView.showPopupAtRefreshButton(this)
                bindParams(
                    map.get("WebAppVmOpenAppGuideTipsUIDataFields_kPtrData").asMap()
                ) {
                    viewModelScope.launch {
                        viewModel.handle(358066)
                    }
                }
            } else {
                dismiss()
                popupTip = null
            }
        }
    }

    /**
     * Seeding the orientation from the current resources means the first configuration change
     * compares against the real value rather than 0.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        notifyScreenOrientation(resources.configuration.orientation)
        AppEventBus.getDefault().register(this)
    }

    /**
     * Tears down in the reverse order of attach: the tip and event registration go before the
     * superclass detaches.
     */
    override fun onViewModelDetached() {
        popupTip?.dismiss()
        popupTip = null
        AppEventBus.getDefault().unregister(this)
        super.onViewModelDetached()
    }

    /**
     * Ancestors' visibility changes also reach this callback, so only changes to this view itself
     * are handled. GONE notifies the view model. VISIBLE on split-hardware devices warns when the
     * last known configuration is not portrait, then locks portrait and posts LockedState(true).
     * IllegalArgumentException is logged instead of being thrown.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        try {
            if (this == changedView) {
                if (visibility == View.GONE) {
                    viewModel.handle(1057679)
                }
                if (visibility == View.VISIBLE && SplitWindowManager.isSplitHardwareSupported()) {
                    // 展示第三方应用需要强制展示竖屏
                    val config = currentConfig
                    if (config != null && config.orientation != Configuration.ORIENTATION_PORTRAIT) {
                        WmToast.makeText(
                            context, context.getString(R.string.appbox_portrait_show_tips),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    viewModelScope.launch(Dispatchers.Default) {
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        AppEventBus.getDefault().post(LockedState(true))
                    }
                }
            }
        } catch (t: IllegalArgumentException) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, t.message.toString(), null,
                "WebThirdAppInmeetingView.kt", "onVisibilityChanged", 202
            )
        }
    }

    /**
     * Undoes the portrait lock set in onVisibilityChanged by clearing the requested orientation
     * and posting LockedState(false).
     */
    @VMProperty(name = 740878)
    fun isInMeeting() {
        viewModelScope.launch(Dispatchers.Default) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            AppEventBus.getDefault().post(LockedState(false))
        }
    }

    /**
     * Logs the incoming data and passes it to the web view unchanged.
     */
    @VMProperty(name = 244815)
    fun loadThirdAppData(data: Variant) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "third app data = $data", null,
            "WebThirdAppInmeetingView.kt", "loadThirdAppData", 237
        )
        thirdAppView.updateData(data)
    }

    /**
     * Delegates to the web view's refresh.
     */
    @VMProperty(name = 106095)
    fun resetTitle() {
        thirdAppView.refresh()
    }

    /**
     * Does nothing while this view is hidden. Otherwise it forwards the web view-model pointer and
     * the open-page flag to the view model as a map.
     */
    fun handleHoldOnBeforeLeave(webVmPtr: Long, openPage: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "hold on app after meeting.  startActivity, visible=${ViewUtils.isVisible(this)}", null,
            "WebThirdAppInmeetingView.kt", "handleHoldOnBeforeLeave", 253
        )
        if (!ViewUtils.isVisible(this)) {
            return
        }
        viewModel.handle(
            474960,
            Variant.ofMap(
                "web_vm_ptr" to webVmPtr,
                "open_page" to openPage
            )
        )
    }

}
