// Stand-in for the third-party web kernel: a history item (hands on to android.webkit.WebHistoryItem).
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebHistoryItem {
    private final android.webkit.WebHistoryItem item;

    WebHistoryItem(android.webkit.WebHistoryItem item) { this.item = item; }

    public String getUrl() { return item.getUrl(); }
    public String getOriginalUrl() { return item.getOriginalUrl(); }
    public String getTitle() { return item.getTitle(); }
    public Bitmap getFavicon() { return item.getFavicon(); }
}
