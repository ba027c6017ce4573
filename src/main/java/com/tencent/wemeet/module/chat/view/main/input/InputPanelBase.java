package com.tencent.wemeet.module.chat.view.main.input;

/**
 * 输入面板基类（抽象）
 */
public abstract class InputPanelBase {
}
