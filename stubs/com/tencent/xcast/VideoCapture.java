// Stand-in for the media engine SDK: its camera capture on the legacy android.hardware.Camera API
// (XCVideoCapture picks it when camera2 is not used). The legacy capture is not rebuilt: no camera
// is opened, start and config report failure. sLock and Params are shared with VideoCapture2.
package com.tencent.xcast;

import android.content.Context;

import com.tencent.avlab.sdk.XcastVariant;

class VideoCapture implements XCVideoCapture.IVideoCapture {
    /** Serialises the captures' start, stop and config, as VideoCapture2 takes it. */
    static final Object sLock = new Object();

    /** A message handed to the capture thread. */
    static class Params {
        int what;
        int w;
        int h;
        int f;
        int macro;
        int flash;
    }

    VideoCapture(Context context, long nativeCapture, boolean background, boolean autoFaceMode) {
    }

    @Override public boolean start(String uin) { return false; }
    @Override public boolean stop() { return true; }
    @Override public boolean pause() { return false; }
    @Override public boolean resume() { return false; }
    @Override public boolean config(int width, int height, int fps) { return false; }
    @Override public boolean config(XcastVariant params) { return false; }
    @Override public void returnCameraBuffer(byte[] buffer) { }
}
