// Stand-in for the phone maker's relay (cross-device hand-off) SDK: the handle of the relay service.
package relayability;

import android.content.Context;
import relaylistener.RelayInitListener;
import relaylistener.RelayPayloadCallback;
import relaylistener.RelaySendListener;

public interface RelayAbility {
    boolean isRelayEnabled();

    void initialize(Context context, RelayInitListener initListener, RelayPayloadCallback payloadCallback);

    void sendData(int type, String data, RelaySendListener listener);

    void triggerRelay(String packageName, boolean enable);

    void release();
}
