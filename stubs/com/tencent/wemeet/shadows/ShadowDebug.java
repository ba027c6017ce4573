// Stand-in for the device runtime's statistics behind android.os.Debug.getRuntimeStat, which
// Robolectric leaves unanswered (null): a Robolectric shadow that reads the collections of the JVM
// it runs on. ART's blocking collections have no JVM counterpart and count as none.
package com.tencent.wemeet.shadows;

import android.os.Debug;

import java.lang.management.GarbageCollectorMXBean;
import java.lang.management.ManagementFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Debug.class)
public class ShadowDebug {
    @Implementation
    protected static String getRuntimeStat(String statName) {
        long count = 0;
        long time = 0;
        for (GarbageCollectorMXBean gc : ManagementFactory.getGarbageCollectorMXBeans()) {
            count += Math.max(gc.getCollectionCount(), 0);
            time += Math.max(gc.getCollectionTime(), 0);
        }
        switch (statName) {
            case "art.gc.gc-count":
                return Long.toString(count);
            case "art.gc.gc-time":
                return Long.toString(time);
            case "art.gc.blocking-gc-count":
            case "art.gc.blocking-gc-time":
                return "0";
            default:
                return null;
        }
    }
}
