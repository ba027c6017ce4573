// Stand-in for the media engine's texture that native video frames are decoded into. No native
// decoder runs on this host, so it stays empty (size 0) and never binds.
package com.tencent.xcast;

import android.opengl.GLES20;

public class NativeTexture extends BasicTexture {
    public static boolean LOG_TEXTURE_CREATE = false;

    @Override public int getWidth() { return 0; }

    @Override public int getHeight() { return 0; }

    @Override public int getTarget() { return GLES20.GL_TEXTURE_2D; }

    @Override public boolean isOpaque() { return true; }

    @Override public void freeResource() {}

    @Override public boolean onBind(GLCanvas canvas) { return false; }

    @Override public void onUnbind() {}
}
