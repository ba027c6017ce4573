// Stand-in for the third-party web kernel's WebView: a FrameLayout that holds an
// android.webkit.WebView and hands every call on to it. The kernel's own extensions
// (getX5WebViewExtension and the like) are null, as on a device without that kernel.
package com.tencent.smtt.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.os.Bundle;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebChromeClientExtension;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebSettingsExtension;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewClientExtension;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.util.Map;

public class WebView extends FrameLayout {
    public interface PictureListener {
        void onNewPicture(WebView view, Picture picture);
    }

    private final android.webkit.WebView webView;
    private final WebSettings settings;
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;
    private WebViewCallbackClient callbackClient;

    public WebView(Context context) { this(context, null); }

    public WebView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        webView = new android.webkit.WebView(context);
        settings = new WebSettings(webView.getSettings());
        super.addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Night-mode dimming of the kernel; this stand-in has no night mode, so no dimming. */
    public static int NIGHT_MODE_ALPHA = 0;

    public static String getCrashExtraMessage(Context context) { return ""; }

    public static void setDataDirectorySuffix(String suffix) { android.webkit.WebView.setDataDirectorySuffix(suffix); }

    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        android.webkit.WebView.setWebContentsDebuggingEnabled(enabled);
    }

    android.webkit.WebView getSystemWebView() { return webView; }

    public View getView() { return webView; }
    public WebSettings getSettings() { return settings; }
    public IX5WebViewExtension getX5WebViewExtension() { return null; }
    public IX5WebSettingsExtension getSettingsExtension() { return null; }
    public IX5WebViewClientExtension getWebViewClientExtension() { return null; }
    public IX5WebChromeClientExtension getWebChromeClientExtension() { return null; }
    public void setWebViewClientExtension(IX5WebViewClientExtension extension) {}
    /**
     * The client is only stored: no touch or scroll event reaches it here, while the real WebView
     * passes such events to it.
     */
    public void setWebViewCallbackClient(WebViewCallbackClient client) { callbackClient = client; }

    public void loadUrl(String url) { webView.loadUrl(url); }
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) { webView.loadUrl(url, additionalHttpHeaders); }
    public void loadData(String data, String mimeType, String encoding) { webView.loadData(data, mimeType, encoding); }
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }
    public void evaluateJavascript(String script, android.webkit.ValueCallback<String> resultCallback) {
        webView.evaluateJavascript(script, resultCallback);
    }
    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object object, String name) { webView.addJavascriptInterface(object, name); }
    public void removeJavascriptInterface(String name) { webView.removeJavascriptInterface(name); }
    public void reload() { webView.reload(); }
    public void stopLoading() { webView.stopLoading(); }
    public boolean canGoBack() { return webView.canGoBack(); }
    public boolean canGoForward() { return webView.canGoForward(); }
    public boolean canGoBackOrForward(int steps) { return webView.canGoBackOrForward(steps); }
    public void goBack() { webView.goBack(); }
    public void goForward() { webView.goForward(); }
    public void goBackOrForward(int steps) { webView.goBackOrForward(steps); }
    public void clearCache(boolean includeDiskFiles) { webView.clearCache(includeDiskFiles); }
    public void clearFormData() { webView.clearFormData(); }
    public void clearHistory() { webView.clearHistory(); }
    public void clearView() { webView.loadUrl("about:blank"); }
    public void onResume() { webView.onResume(); }
    public void onPause() { webView.onPause(); }
    public void destroy() {
        removeView(webView);
        webView.destroy();
    }
    public WebBackForwardList copyBackForwardList() { return new WebBackForwardList(webView.copyBackForwardList()); }
    public String getUrl() { return webView.getUrl(); }
    public String getOriginalUrl() { return webView.getOriginalUrl(); }
    public String getTitle() { return webView.getTitle(); }
    public Bitmap getFavicon() { return webView.getFavicon(); }
    public int getProgress() { return webView.getProgress(); }
    public int getContentHeight() { return webView.getContentHeight(); }
    @SuppressWarnings("deprecation")
    public float getScale() { return webView.getScale(); }
    public int getVisibleTitleHeight() { return 0; }
    public View getZoomControls() { return null; }
    public int getWebScrollX() { return webView.getScrollX(); }
    public int getWebScrollY() { return webView.getScrollY(); }
    public SslCertificate getCertificate() { return webView.getCertificate(); }
    public void setCertificate(SslCertificate certificate) {}
    public int getRendererRequestedPriority() { return webView.getRendererRequestedPriority(); }
    public boolean getRendererPriorityWaivedWhenNotVisible() { return webView.getRendererPriorityWaivedWhenNotVisible(); }
    public void setRendererPriorityPolicy(int priority, boolean waivedWhenNotVisible) {
        webView.setRendererPriorityPolicy(priority, waivedWhenNotVisible);
    }
    public void setInitialScale(int scale) { webView.setInitialScale(scale); }
    public void setNetworkAvailable(boolean networkUp) { webView.setNetworkAvailable(networkUp); }
    public void setHttpAuthUsernamePassword(String host, String realm, String username, String password) {
        webView.setHttpAuthUsernamePassword(host, realm, username, password);
    }
    public void setHorizontalScrollbarOverlay(boolean overlay) { webView.setHorizontalScrollbarOverlay(overlay); }
    public void setVerticalScrollbarOverlay(boolean overlay) { webView.setVerticalScrollbarOverlay(overlay); }
    public void setDayOrNight(boolean day) {}
    public void setARModeEnable(boolean enable) {}
    public void setDownloadListener(DownloadListener listener) { webView.setDownloadListener(listener); }
    public void setFindListener(android.webkit.WebView.FindListener listener) { webView.setFindListener(listener); }
    @SuppressWarnings("deprecation")
    public void setPictureListener(final PictureListener listener) {
        webView.setPictureListener(listener == null ? null : (view, picture) -> listener.onNewPicture(WebView.this, picture));
    }

    @Override public void setBackgroundColor(int color) { super.setBackgroundColor(color); webView.setBackgroundColor(color); }
    @Override public void setLayerType(int layerType, Paint paint) { webView.setLayerType(layerType, paint); }
    @Override public void setOnLongClickListener(OnLongClickListener l) { webView.setOnLongClickListener(l); }
    @Override public void setScrollBarStyle(int style) { webView.setScrollBarStyle(style); }
    @Override public int getScrollBarStyle() { return webView.getScrollBarStyle(); }
    @Override public void setVerticalScrollBarEnabled(boolean enabled) { webView.setVerticalScrollBarEnabled(enabled); }
    @Override public boolean isVerticalScrollBarEnabled() { return webView.isVerticalScrollBarEnabled(); }
    @Override public void setHorizontalScrollBarEnabled(boolean enabled) { webView.setHorizontalScrollBarEnabled(enabled); }
    @Override public boolean isHorizontalScrollBarEnabled() { return webView.isHorizontalScrollBarEnabled(); }
    @Override public int getScrollBarSize() { return webView.getScrollBarSize(); }
    @Override public int getScrollBarFadeDuration() { return webView.getScrollBarFadeDuration(); }
    @Override public int getScrollBarDefaultDelayBeforeFade() { return webView.getScrollBarDefaultDelayBeforeFade(); }
    @Override public void computeScroll() { webView.computeScroll(); }
    @Override public int computeHorizontalScrollOffset() { return super.computeHorizontalScrollOffset(); }
    @Override public boolean requestChildRectangleOnScreen(View child, Rect rect, boolean immediate) {
        return super.requestChildRectangleOnScreen(child, rect, immediate);
    }

    public WebViewClient getWebViewClient() { return webViewClient; }

    public void setWebViewClient(final WebViewClient client) {
        webViewClient = client;
        if (client == null) {
            webView.setWebViewClient(new android.webkit.WebViewClient());
            return;
        }
        final WebView self = this;
        webView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override public void doUpdateVisitedHistory(android.webkit.WebView v, String url, boolean isReload) { client.doUpdateVisitedHistory(self, url, isReload); }
            @Override public void onLoadResource(android.webkit.WebView v, String url) { client.onLoadResource(self, url); }
            @Override public void onPageCommitVisible(android.webkit.WebView v, String url) { client.onPageCommitVisible(self, url); }
            @Override public void onPageFinished(android.webkit.WebView v, String url) { client.onPageFinished(self, url); }
            @Override public void onPageStarted(android.webkit.WebView v, String url, Bitmap favicon) { client.onPageStarted(self, url, favicon); }
            @SuppressWarnings("deprecation")
            @Override public void onReceivedError(android.webkit.WebView v, int errorCode, String description, String failingUrl) {
                client.onReceivedError(self, errorCode, description, failingUrl);
            }
            @Override public void onReceivedError(android.webkit.WebView v, android.webkit.WebResourceRequest request, android.webkit.WebResourceError error) {
                client.onReceivedError(self, WebResourceRequest.of(request), new WebResourceError(error.getErrorCode(), error.getDescription()));
            }
            @Override public void onReceivedHttpAuthRequest(android.webkit.WebView v, android.webkit.HttpAuthHandler handler, String host, String realm) {
                client.onReceivedHttpAuthRequest(self, new HttpAuthHandler(handler), host, realm);
            }
            @Override public void onReceivedHttpError(android.webkit.WebView v, android.webkit.WebResourceRequest request, android.webkit.WebResourceResponse r) {
                client.onReceivedHttpError(self, WebResourceRequest.of(request), new WebResourceResponse(r.getMimeType(),
                        r.getEncoding(), r.getStatusCode(), r.getReasonPhrase(), r.getResponseHeaders(), r.getData()));
            }
            @Override public void onReceivedLoginRequest(android.webkit.WebView v, String realm, String account, String args) {
                client.onReceivedLoginRequest(self, realm, account, args);
            }
            @Override public void onReceivedSslError(android.webkit.WebView v, android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
                client.onReceivedSslError(self, new SslErrorHandler(handler), new SslError(error));
            }
            @Override public boolean onRenderProcessGone(android.webkit.WebView v, RenderProcessGoneDetail detail) {
                return client.onRenderProcessGone(self, new WebViewClient.RenderProcessGoneDetail(detail.didCrash()));
            }
            @Override public void onScaleChanged(android.webkit.WebView v, float oldScale, float newScale) { client.onScaleChanged(self, oldScale, newScale); }
            @SuppressWarnings("deprecation")
            @Override public void onTooManyRedirects(android.webkit.WebView v, Message cancelMsg, Message continueMsg) {
                client.onTooManyRedirects(self, cancelMsg, continueMsg);
            }
            @Override public void onUnhandledKeyEvent(android.webkit.WebView v, KeyEvent event) { client.onUnhandledKeyEvent(self, event); }
            @Override public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView v, android.webkit.WebResourceRequest request) {
                WebResourceResponse r = client.shouldInterceptRequest(self, WebResourceRequest.of(request), new Bundle());
                return r == null ? null : r.toSystem();
            }
            @Override public boolean shouldOverrideKeyEvent(android.webkit.WebView v, KeyEvent event) { return client.shouldOverrideKeyEvent(self, event); }
            @Override public boolean shouldOverrideUrlLoading(android.webkit.WebView v, android.webkit.WebResourceRequest request) {
                return client.shouldOverrideUrlLoading(self, WebResourceRequest.of(request));
            }
        });
    }

    public WebChromeClient getWebChromeClient() { return webChromeClient; }

    public void setWebChromeClient(final WebChromeClient client) {
        webChromeClient = client;
        if (client == null) {
            webView.setWebChromeClient(null);
            return;
        }
        final WebView self = this;
        webView.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override public Bitmap getDefaultVideoPoster() { return client.getDefaultVideoPoster(); }
            @Override public View getVideoLoadingProgressView() { return client.getVideoLoadingProgressView(); }
            @Override public void getVisitedHistory(android.webkit.ValueCallback<String[]> callback) { client.getVisitedHistory(callback::onReceiveValue); }
            @Override public void onCloseWindow(android.webkit.WebView window) { client.onCloseWindow(self); }
            @Override public boolean onConsoleMessage(android.webkit.ConsoleMessage m) { return client.onConsoleMessage(new ConsoleMessage(m)); }
            @Override public boolean onCreateWindow(android.webkit.WebView v, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                return client.onCreateWindow(self, isDialog, isUserGesture, resultMsg);
            }
            @Override public void onGeolocationPermissionsShowPrompt(String origin, android.webkit.GeolocationPermissions.Callback callback) {
                client.onGeolocationPermissionsShowPrompt(origin, callback::invoke);
            }
            @Override public void onGeolocationPermissionsHidePrompt() { client.onGeolocationPermissionsHidePrompt(); }
            @Override public void onHideCustomView() { client.onHideCustomView(); }
            @Override public boolean onJsAlert(android.webkit.WebView v, String url, String message, android.webkit.JsResult result) {
                return client.onJsAlert(self, url, message, new JsResult(result));
            }
            @Override public boolean onJsBeforeUnload(android.webkit.WebView v, String url, String message, android.webkit.JsResult result) {
                return client.onJsBeforeUnload(self, url, message, new JsResult(result));
            }
            @Override public boolean onJsConfirm(android.webkit.WebView v, String url, String message, android.webkit.JsResult result) {
                return client.onJsConfirm(self, url, message, new JsResult(result));
            }
            @Override public boolean onJsPrompt(android.webkit.WebView v, String url, String message, String defaultValue, android.webkit.JsPromptResult result) {
                return client.onJsPrompt(self, url, message, defaultValue, new JsPromptResult(result));
            }
            @Override public void onPermissionRequest(android.webkit.PermissionRequest request) { client.onPermissionRequest(new PermissionRequest(request)); }
            @Override public void onPermissionRequestCanceled(android.webkit.PermissionRequest request) { client.onPermissionRequestCanceled(new PermissionRequest(request)); }
            @Override public void onProgressChanged(android.webkit.WebView v, int newProgress) { client.onProgressChanged(self, newProgress); }
            @Override public void onReceivedIcon(android.webkit.WebView v, Bitmap icon) { client.onReceivedIcon(self, icon); }
            @Override public void onReceivedTitle(android.webkit.WebView v, String title) { client.onReceivedTitle(self, title); }
            @Override public void onReceivedTouchIconUrl(android.webkit.WebView v, String url, boolean precomposed) { client.onReceivedTouchIconUrl(self, url, precomposed); }
            @Override public void onRequestFocus(android.webkit.WebView v) { client.onRequestFocus(self); }
            @Override public void onShowCustomView(View view, CustomViewCallback callback) { client.onShowCustomView(view, callback::onCustomViewHidden); }
            @Override public boolean onShowFileChooser(android.webkit.WebView v, android.webkit.ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
                return client.onShowFileChooser(self, filePathCallback::onReceiveValue, new WebChromeClient.FileChooserParams(params));
            }
        });
    }
}
