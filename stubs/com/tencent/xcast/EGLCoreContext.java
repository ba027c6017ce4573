// Stand-in for the media engine's EGL context wrapper. This host has no EGL display, so no native
// context exists: the handle is 0 and the last error is "not initialized".
package com.tencent.xcast;

import javax.microedition.khronos.egl.EGL10;

public class EGLCoreContext {
    public int eglGetError() { return EGL10.EGL_NOT_INITIALIZED; }

    public long eglGetNativeContext() { return 0L; }
}
