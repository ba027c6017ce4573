/*
 * Web view that loads a grid user's web page and passes that page's app details to the view model
 * as router params. setRouterInfo keeps the last info so onViewModelAttached can replay it once a
 * view model exists. onViewModelDestroyed drops the info so a later attach does not replay it.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.components.webcore.view.InMeetingInnerBrowserView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

@WemeetModule(name = "video")
open class BaseVideoCustomWebView(
    context: Context,
    attrs: AttributeSet
) : InMeetingInnerBrowserView(context, attrs) {
    private var pendingInfo: Variant.Map? = null

    fun setRouterInfo(info: Variant.Map) {
        // Stored first so that a later onViewModelAttached runs this method again with the same
        // info.
        pendingInfo = info
        val url = info.getString("GridVideoUserListFields_kStringUserInfoWebUrl")
        val openAppId = info.getString("GridVideoUserListFields_kStringUserInfoOpenAppId")
        val extensionId = info.getString("GridVideoUserListFields_kStringUserInfoExtensionId")
        val openAppType = info.getInt("GridVideoUserListFields_kIntegerUserInfoOpenAppType")
        // The view model receives a map whose router_params entry holds url, open_app_id, app_type
        // and extension_id.
        val params = Variant.ofMap().apply {
            set("router_params", Variant.ofMap().apply {
                set("url", url)
                set("open_app_id", openAppId)
                set("app_type", openAppType)
                set("extension_id", extensionId)
            })
        }.variant
        getViewModel(this).setUpdateRouterParams(params)
        loadUrl(url)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Replaying also calls loadUrl again, so the page reloads on each attach.
        pendingInfo?.let {
            setRouterInfo(it)
        }
    }

    override fun onViewModelDestroyed() {
        super.onViewModelDestroyed()
        pendingInfo = null
    }
}
