/*
 * Provides the browser view inside the lobby bottom sheet, giving the web header a rounded
 * background 12 dp tall. It keeps a flag, set by custom action 580, that decides on each touch
 * whether ancestor views may intercept the gesture. The raw web view is held weakly once created;
 * until then, touches leave interception unchanged.
 */
package com.tencent.wemeet.module.activityspace.activity

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.tencent.wemeet.components.webcore.view.GestureBrowserView
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.websdk.wmwebview.WmWebView
import java.lang.ref.WeakReference

@WemeetModule(
    name = "activity_space"
)
class LobbyBottomSheetBrowser(context: Context, attrs: AttributeSet): GestureBrowserView(context, attrs) {
    private var panCloseEnabled = false
    private var webViewRef: WeakReference<View> = WeakReference(null)


    /**
     * Reads the nested "param" map; a missing pan_close_enable key keeps the current value, which
     * starts false.
     */
    private fun readPanCloseParam(param: Variant.Map) {
        param.get("param").asMap().let {
            if(it.has("pan_close_enable")) {
                panCloseEnabled = it.getBoolean("pan_close_enable")
            }
        }
    }

    override fun handleCustomAction(action: Int, value: Variant.Map): Boolean {
        when(action) {
            // sets whether panning may close the sheet
            580 -> {
                readPanCloseParam(value)
                return true
            }

            // default handling, then the rounded header background again
            794 -> {
                super.handleCustomAction(action, value)
                // Reapplied after the default handling so the header keeps the rounded sheet
                // background.
                webViewHeaderView.setBackgroundResource(R.drawable.action_sheet_container_roundbg)
                return true
            }

            else -> {
                return super.handleCustomAction(action, value)
            }
        }
    }

    override fun onRawWebViewCreated(webView: WmWebView) {
        super.onRawWebViewCreated(webView)
        // A weak reference, so this view does not keep the web view alive; it only marks that the
        // web view exists.
        webViewRef = WeakReference(webView.rawWebView)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Runs on every touch once the web view exists: with pan close enabled, ancestors are told
        // not to intercept; otherwise interception is allowed again.
        webViewRef.get()?.let {
            if (!panCloseEnabled) {
                requestDisallowInterceptTouchEvent(false)
            } else {
                requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initHeaderView() {
        super.initHeaderView()
        val headerView = webViewHeaderView
        headerView.setBackgroundResource(R.drawable.action_sheet_container_roundbg)
        ViewUtils.setLayoutHeight(headerView, DensityUtil.dp2px(12))
    }
}
