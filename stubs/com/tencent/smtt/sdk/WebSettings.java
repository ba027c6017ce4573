// Stand-in for the third-party web kernel: its settings (hand on to android.webkit.WebSettings; the app-cache calls that the
// system kernel no longer has are accepted and ignored).
package com.tencent.smtt.sdk;

public class WebSettings {
    public static final int LOAD_DEFAULT = android.webkit.WebSettings.LOAD_DEFAULT;
    public static final int LOAD_NO_CACHE = android.webkit.WebSettings.LOAD_NO_CACHE;
    public static final int LOAD_CACHE_ELSE_NETWORK = android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK;

    private final android.webkit.WebSettings s;

    WebSettings(android.webkit.WebSettings settings) { this.s = settings; }

    public void setSupportZoom(boolean support) { s.setSupportZoom(support); }
    public void setBuiltInZoomControls(boolean enabled) { s.setBuiltInZoomControls(enabled); }
    public boolean getBuiltInZoomControls() { return s.getBuiltInZoomControls(); }
    public void setUseWideViewPort(boolean use) { s.setUseWideViewPort(use); }
    public boolean getUseWideViewPort() { return s.getUseWideViewPort(); }
    public void setLoadWithOverviewMode(boolean overview) { s.setLoadWithOverviewMode(overview); }
    public boolean getLoadWithOverviewMode() { return s.getLoadWithOverviewMode(); }
    public void setJavaScriptEnabled(boolean flag) { s.setJavaScriptEnabled(flag); }
    public boolean getJavaScriptEnabled() { return s.getJavaScriptEnabled(); }
    public void setDomStorageEnabled(boolean flag) { s.setDomStorageEnabled(flag); }
    public boolean getDomStorageEnabled() { return s.getDomStorageEnabled(); }
    public void setAppCachePath(String path) {}
    public void setAppCacheEnabled(boolean flag) {}
    public void setAllowFileAccess(boolean allow) { s.setAllowFileAccess(allow); }
    public boolean getAllowFileAccess() { return s.getAllowFileAccess(); }
    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) { s.setJavaScriptCanOpenWindowsAutomatically(flag); }
    public boolean getJavaScriptCanOpenWindowsAutomatically() { return s.getJavaScriptCanOpenWindowsAutomatically(); }
    public void setTextZoom(int textZoom) { s.setTextZoom(textZoom); }
    public int getTextZoom() { return s.getTextZoom(); }
    public void setMixedContentMode(int mode) { s.setMixedContentMode(mode); }
    public int getMixedContentMode() { return s.getMixedContentMode(); }
    public void setUserAgentString(String ua) { s.setUserAgentString(ua); }
    public String getUserAgentString() { return s.getUserAgentString(); }
    public void setBlockNetworkImage(boolean flag) { s.setBlockNetworkImage(flag); }
    public boolean getBlockNetworkImage() { return s.getBlockNetworkImage(); }
    public void setCacheMode(int mode) { s.setCacheMode(mode); }
    public int getCacheMode() { return s.getCacheMode(); }
    public void setGeolocationEnabled(boolean flag) { s.setGeolocationEnabled(flag); }
}
