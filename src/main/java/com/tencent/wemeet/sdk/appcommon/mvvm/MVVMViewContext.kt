/*
 * Stores a per-view MVVM context in a view tag and removes it again. attach refuses a view that
 * already has a context and moves any pending view-created map into the new context. For
 * _MVVMViewGroup views it stores a group context, and a plain context otherwise. Android views are
 * also registered in GlobalViewWeakRefTable, and detach undoes both the tag and the registration.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.view.View

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.internal.getTag
import com.tencent.wemeet.sdk.appcommon.mvvm.internal.setTag
import com.tencent.wemeet.sdk.appcommon.reference.GlobalViewWeakRefTable
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.wmp.R

open class MVVMViewContext protected constructor(
    val lifecycle: MVVMLifecycle,
    val navigatorContext: Variant,
    val viewCreatedContext: Variant.Map,
) {
    var extensionId: String = ""
    companion object {
        fun attach(view: MVVMView<*>, lifecycle: MVVMLifecycle) {
            LogTag.DEFAULT
            if (view.mvvmContextOrNull != null) {
                throw IllegalMVVMContextStateException(view, "view already has a MVVMViewContext: $view")
            }
            // Falls back to a new empty map when the tag is absent or is not a Variant.Map; the
            // tag is then cleared so the map is used only once.
            val viewCreatedContext =
                (view.getTag(R.id.tag_view_created_context) as? Variant.Map) ?: Variant.newMap()
            view.setTag(
                R.id.tag_view_created_context,
                null
            )
            view.setTag(
                R.id.tag_view_context,
                when (view) {
                    is _MVVMViewGroup<*, *> -> MVVMViewGroupContext(
                        lifecycle,
                        lifecycle.owner.navigatorContext,
                        viewCreatedContext
                    )
                    else -> MVVMViewContext(
                        lifecycle,
                        lifecycle.owner.navigatorContext,
                        viewCreatedContext
                    )
                }
            )
            (view as? View)?.let {
                GlobalViewWeakRefTable.addRef(it)
            }
        }

        fun detach(view: MVVMView<*>) {
            // Detaching a view that has no context throws what noMVVMContextForView builds.
            if (view.getTag(R.id.tag_view_context) == null) throw noMVVMContextForView(view)
            view.setTag(R.id.tag_view_context, null)
            (view as? View)?.let {
                GlobalViewWeakRefTable.removeRef(it)
            }
        }
    }
}
