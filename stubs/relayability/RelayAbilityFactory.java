// Stand-in for the phone maker's relay (cross-device hand-off) SDK. This device has no relay service: the handle reports
// relay disabled, its initialisation fails and data sends fail.
package relayability;

import android.content.Context;
import android.os.Bundle;
import relaylistener.RelayInitListener;
import relaylistener.RelayPayloadCallback;
import relaylistener.RelaySendListener;

public final class RelayAbilityFactory {
    /** Error code reported when the relay service is not on the device. */
    public static final int ERROR_SERVICE_UNAVAILABLE = -1;

    private RelayAbilityFactory() {}

    public static RelayAbility create(Context context) {
        return new RelayAbility() {
            @Override public boolean isRelayEnabled() { return false; }

            @Override public void initialize(Context ctx, RelayInitListener initListener, RelayPayloadCallback payloadCallback) {
                if (initListener != null) initListener.onRelayAbilityInitializeFailed(ERROR_SERVICE_UNAVAILABLE, new Bundle());
            }

            @Override public void sendData(int type, String data, RelaySendListener listener) {
                if (listener != null) listener.onSendRelayDataFailed(ERROR_SERVICE_UNAVAILABLE);
            }

            @Override public void triggerRelay(String packageName, boolean enable) {}

            @Override public void release() {}
        };
    }
}
