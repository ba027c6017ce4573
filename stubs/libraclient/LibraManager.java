// Stand-in for the device vendor's Libra client (shell temperature and device power events). The
// vendor's system service is not on this device, so no caller signature is accepted and no event
// is supported; registration keeps its listeners so that unregistering answers as the callers read
// it (1 removed, 0 nothing registered, -1 failure).
package libraclient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LibraManager {

    private static final LibraManager INSTANCE = new LibraManager();

    private final Map<String, List<LibraListener>> listeners = new HashMap<>();

    private LibraManager() {
    }

    public static LibraManager getInstance() {
        return INSTANCE;
    }

    /** True only when the vendor service accepts the calling signature; no service, no access. */
    public boolean checkPermission(String callingSign) {
        return false;
    }

    public boolean isEventSupported(String event) {
        return false;
    }

    /** Returns the registered keys, or null when none of them is supported. */
    public synchronized List<String> registerEvents(List<String> events, LibraListener listener) {
        List<String> registered = new ArrayList<>();
        for (String event : events) {
            if (!isEventSupported(event)) {
                continue;
            }
            List<LibraListener> list = listeners.get(event);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(event, list);
            }
            list.add(listener);
            registered.add(event);
        }
        return registered.isEmpty() ? null : registered;
    }

    public synchronized int unregisterEvents(List<String> events, LibraListener listener) {
        if (events == null || listener == null) {
            return -1;
        }
        boolean removed = false;
        for (String event : events) {
            List<LibraListener> list = listeners.get(event);
            if (list != null && list.remove(listener)) {
                removed = true;
            }
        }
        return removed ? 1 : 0;
    }
}
