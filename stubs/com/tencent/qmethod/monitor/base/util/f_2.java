// Stand-in for the privacy-compliance monitor SDK: its key-value store (process-wide, kept in memory).
package com.tencent.qmethod.monitor.base.util;

import java.util.concurrent.ConcurrentHashMap;

public class f_2 {
    private static final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    public static String d(String key) { return values.get(key); }

    public static void g(String key, String value) {
        if (value == null) values.remove(key); else values.put(key, value);
    }
}
