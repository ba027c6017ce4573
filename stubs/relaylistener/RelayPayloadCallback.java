// Stand-in for the phone maker's relay (cross-device hand-off) SDK: data the relay service hands to the app.
package relaylistener;

public interface RelayPayloadCallback {
    void onRelayPayloadReceived(String data, int payloadType);
}
