/*
 * Casting helpers and child lookup by ref id for MVVM view groups. A ref resolves first in the
 * group context's own childrenRefTable and then in GlobalViewRefTable. The throwing form raises
 * RefNotFoundException with the ref and the group.
 */
@file:JvmName("MVVMViewGroupKt")

package com.tencent.wemeet.sdk.appcommon.mvvm

import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.sdk.appcommon.reference.GlobalViewRefTable
import com.tencent.wemeet.sdk.appcommon.reference.RefNotFoundException

@Suppress("UNCHECKED_CAST")
fun <V> _MVVMViewGroup<V, *>.asViewGroup(): V where V: ViewGroup, V: MVVMViewGroup<V> = this as V
val _MVVMViewGroup<*, *>.asViewGroup: ViewGroup get() = this as ViewGroup

internal fun _MVVMViewGroup<*, *>.getChildViewFromRef(ref: Long): View? {
    // mvvmContext throws when no context is attached, so a lookup needs a live group context even
    // for global refs.
    val local = mvvmContext.childrenRefTable.get(ref)
    return local ?: GlobalViewRefTable.get(ref)
}

@Suppress("RedundantExplicitType")
internal fun _MVVMViewGroup<*, *>.getChildViewFromRefOrThrow(ref: Long): View {
    return getChildViewFromRef(ref) ?: throw RefNotFoundException(ref, this)
}
