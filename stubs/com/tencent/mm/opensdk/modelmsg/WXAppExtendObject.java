// Stand-in for the messaging app's sign-in and share SDK: a WXAppExtendObject message object.
package com.tencent.mm.opensdk.modelmsg;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
    public String filePath;
    public byte[] fileData;

    @Override public int type() { return 7; }
    @Override public boolean checkArgs() { return true; }
}
