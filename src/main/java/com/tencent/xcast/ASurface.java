/*
 * A Surface paired with a native object at mPtr, either created from an ASurfaceTexture's native
 * pointer or wrapping an existing one. release frees the Java surface only when native uninit
 * returns 0, while realRelease releases it unconditionally.
 */
package com.tencent.xcast;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class ASurface extends Surface {
    static String TAG = "ASurface";
    private long mPtr;
    private native long initNativeASurface(long ptr);
    private native long uninitNativeASurface(long ptr);
    private void realRelease() {
        super.release();
    }
    private ASurface(long ptr,SurfaceTexture texture) {
        super(texture);
        mPtr = ptr;
    }
    private ASurface(ASurfaceTexture texture) {
        super(texture);
        mPtr = initNativeASurface(texture.getNativePtr());
    }

    public long getNativePtr() {
        return mPtr;
    }

    @Override
    public void release(){
       if (0 == uninitNativeASurface(mPtr)) {
           super.release();
       }
    }
}
