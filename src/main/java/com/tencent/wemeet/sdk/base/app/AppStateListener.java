/*
 * Listener told whether the app moved to foreground or background.
 */
package com.tencent.wemeet.sdk.base.app;

public interface AppStateListener {
  void onForegroundChanged(boolean isForeground);
}
