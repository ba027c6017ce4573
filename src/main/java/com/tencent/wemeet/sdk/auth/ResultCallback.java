/*
 * Single-method callback that reports an outcome as one error-message string.
 */
package com.tencent.wemeet.sdk.auth;

public interface ResultCallback {
  /**
   * 获取结果
   */
  void onResult(String errMsg);
}
