/*
 * Listener for an auth flow: start, error with code and detail, cancel, progress, and a setter
 * attaching an AuthCallback.
 */
package com.tencent.wemeet.sdk.auth;

import auth.oauth.AuthCallback;

public interface WeworkAuthCallback {
  void onStart();

  void onError(int errCode, String detail);

  void onCancel();

  void setShareListener(AuthCallback callback);

  /**
   * Progress is reported as a current size against a full size, both ints.
   */
  void onProgress(int currentSize, int fullSize);

  public abstract class WeworkCallbackHelper {
    public static void bindListener(WeworkAuthCallback callback, AuthCallback authCallback) {
    }
  }
}
