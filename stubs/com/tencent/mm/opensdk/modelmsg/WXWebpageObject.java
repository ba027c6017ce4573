// Stand-in for the messaging app's sign-in and share SDK: a WXWebpageObject message object.
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
    public String extInfo;

    public WXWebpageObject() {}

    public WXWebpageObject(String url) { this.webpageUrl = url; }

    public boolean isSecretMessage;
    public final java.util.Map<String, String> extraInfoMap = new java.util.HashMap<>();

    public void putExtra(String key, String value) { extraInfoMap.put(key, value); }

    @Override public int type() { return 5; }
    @Override public boolean checkArgs() { return true; }
}
