package com.tencent.wemeet.module.chat.view.main;

/**
 * Implemented by views that show the unread-message tip.
 */
public interface UnReadTipsView {

    // ======================================================================
    // 未读消息提醒View状态更新
    // ======================================================================

    /**
     * 更新未读消息提醒View的状态
     *
     * @param visible 是否可见
     * @param text    提醒文本
     */
    void setUnReadTipsState(boolean visible, String text);
}
