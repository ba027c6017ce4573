// Stand-in for the device vendor's Libra client listener: one call per event, with the event key,
// its integer argument and the sticky extras the service keeps for it.
package libraclient;

import android.os.Bundle;

public interface LibraListener {
    void onEvent(String event, int arg, Bundle sticky);
}
