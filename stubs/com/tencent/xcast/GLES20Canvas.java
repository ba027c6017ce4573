// Stand-in for the media engine's GLES 2.0 canvas; only its debug switch is used here.
package com.tencent.xcast;

public abstract class GLES20Canvas implements GLCanvas {
    public static boolean DEBUG_LOG = false;
}
