// Stand-in for the phone maker's relay (cross-device hand-off) SDK: result of sending data.
package relaylistener;

public interface RelaySendListener {
    void onRelayDataSent();

    void onSendRelayDataFailed(int errorCode);
}
