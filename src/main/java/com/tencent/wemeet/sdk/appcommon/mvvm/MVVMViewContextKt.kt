/*
 * Finds the MVVMViewContext stored on an MVVMView under the tag key R.id.tag_view_context, in
 * three forms: a nullable getter, a throwing getter, and a group form that casts to
 * MVVMViewGroupContext. A tag of the wrong type, or a missing context in the throwing forms, leads
 * to a helper that logs the key, the view's tags and the view, then raises an exception. The tag
 * dump reads View's private keyed-tag array by reflection, or asks MVVMViewTags for views that are
 * not Android Views.
 */
@file:JvmName("MVVMViewContextKt")

package com.tencent.wemeet.sdk.appcommon.mvvm

import android.util.SparseArray
import android.view.View
import com.tencent.wemeet.sdk.appcommon.mvvm.internal.MVVMViewTags
import com.tencent.wemeet.sdk.appcommon.mvvm.internal.getTag
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmp.R

@Suppress("NOTHING_TO_INLINE")
val MVVMView<*>.mvvmContext: MVVMViewContext
    get() = mvvmContextOrNull ?: throw noMVVMContextForView(this)

val MVVMView<*>.mvvmContextOrNull: MVVMViewContext?
    get() {
        val ctx = getTag(R.id.tag_view_context) ?: return null
        if (ctx !is MVVMViewContext) {
            throw illegalTag(this, ctx)
        }
        return ctx
    }

internal val MVVMView<*>.tags: String
    get() {
        return if (this is View) {
            try {
                // Any reflection failure, such as the field being absent or access being refused,
                // returns the exception's text instead, so building a diagnostic message never
                // throws.
                val field = View::class.java.getDeclaredField("mKeyedTags")
                field.isAccessible = true
                val keyedTags = field.get(this as View) as SparseArray<*>?
                keyedTags.toString()
            } catch (e: Throwable) {
                e.toString()
            }
        } else {
            MVVMViewTags.all(this).toString()
        }
    }

private fun illegalTag(view: MVVMView<*>, tag: Any): Throwable {
    val msg = "key = ${R.id.tag_view_context}, tags = ${view.tags}, view = $view"
    LoggerHolder.log(3, LogTag.DEFAULT.name, msg, null, "MVVMViewContext.kt", "illegalTag", 137)
    throw IllegalTagException("expected MVVMViewContext, got $tag: $msg")
}

internal fun noMVVMContextForView(view: MVVMView<*>): Throwable {
    val msg = "key = ${R.id.tag_view_context}, tags = ${view.tags}, view = $view"
    LoggerHolder.log(3, LogTag.DEFAULT.name, msg, null, "MVVMViewContext.kt", "noMVVMContextForView", 131)
    return IllegalMVVMContextStateException(
        view,
        "no mvvm context associated with view: ${view::class.java}"
    )
}

@Suppress("UNCHECKED_CAST")
val _MVVMViewGroup<*, *>.mvvmContext: MVVMViewGroupContext
    get() = mvvmContextOrNull as MVVMViewGroupContext? ?: throw noMVVMContextForView(this)
