/*
 * Callback reporting an error code, an untyped List and a detail string.
 */
package com.tencent.wemeet.sdk.auth.impl;

import java.util.List;

public interface AuthListResultCallback {
  void onListResult(int errCode, List list, String detail);
}
