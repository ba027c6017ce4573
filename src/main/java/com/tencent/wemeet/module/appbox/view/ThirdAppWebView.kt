/*
 * Hosts an in-meeting web page inside a container layout. The main browser view is created lazily,
 * and a second, translucent full-screen browser is created only when the page asks for a cover.
 * The main browser's callback routes cover requests back here: launching opens the translucent
 * browser, while visibility changes and close requests go to any WebThirdAppInmeetingView among
 * this view's ancestors. The covered and joined-cooperation flags are cached in fields, so a
 * browser created later gets the same state. While attached, the view subscribes to the event
 * dispatcher, so an opening more-menu can create the browser early on X5 cores.
 */
package com.tencent.wemeet.module.appbox.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout

import appbox.binding.AppBoxInnerBrowserBinding
import appbox.binding.AppBoxTranslucentInnerBrowserBinding
import appbox.binding.WebviewCommonContainerBinding

import com.tencent.wemeet.app.tbs.WeMeetTbs
import com.tencent.wemeet.components.webcore.view.AppBoxInnerBrowserView
import com.tencent.wemeet.components.webcore.view.AppBoxTranslucentInnerBrowserView
import com.tencent.wemeet.components.webcore.view.TransparentCoverCallback
import com.tencent.wemeet.ktextensions.parents
import com.tencent.wemeet.module.appbox.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MoreMenuEvents
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible

import events.EventDispatcher

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "appbox")
class ThirdAppWebView(ctx: Context, attrs: AttributeSet) : ConstraintLayout(ctx, attrs) {

    private val binding = WebviewCommonContainerBinding.inflate(LayoutInflater.from(context), this)
    private var browserView: AppBoxInnerBrowserView? = null
    private var translucentBrowserView: AppBoxTranslucentInnerBrowserView? = null

    /**
     * Cached covered state, replayed onto each newly created browser in ensureBrowserView;
     * setBeCovered stores it even when no browser exists yet.
     */
    private var beCovered: Boolean? = false
    private var cooperationView: ThirdAppCooperationView? = null
    /**
     * Cached joined-cooperation state, replayed the same way through setIsJoinedCooperation when a
     * browser is created.
     */
    private var joinedCooperation: Boolean? = false

    /**
     * Returns the existing browser if there is one. Otherwise it inflates a detached browser (null
     * parent, attach false), wires its cover callback, adds it to the common container and
     * reapplies the cached flags, so callers can invoke it repeatedly without adding duplicate
     * views.
     */
    private fun ensureBrowserView(): AppBoxInnerBrowserView? {
        browserView?.let { return it }
        browserView = AppBoxInnerBrowserBinding.inflate(LayoutInflater.from(context), null, false).root
        // 透传监听
        browserView?.browserViewListener = (object : TransparentCoverCallback {
            override fun setTransparentCoverVisible(id: Long, visible: Boolean) {
                // Walks every ancestor; for each WebThirdAppInmeetingView found, the cooperation
                // snapshot and the translucent browser are dropped before that ancestor handles
                // the id and visibility.
                this@ThirdAppWebView.parents.forEach {
                    if (it is WebThirdAppInmeetingView) {
                        binding.cooperationContainer.removeAllViews()
                        cooperationView = null
                        destroyTranslucentBrowserView()
                        it.handleHoldOnBeforeLeave(id, visible)
                    }
                }
            }

            override fun launchTransparentCover(url: String) {
                // The translucent browser is created on demand, and its container is made visible
                // before the URL is opened.
                ensureTranslucentBrowserView()
                binding.translucentFullScreenContainer.visibility = VISIBLE
                translucentBrowserView?.openUrl(url)
            }

            override fun closeTransparentCover() {
                this@ThirdAppWebView.parents.forEach {
                    (it as? WebThirdAppInmeetingView)?.close()
                }
            }
        })
        binding.webViewCommonContainer.addView(browserView)
        // Reapplied after addView so the new browser matches state set while none existed; both
        // fields start as false, so without earlier setter calls a fresh browser gets false for
        // both.
        beCovered?.let { setBeCovered(it) }
        joinedCooperation?.let { setIsJoinedCooperation(it) }
        return browserView
    }

