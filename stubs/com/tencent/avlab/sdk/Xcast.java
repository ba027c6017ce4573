// Stand-in for the media engine SDK: engine properties. No engine runs here: properties set are kept and read back, a
// property never set reads as an empty variant.
package com.tencent.avlab.sdk;

import java.util.HashMap;
import java.util.Map;

public class Xcast {
    private static final Map<String, XcastVariant> properties = new HashMap<>();
    private static String lastError = "";

    public static synchronized XcastVariant getProperty(String key) {
        XcastVariant v = properties.get(key);
        return v != null ? v : new XcastVariant();
    }

    public static synchronized int setProperty(String key, XcastVariant value) {
        properties.put(key, value);
        return 0;
    }

    public static String errMsg() { return lastError; }
}
