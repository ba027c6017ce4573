// Stand-in for the messaging app's sign-in and share SDK: an image message object.
package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Here checkArgs needs only data or a path; the real SDK also rejects image data or paths that are
 * too large.
 */
public class WXImageObject implements WXMediaMessage.IMediaObject {
    public byte[] imageData;
    public String imagePath;

    public WXImageObject() {}

    public WXImageObject(byte[] imageData) { this.imageData = imageData; }

    public WXImageObject(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        imageData = out.toByteArray();
    }

    public void setImagePath(String path) { imagePath = path; }

    @Override public int type() { return 2; }
    @Override public boolean checkArgs() { return imageData != null || imagePath != null; }
}
