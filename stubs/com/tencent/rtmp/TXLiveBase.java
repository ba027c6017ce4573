// Stand-in for the live-streaming player SDK (a player engine: plain, plays nothing): global settings.
package com.tencent.rtmp;

import java.util.HashMap;
import java.util.Map;

public class TXLiveBase {
    private static final Map<String, String> extIds = new HashMap<>();

    public static synchronized void setExtID(String key, String value) { extIds.put(key, value); }
}
