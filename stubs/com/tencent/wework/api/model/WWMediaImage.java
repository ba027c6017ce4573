// Stand-in for the workplace app's SDK: an image message.
package com.tencent.wework.api.model;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WWMediaImage extends WWMediaFile {
    public WWMediaImage() {}

    public WWMediaImage(byte[] data) { fileData = data; }

    public WWMediaImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        fileData = out.toByteArray();
    }

    @Override public int getType() { return 2; }
}
