/*
 * Callback contract driven by an SdkEventListener for attach, detach, refresh and show, plus a
 * static helper that supplies show's default type.
 */
package app.event;

public interface MeetingCallback {
  void onAttach(SdkEventListener evt);
  void onDetach2(SdkEventListener evt);
  void onRefresh(SdkEventListener evt);
  boolean show(SdkEventListener evt, String type);

  abstract class ListenerDefaultImpls {
    public static boolean show(MeetingCallback listener, SdkEventListener evt, String type, int i, java.lang.Object obj) {
        if (obj != null) {
            throw new java.lang.UnsupportedOperationException("Super calls with default arguments not supported in this target, function: show");
        }
        // Bit 2 of the mask marks type as omitted, so i = 2 calls show with an empty type, while i
        // = 0 keeps the type that was passed.
        if ((i & 2) != 0) {
            type = "";
        }

        return listener.show(evt, type);
    }
  }
}
