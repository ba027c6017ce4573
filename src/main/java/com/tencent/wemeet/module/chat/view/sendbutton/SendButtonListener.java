/*
 * One callback interface reacting to a send-button click, with no arguments.
 */
package com.tencent.wemeet.module.chat.view.sendbutton;

public interface SendButtonListener {
    /**
     * 发送按钮
     */
    void onSendClick();
}
