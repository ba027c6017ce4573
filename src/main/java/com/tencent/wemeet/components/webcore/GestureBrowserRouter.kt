/*
 * Routes UrlRouter requests to GestureBrowserActivity and passes the URL, new-task flag, title and
 * translucent-window flag through unchanged. As an object, one shared instance serves every
 * caller.
 */
package com.tencent.wemeet.components.webcore

import android.content.Context
import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.sdk.base.router.UrlRouter

object GestureBrowserRouter : UrlRouter {

    override fun openUrl(
        context: Context,
        url: String,
        openInNewTask: Boolean,
        webViewTitle: String,
        translucentWindow: Boolean
    ) {
        GestureBrowserActivity.openUrl(
            context,
            url,
            openInNewTask,
            webViewTitle,
            translucentWindow
        )
    }


}
