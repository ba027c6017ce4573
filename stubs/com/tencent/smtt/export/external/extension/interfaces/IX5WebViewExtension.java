// Stand-in for the third-party web kernel: the kernel's view extension (WebView.getX5WebViewExtension() is null on the system kernel).
package com.tencent.smtt.export.external.extension.interfaces;

import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClientFactory;

public interface IX5WebViewExtension {
    Object invokeMiscMethod(String method, Object... args);
    void setScrollBarFadingEnabled(boolean enabled);
    IX5WebViewClientExtension getWebViewClientExtension();
    void setWebViewClientExtension(IX5WebViewClientExtension extension);
    void setWebChromeClientExtension(IX5WebChromeClientExtension extension);
    boolean registerEmbeddedWidget(String[] tagNames, IEmbeddedWidgetClientFactory factory);
}
