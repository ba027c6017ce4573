/*
 * Interface to request values through an asynchronous Boolean callback, put Variant lists under a
 * key, query a Variant list by scope, and report a process pattern.
 */
package com.tencent.wemeet.websdk.internal;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.wemeet.sdk.appcommon.Variant;

public interface ValueBridge {
  int getProcessPattern();
  void requestValues(ValueCallback<Boolean> callback);
  void putValues(String key,Variant.List list);
  Variant.List queryVariant(String scope);
}
