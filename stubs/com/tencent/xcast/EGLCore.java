// Stand-in for the media engine's EGL helper. This host has no EGL display: creating a context or
// a surface fails, so nothing is ever current, and a swap reports a bad surface.
package com.tencent.xcast;

import javax.microedition.khronos.egl.EGL10;

public class EGLCore extends EGLCoreContext {
    public static boolean LOG_EGL = false;

    public EGLCore() {}

    /** glVersion: the GLES major version the context is asked for. */
    public EGLCore(int glVersion) {}

    public boolean createContext(EGLCoreContext shared, boolean offscreen) { return false; }

    public boolean createSurface(Object nativeWindow) { return false; }

    public void makeCurrent() {}

    public void detachCurrent() {}

    public boolean hasContext() { return false; }

    public boolean hasSurface() { return false; }

    public boolean isCurrentContext() { return false; }

    public int swapBuffers() { return EGL10.EGL_BAD_SURFACE; }

    public void destroySurface() {}

    public void destroyContext() {}

    public void release() {}

    public String eglQueryString(int name) { return null; }
}
