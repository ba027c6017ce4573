/*
 * Single-method hook that receives an Android Context to initialise against.
 */
package com.tencent.wemeet.sdk.base;

import android.content.Context;

public interface ContextInitializer {
  void init(Context context);
}
