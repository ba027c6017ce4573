/*
 * Single-method callback invoked with no arguments and no result.
 */
package com.tencent.wemeet.sdk.base;

public interface ActionCallback {
  void onAction();
}
