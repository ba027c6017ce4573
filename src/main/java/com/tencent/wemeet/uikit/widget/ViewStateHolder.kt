package com.tencent.wemeet.uikit.widget

/**
 * View state holder
 *
 */
interface ViewStateHolder {

    /**
     * 设置 View 的 viewState。
     *
     * @param viewState viewState
     */
    var viewState: WMViewState

    /**
     * 用于 View 通知子 View 更新自己的 viewState。
     *
     * @param viewState viewState
     */
    fun dispatchViewState(viewState: WMViewState)
}
