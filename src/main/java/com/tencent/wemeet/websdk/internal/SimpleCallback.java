/*
 * Single-method callback interface that takes no arguments and returns nothing.
 */
package com.tencent.wemeet.websdk.internal;

public interface SimpleCallback {
  void onComplete();
}
