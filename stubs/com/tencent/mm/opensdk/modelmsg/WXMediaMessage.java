// Stand-in for the messaging app's sign-in and share SDK: a shared message.
package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * IMediaObject here lacks the real SDK's serialize and unserialize methods, so media objects
 * cannot go into a Bundle.
 */
public final class WXMediaMessage {
    public interface IMediaObject {
        int type();
        boolean checkArgs();
    }

    public int sdkVer;
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;
    public String mediaTagName;
    public String messageAction;
    public String messageExt;

    public WXMediaMessage() {}

    public WXMediaMessage(IMediaObject mediaObject) { this.mediaObject = mediaObject; }

    public void setThumbImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        thumbData = out.toByteArray();
    }
}
