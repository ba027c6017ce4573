package com.tencent.wemeet.uikit.widget;

/**
 * View state holder
 *
 */
public interface ViewStateHolder {

    /**
     * 设置 View 的 viewState。
     *
     * @param viewState viewState
     */
    void setViewState(WMViewState viewState);

    /**
     * 用于 View 通知子 View 更新自己的 viewState。
     *
     * @param viewState viewState
     */
    void dispatchViewState(WMViewState viewState);
}
