/*
 * Interface over a web view. It covers loading, reloading, back and forward history, and settings
 * for JavaScript, app cache, user agent, mixed content and debugging. It also covers pausing and
 * resuming, JavaScript interfaces added or removed by name, and script evaluation and messaging
 * with Variant payloads. Every implementation also reports an integer process pattern.
 */
package com.tencent.wemeet.websdk.internal;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.wemeet.sdk.appcommon.Variant;

public interface WebViewController {
  void clearHistory();
  boolean canGoBack();
  void clearView();
  void addJavascriptInterface(String bridgeName);
  void setAppCacheEnabled(boolean enabled);
  int getProcessPattern();
  void setUserAgentString(String agent);
  void setMixedContent(String origin, boolean allow);
  String getUrl();
  void loadHtml(String html);
  void pauseWebView();
  void evaluateScript(Variant message, ValueCallback callback);
  void removeJavascriptInterface(String bridgeName);
  String getUserAgentString();
  void goForward();
  void setJavaScriptEnabled(boolean enabled);
  void clearFormData();
  void resumeTimers();
  void clearCache(boolean cacheClear);
  void resumeWebView();
  void setDebugEnabled(boolean enabled);
  void stopLoading();
  void reload();
  void loadUrl(String url);
  void postMessage(Variant message);
  void setWebEvent(Variant event);
  void setWebClient(Variant wmWebViewClient);
  void setAppCachePath(String appCachePath);
  void setBrowserConfigData(Variant config);
  int getProgress();
  void goBack();
  boolean canGoForward();
}
