/*
 * Host contract exposing a lifecycle hook, state, account provider, callback, config lookup by
 * key, and config observer registration.
 */
package com.tencent.wemeet.sdk.base;

import event.AppEvent;

public interface WeworkHost {
  ContextInitializer getLifecycleHook();

  WeworkState getState();

  BaseAccountProvider getAccountProvider();

  void setConfigObserver(AppEvent callback);

  ActionCallback getCallback();

  String getConfigValue(String key);
}
