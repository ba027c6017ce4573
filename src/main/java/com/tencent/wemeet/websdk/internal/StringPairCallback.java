/*
 * Single-method callback interface that receives two strings, a name and its data.
 */
package com.tencent.wemeet.websdk.internal;

public interface StringPairCallback {
  void onMessage(String name, String data);
}
