/*
 * Notifier interface with a no-argument start hook and four hooks that each receive one Variant.
 */
package com.tencent.wemeet.websdk.internal;

import com.tencent.wemeet.sdk.appcommon.Variant;

public interface VariantNotifier {
  void onStart();
  void onData(Variant data);
  void onNotify(Variant notify);
  void onState(Variant state);
  void onResult(Variant result);
}
