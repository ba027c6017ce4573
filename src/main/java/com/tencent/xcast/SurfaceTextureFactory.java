/*
 * Creates SurfaceTexture objects, passing the single-buffer flag straight to the constructor.
 */
package com.tencent.xcast;

import android.graphics.SurfaceTexture;

public abstract class SurfaceTextureFactory {

    public static SurfaceTexture createSurfaceTexture(boolean singleBufferMode) {
        return new SurfaceTexture(singleBufferMode);
    }
}
