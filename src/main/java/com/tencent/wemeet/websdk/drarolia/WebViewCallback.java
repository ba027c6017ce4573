package com.tencent.wemeet.websdk.drarolia;

import com.tencent.wemeet.websdk.wmwebview.WmWebView;

/**
 * @brief sdk内部事件接口，用于回调给上层
 */
public interface WebViewCallback {
    /**
     * 某个webview创建完成后会回调这个事件，返回当前创建的webview
     * @param webView 创建的webview
     */
    void onWebViewCreated(WmWebView webView);

}
