package app.event;

public interface MeetingCallback {
  void onAttach(SdkEventListener evt);
  void dismiss(SdkEventListener evt);
  void onRefresh(SdkEventListener evt);
  boolean show(SdkEventListener evt, String type);

  abstract class ListenerDefaultImpls {
    /**
     * Bit 2 of mask means type was omitted and becomes an empty string; a non-null marker always throws.
     */
    public static boolean show(MeetingCallback listener, SdkEventListener evt, String type, int mask, java.lang.Object marker) {
        if (marker != null) {
            throw new java.lang.UnsupportedOperationException("Super calls with default arguments not supported in this target, function: show");
        }
        if ((mask & 2) != 0) {
            type = "";
        }

        return listener.show(evt, type);
    }
  }
}
