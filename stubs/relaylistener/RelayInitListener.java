// Stand-in for the phone maker's relay (cross-device hand-off) SDK: result of initialising it.
package relaylistener;

import android.os.Bundle;

public interface RelayInitListener {
    void onRelayAbilityInitializeSucceed();

    void onRelayAbilityInitializeFailed(int errorCode, Bundle bundle);
}
