// Stand-in for the messaging app's sign-in and share SDK: a WXMiniProgramObject message object.
package com.tencent.mm.opensdk.modelmsg;

/**
 * Here checkArgs always passes, unlike the real SDK, which rejects an empty webpageUrl or
 * userName.
 */
public class WXMiniProgramObject implements WXMediaMessage.IMediaObject {
    public static final int MINIPROGRAM_TYPE_RELEASE = 0;
    public static final int MINIPROGRAM_TYPE_TEST = 1;
    public static final int MINIPROGRAM_TYPE_PREVIEW = 2;

    public String webpageUrl;
    public String userName;
    public String path;
    public boolean withShareTicket;
    public int miniprogramType;
    public boolean disableforward;

    public boolean isSecretMessage;
    public final java.util.Map<String, String> extraInfoMap = new java.util.HashMap<>();

    public void putExtra(String key, String value) { extraInfoMap.put(key, value); }

    @Override public int type() { return 36; }
    @Override public boolean checkArgs() { return true; }
}
