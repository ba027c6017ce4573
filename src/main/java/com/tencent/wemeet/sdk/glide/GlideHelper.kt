/*
 * Hands out Glide request managers bound to a Context or a View, both obtained through the
 * GlideApp entry point.
 */
package com.tencent.wemeet.sdk.glide

import android.content.Context
import android.view.View

import com.bumptech.glide.RequestManager

object GlideHelper {

    @JvmStatic
    fun getRequestManager(context: Context): RequestManager {
        return GlideApp.with(context)
    }

    @JvmStatic
    fun getRequestManager(view: View): RequestManager {
        return GlideApp.with(view)
    }
}
