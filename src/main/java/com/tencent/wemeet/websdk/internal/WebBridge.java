/*
 * Interface to load a page, call or evaluate script (optionally with a Boolean result callback),
 * reset, and report a process pattern.
 */
package com.tencent.wemeet.websdk.internal;

import com.tencent.smtt.sdk.ValueCallback;

public interface WebBridge {
  int getProcessPattern();
  void loadPage(String url);
  void callScript(String callback, String data);
  void evaluate(String content);
  void reset();
  void evaluateWithCallback(String content, ValueCallback<Boolean> callback);
}
