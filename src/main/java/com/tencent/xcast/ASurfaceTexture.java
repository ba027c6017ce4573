/*
 * A SurfaceTexture paired with a native object at mPtr, created from a name and texture id or
 * wrapping an existing pointer. Buffer size changes and release are mirrored to the native side,
 * while doSetDefaultBufferSize and realRelease touch only the Java texture.
 */
package com.tencent.xcast;

import android.graphics.SurfaceTexture;
import android.os.Handler;

public class ASurfaceTexture extends SurfaceTexture {
    static String TAG = "ASurfaceTexture";
    private long mPtr;

    private native long initNativeASurfaceTexture(String name,int texName);
    private native long uninitNativeASurfaceTexture(long ptr);
    private native void setNativeBufferSize(long ptr,int width,int height);
    private void doSetDefaultBufferSize(int width, int height){
        super.setDefaultBufferSize(width,height);
    }
    private void realRelease(){
        super.release();
    }
    private ASurfaceTexture(long ptr,int texName) {
        super(texName);
        mPtr = ptr;
    }
    public ASurfaceTexture(String name,int texName) {
        super(texName);
        mPtr = initNativeASurfaceTexture(name,texName);
    }

    public long getNativePtr() {
        return mPtr;
    }

    @Override
    public void release() {
        //若native层release返回0,则java层跟着释放，返回非0则java层什么都不做
       if (0 == uninitNativeASurfaceTexture(mPtr)) {
           super.release();
       }
    }

    @Override
    public void setDefaultBufferSize(int width, int height){
        super.setDefaultBufferSize(width, height);
        // The Java size is set first, then the same width and height go to native code.
        setNativeBufferSize(mPtr,width,height);

    }

    @Override
    public void setOnFrameAvailableListener(SurfaceTexture.OnFrameAvailableListener listener, Handler handler) {
        // Only forwards to SurfaceTexture; the listener and handler are not passed to native code.
        super.setOnFrameAvailableListener(listener, handler);
    }

}
