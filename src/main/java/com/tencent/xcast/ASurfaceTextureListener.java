/*
 * Frame-available callback that forwards each frame to a Java listener when one is set, otherwise
 * to native code through ptr. The public constructor creates a native object even when given a
 * listener; the private one wraps an existing pointer with no listener, so its frames always go
 * native.
 */
package com.tencent.xcast;

import android.graphics.SurfaceTexture;
import android.graphics.SurfaceTexture.OnFrameAvailableListener;

public class ASurfaceTextureListener implements SurfaceTexture.OnFrameAvailableListener {
    private OnFrameAvailableListener mListener;
    private long ptr;
    private native long initNative();

    private ASurfaceTextureListener(long ptr) {
        this.ptr = ptr;
    }
    public ASurfaceTextureListener(OnFrameAvailableListener listener) {
        ptr = initNative();
        mListener = listener;

    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (mListener != null) {
            mListener.onFrameAvailable(surfaceTexture);
        }
        else {
            onNativeFrameAvailable(ptr);
        }
    }

    public native void onNativeFrameAvailable(long ptr);
}
