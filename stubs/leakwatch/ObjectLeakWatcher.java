// Stand-in for the performance-monitor SDK's object leak watcher: no heap is inspected, so no
// object is ever reported to the listener as leaked.
package leakwatch;

import com.tencent.rmonitor.base.plugin.listener.IMemoryLeakListener;

public final class ObjectLeakWatcher {
    private ObjectLeakWatcher() {
    }

    public static void watch(Object obj, IMemoryLeakListener listener) {
    }
}
