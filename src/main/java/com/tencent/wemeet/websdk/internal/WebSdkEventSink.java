/*
 * Sink for named events, timestamps and Variant payloads. The nested helper lets a caller leave
 * out the timestamp when calling putTimestamp, which then uses -1.
 */
package com.tencent.wemeet.websdk.internal;

import com.tencent.wemeet.sdk.appcommon.Variant;

public interface WebSdkEventSink {
  abstract class WebSdkEventSinkDefaults {
    /**
     * Any non-null $handler throws UnsupportedOperationException before putTimestamp runs.
     */
    public static void putTimestampDefaults(WebSdkEventSink self, String name, long timestamp, int $mask, Object $handler) {
      if ($handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: init");
      }
      // Bit 0x2 of $mask marks the timestamp as left out; for example, a mask of 2 with timestamp
      // 500 reaches putTimestamp as -1.
      if (($mask & 0x2) != 0) {
        timestamp = (long) -1;
      }
      self.putTimestamp(name, timestamp);
    }
  }
  void putTimestamp(String name, long timestamp);
  void clear();
  void onEvent(String name, String message);
  void onVariant(Variant val);
  void onRequest(Variant val);
  void onFailure(Variant val);
  void onResponse(Variant val);
  long getTimestamp();
  void onInit(Variant val);
  void onSave(Variant val);
  void setFlags(boolean sysVar, boolean reset);
  boolean isHandled(Variant val);
  void onLoad(Variant val);
  void onCloseEvent(Variant val);
  void onReport(Variant val);
}
