package com.tencent.wemeet.sdk.appcommon.mvvm

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel

/**
 * Implementers are told about lifecycle events together with the view that raised them and the
 * view model it holds.
 */
interface ViewModelLifecycleListener {
    /**
     * 生命周期回调
     * @param event 生命周期事件
     * @param view 回调发起方
     * @param viewModel 回调发起方持有的ViewModel实例
     */
    fun onViewModelLifecycleEvent(
        event: ViewModelLifecycleEvent,
        view: MVVMView<*>,
        viewModel: StatefulViewModel
    )
}
