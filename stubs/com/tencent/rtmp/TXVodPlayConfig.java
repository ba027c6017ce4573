// Stand-in for the live-streaming player SDK (a player engine: plain, plays nothing): player settings.
package com.tencent.rtmp;

import java.util.Map;

public class TXVodPlayConfig {
    private String cacheFolderPath;
    private int maxCacheItems;
    private Map<String, String> headers;

    public void setCacheFolderPath(String path) { cacheFolderPath = path; }
    public void setMaxCacheItems(int count) { maxCacheItems = count; }
    public void setHeaders(Map<String, String> value) { headers = value; }
}
