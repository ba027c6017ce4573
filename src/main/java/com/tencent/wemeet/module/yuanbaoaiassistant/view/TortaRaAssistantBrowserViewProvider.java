/*
 * Single-method interface whose implementations hand out the browser view, so a lambda fits it.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.view;

/**
 * Provides a TortaRaAssistantInnerBrowserView.
 */
public interface TortaRaAssistantBrowserViewProvider {
    TortaRaAssistantInnerBrowserView getBrowserView();
}
