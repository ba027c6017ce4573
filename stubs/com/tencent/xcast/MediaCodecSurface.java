// Stand-in for the media engine's decoder output surface (an OES texture fed by MediaCodec, drawn
// on the engine's GL thread). As the other GL stand-ins here: no EGL, so no texture is made
// (id 0), no surface is given and no frame ever becomes available.
package com.tencent.xcast;

import android.view.Surface;

public class MediaCodecSurface {
    public boolean mHasUsed;
    public long mLastUseTime;
    public MediaCodecSurface(int width, int height) {}

    public int createSurface() {
        return 0;
    }

    public int getFrameAvailable(long timeoutUs) {
        return 0;
    }

    public int getOutputTexture() {
        return 0;
    }

    public Surface getSurface() {
        return null;
    }

    public void onPause() {}

    public void release() {}
}
