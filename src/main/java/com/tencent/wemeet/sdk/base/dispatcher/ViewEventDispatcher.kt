package com.tencent.wemeet.sdk.base.dispatcher

import android.view.View
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.permissionutils.PermissionHandler
import com.tencent.wemeet.ktextensions.asActivity

/**
 * Hands a view's requests to the activity that shows it.
 */
class ViewEventDispatcher private constructor(private val view: View) {

    /** Queues [request] on the view's activity; a view outside a BaseActivity asks nothing. */
    fun requestPermission(request: PermissionHandler) {
        (view.context.asActivity() as? BaseActivity)?.requestPermissionHandler(request)
    }

    companion object {
        @JvmStatic
        fun from(view: View): ViewEventDispatcher = ViewEventDispatcher(view)
    }
}
