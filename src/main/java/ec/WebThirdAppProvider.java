package ec;

/**
 * A third-party app's in-meeting web view: the meeting view hands it the space that the top and
 * bottom bars take.
 */
public interface WebThirdAppProvider {
    void onImmersiveMarginChanged(int top, int bottom);
}
