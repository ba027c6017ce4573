/*
 * Callback interface with two no-argument hooks, onPause and onResume.
 */
package com.tencent.wemeet.websdk.internal;

public interface LifecycleCallback {
  void onPause();
  void onResume();
}
