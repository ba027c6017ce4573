/*
 * Declares one method through which an implementer hands a Bitmap to its caller.
 */
package com.tencent.wemeet.module.screenshare.view.whiteboard;

import android.graphics.Bitmap;

public interface CooperationBitmapProvider {
    Bitmap getCooperationBitmap();
}
