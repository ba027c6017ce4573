// Stand-in for another app's share SDK (Xiaohongshu): one image of a note.
package com.xingin.xhssharesdk.model.sharedata;

import android.net.Uri;

public class XhsImageResourceBean {
    public final Uri uri;
    public final String url;

    public XhsImageResourceBean(Uri uri) { this(uri, null); }

    private XhsImageResourceBean(Uri uri, String url) {
        this.uri = uri;
        this.url = url;
    }

    public static XhsImageResourceBean fromUrl(String url) { return new XhsImageResourceBean(null, url); }

    @Override public String toString() { return "XhsImageResourceBean{" + (uri != null ? uri : url) + "}"; }
}
