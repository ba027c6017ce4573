// Stand-in for the third-party web kernel: its chrome client. WebView.setWebChromeClient hands each android.webkit callback here.
package com.tencent.smtt.sdk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;

public class WebChromeClient {
    public static class FileChooserParams {
        private final android.webkit.WebChromeClient.FileChooserParams params;

        public FileChooserParams(android.webkit.WebChromeClient.FileChooserParams params) { this.params = params; }

        public Intent createIntent() { return params.createIntent(); }
        public String[] getAcceptTypes() { return params.getAcceptTypes(); }
        public String getFilenameHint() { return params.getFilenameHint(); }
        public int getMode() { return params.getMode(); }
        public CharSequence getTitle() { return params.getTitle(); }
        public boolean isCaptureEnabled() { return params.isCaptureEnabled(); }
    }

    public Bitmap getDefaultVideoPoster() { return null; }
    public View getVideoLoadingProgressView() { return null; }
    public void getVisitedHistory(ValueCallback<String[]> callback) {}
    public void onCloseWindow(WebView window) {}
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) { return false; }
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) { return false; }
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {}
    public void onGeolocationPermissionsHidePrompt() {}
    public void onHideCustomView() {}
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) { return false; }
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) { return false; }
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) { return false; }
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) { return false; }
    public boolean onJsTimeout() { return true; }
    public void onPermissionRequest(PermissionRequest request) { request.deny(); }
    public void onPermissionRequestCanceled(PermissionRequest request) {}
    public void onProgressChanged(WebView view, int newProgress) {}
    public void onReceivedIcon(WebView view, Bitmap icon) {}
    public void onReceivedTitle(WebView view, String title) {}
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {}
    public void onRequestFocus(WebView view) {}
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {}
    /**
     * The WebView wrapper here never calls this overload or openFileChooser, so overriding them
     * has no effect, unlike the real SDK, whose own kernel can call them.
     */
    public void onShowCustomView(View view, int requestedOrientation, IX5WebChromeClient.CustomViewCallback callback) {}
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return false;
    }
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        uploadFile.onReceiveValue(null);
    }
}
