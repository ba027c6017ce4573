// Stand-in for the media engine's shared SurfaceTexture holder: a reference-counted owner of an
// external texture that a renderer locks while it draws. No GL texture exists on this host, so the
// locked texture id is 0.
package com.tencent.xcast;

import android.opengl.GLES11Ext;

public class SurfaceTextureHolder implements GLTextureHolder {
    private int refCount = 1;

    @Override public synchronized void retain() { refCount++; }

    @Override public synchronized void release() { if (refCount > 0) refCount--; }

    @Override public int getTexTarget() { return GLES11Ext.GL_TEXTURE_EXTERNAL_OES; }

    @Override public int lockTexture() { return 0; }

    @Override public void unlockTexture() {}
}
