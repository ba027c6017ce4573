/*
 * Declares one callback, notifyChanged, signalling that chat view data changed.
 */
package com.tencent.wemeet.module.chat.view;

public interface ChatViewListener {

    /**
     * 通知聊天视图数据有变化
     */
    void notifyChanged();
}
