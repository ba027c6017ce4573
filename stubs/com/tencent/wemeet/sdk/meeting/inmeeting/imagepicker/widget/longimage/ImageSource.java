// Stand-in for the picture selector's long-image view's image source (not served); only the members
// the app calls.
package com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.widget.longimage;

import android.graphics.Bitmap;

public final class ImageSource {
    private final Bitmap bitmap;

    private ImageSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static ImageSource fromBitmap(Bitmap bitmap) {
        return new ImageSource(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