    /**
     * Same lazy pattern as ensureBrowserView, but for the overlay browser, whose own callback only
     * closes the overlay by destroying it.
     */
    private fun ensureTranslucentBrowserView(): AppBoxInnerBrowserView? {
        translucentBrowserView?.let { return it }
        translucentBrowserView =
            AppBoxTranslucentInnerBrowserBinding.inflate(LayoutInflater.from(context), null, false).root
        // 透传监听
        translucentBrowserView?.browserViewListener = (object : TransparentCoverCallback {
            override fun closeTransparentCover() {
                destroyTranslucentBrowserView()
            }
        })
        binding.translucentFullScreenContainer.addView(translucentBrowserView)
        return translucentBrowserView
    }

    private fun destroyBrowserView() {
        LoggerHolder.log(
            Log.ERROR, LogTag.DEFAULT.name, "browserView is null = ${browserView == null}", null,
            "ThirdAppWebView.kt", "destroyBrowserView", 89
        )
        // Removing the view and nulling the field makes the next ensureBrowserView call build a
        // fresh browser.
        browserView?.let {
            binding.webViewCommonContainer.removeView(it)
            browserView = null
        }
    }

    private fun destroyTranslucentBrowserView() {
        LoggerHolder.log(
            Log.ERROR, LogTag.DEFAULT.name, "translucentBrowserView is null = ${translucentBrowserView == null}", null,
            "ThirdAppWebView.kt", "destroyTranslucentBrowserView", 111
        )
        translucentBrowserView?.let {
            binding.translucentFullScreenContainer.removeView(it)
            // The container is hidden here, so a later launchTransparentCover has to make it
            // visible again, which it does.
            binding.translucentFullScreenContainer.visibility = GONE
            translucentBrowserView = null
        }
    }

    fun setBeCovered(isBeCovered: Boolean) {
        beCovered = isBeCovered
        browserView?.setBeCovered(isBeCovered)
    }

    fun destroyAllBrowserViews() {
        destroyBrowserView()
        destroyTranslucentBrowserView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The isRegistered check keeps a second attach without a detach in between from
        // registering this view twice.
        if (!EventDispatcher.getDefault().isRegistered(this)) {
            EventDispatcher.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        EventDispatcher.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMoreMenuToggle(event: MoreMenuEvents.ToggleEvent) {
        LoggerHolder.log(
            Log.ERROR, LogTag.DEFAULT.name, "event = ${event.show}, browserView is null = ${browserView == null}", null,
            "ThirdAppWebView.kt", "onEventMoreMenuToggle", 121
        )
        // Only an opening menu on an X5 core pre-creates the browser; a closing menu leaves the
        // browser as it is.
        if (event.show) {
            if (WeMeetTbs.isX5Core()) ensureBrowserView()
        }
    }

    fun inflateCooperationView(context: Context) {
        // Cleared first so repeated calls leave a single snapshot; inflating with attach set to
        // true returns the container itself, which is why the cooperation view is taken as its
        // first child.
        binding.cooperationContainer.removeAllViews()
        val snapshotView = LayoutInflater.from(context).inflate(
            R.layout.third_app_cooperation,
            binding.cooperationContainer,
            true
        )
        if ((snapshotView as ViewGroup).childCount > 0) {
            cooperationView = snapshotView.getChildAt(0) as ThirdAppCooperationView
        }
    }

    /**
     * Creates the browser if needed and loads the data into it. It then hides the overlay
     * container without destroying the overlay browser, and passes the same data to the
     * cooperation view if one was inflated.
     */
    fun updateData(data: Variant) {
        ensureBrowserView()
        browserView?.loadData(data)
        binding.translucentFullScreenContainer.visibility = GONE
        cooperationView?.setData(data)
    }

    fun refresh() {
        ensureBrowserView()
        browserView?.resetTitle()
    }

    /**
     * Does nothing when there is no browser or no refresh button; a popup that implements
     * ViewClickListener receives the button through onViewClick instead of being dropped down from
     * it.
     */
    fun showPopupAtRefreshButton(popupWindow: PopupWindow) {
        browserView?.webViewNavBar?.btnRefresh?.let {
            if (popupWindow is ViewClickListener) popupWindow.onViewClick(it) else popupWindow.showAsDropDown(it)
        }
    }

    /**
     * One flag drives both the right close button and the title text on the nav bar.
     */
    fun setIsJoinedCooperation(isJoined: Boolean) {
        joinedCooperation = isJoined
        browserView?.webViewNavBar?.let {
            it.setRightCloseBtnVisible(isJoined)
        }
        browserView?.webViewNavBar?.let {
            it.setTitleTextVisibility(isJoined)
        }
    }

    fun setPlaceholderVisible(isShowPlaceholder: Boolean) {
        binding.placeHolder.setVisible(isShowPlaceholder)
    }
}
