/*
 * Listener interface with a no-argument ready hook and five hooks that each receive one Variant.
 */
package com.tencent.wemeet.websdk.internal;

import com.tencent.wemeet.sdk.appcommon.Variant;

public interface VariantListener {
  void onReady();
  void onError(Variant val);
  void onEvent(Variant val);
  void onClose(Variant val);
  void onChange(Variant val);
  void onUpdate(Variant val);
}
