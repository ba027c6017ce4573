// Stand-in for the messaging app's sign-in and share SDK: a WXTextObject message object.
package com.tencent.mm.opensdk.modelmsg;

public class WXTextObject implements WXMediaMessage.IMediaObject {
    public String text;

    public WXTextObject() {}

    public WXTextObject(String text) { this.text = text; }

    @Override public int type() { return 1; }
    @Override public boolean checkArgs() { return true; }
}
