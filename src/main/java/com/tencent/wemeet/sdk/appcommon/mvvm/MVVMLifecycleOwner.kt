/*
 * Describes a host that supplies an MVVM view's container and content views, lifecycle, layout
 * inflater and navigation context, with re-attaching off by default.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.view.ViewGroup

interface MVVMLifecycleOwner : NavigatorOwner {
    val observableLayoutInflater: ObservableLayoutInflater

    /**
     * [contentView] 当前是否可以重新挂载到容器中
     */
    val allowReAttach get() = false
    val mvvmLifecycle: MVVMLifecycle

    /**
     * [decorView] 容器视图
     */
    val decorView: ViewGroup

    /**
     * [contentView] 内容视图，它是附着在[decorView]上承载View和ViewModel的视图
     */
    val contentView: ViewGroup
}
