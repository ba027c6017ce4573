/*
 * Looks up container lifecycle managers: the one for a given view, every one holding view models,
 * and the root one.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

/**
 * A caller that omits parent passes view.parent, and overriding implementations inherit this
 * default.
 */
interface ViewTreeLifecycleProvider {
    /**
     * 获取指定MVVMView对应的ViewTreeLifecycleManager
     */
    fun getViewTreeLifecycleManager(
        view: View,
        parent: ViewParent? = view.parent
    ): ViewTreeLifecycleManager<ViewGroup>

    /**
     * 获取当前对象下所有包含ViewModel的容器生命周期管理器
     */
    val allViewTreeLifecycleManagers: Iterable<ViewTreeLifecycleManager<ViewGroup>>

    /**
     * 获取根容器的生命周期管理器
     */
    val rootViewTreeLifecycleManager: ViewTreeLifecycleManager<ViewGroup>
}
