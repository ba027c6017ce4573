/*
 * Receiver for state changes and events, each carrying an id, an integer type and a Variant map.
 */
package app.event;

import com.tencent.wemeet.sdk.appcommon.Variant;

public interface SdkEventListener {
  void onStateChanged(String id, int type, Variant.Map data);
  void onEventReceived(String id, int type, Variant.Map data);
}
