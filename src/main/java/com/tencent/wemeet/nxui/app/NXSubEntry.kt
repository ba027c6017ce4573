/*
 * Defines a sub-entry that exposes its route id, can be popped and reports dismissal, plus a
 * factory that builds its view. The factory reads route_id from the navigator context map, creates
 * an NXViewRoot that wraps its content, inflates the navigator into that root, and pairs the root
 * with the route id.
 */
package com.tencent.wemeet.nxui.app

import android.content.Context
import android.view.ViewGroup
import com.tencent.wemeet.nxui.NXViewRoot
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

interface NXSubEntry {

    fun getRouteId(): Int

    fun pop()

    fun setOnDismissListener(listener: () -> Unit)

    companion object {
        fun createSubEntryView(context: Context, navigatorContext: Variant): NXSubEntryView {
            val routeId =
                navigatorContext.asMap().getInt("route_id")
            val viewRoot = NXViewRoot(context).also {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "view root = $it, navigatorContext = $navigatorContext",
                    null, "NXSubEntry.kt", "createView", 24
                )
            }
            viewRoot.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            viewRoot.inflateNavigator(navigatorContext)
            return NXSubEntryView(viewRoot, routeId)
        }
    }
}
