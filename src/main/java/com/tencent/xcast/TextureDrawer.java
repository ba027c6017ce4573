/*
 * Wraps one native texture drawer behind a handle. setup turns the target into a Surface and
 * creates the drawer, the drawTexture overloads fill a parameter map and pass it to the native
 * draw, and destroy releases the handle. Every instance method that needs the drawer checks the
 * handle first and returns -1 or 0 when setup has not succeeded or destroy has run. The sized and
 * timestamped draw overloads add their own keys and then delegate down to the five-argument
 * overload, which sets the input, copy and OES keys and makes the native call. The static helpers
 * manage standalone texture objects and need no drawer.
 */
package com.tencent.xcast;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.tencent.avlab.sdk.Platform;
import com.tencent.avlab.sdk.XcastVariant;

// Texture绘制节点, 可以将OES/RGB纹理绘制到目标纹理或者SurfaceHolder

public class TextureDrawer {

    private static final String TAG = "TextureDrawer";

    /**
     * Native handle: 0 means not set up, and while it is 0 every draw call returns -1 without
     * drawing.
     */
    private long mNativeDrawerPtr = 0;
    private Surface mTargetSurface = null;
    /**
     * Stays true until setup sets it. While it is true, each draw through the shared map adds the
     * vertical-flip and OES-source flags.
     */
    private boolean mIsOESSource = true;

    /**
     * One parameter object is reused across calls, so keys set by an earlier call ("out_w",
     * "is_copy", "output", "flip_v") remain in it for later calls that do not set them again.
     */
    private XcastVariant mDrawCallParam = new XcastVariant();

    /**
     * Returns an opaque native handle. Pass it to getTextureIdFromObj to get the GL id, and to
     * releaseTextureObj when done.
     */
    protected static long genTextureObj(int width, int height, boolean isOES) {
        return nativeGenTextureObj(width, height, isOES);
    }

    protected static int getTextureIdFromObj(long texObj) {
        return nativeGetTextureIdFromObj(texObj);
    }

    protected static void releaseTextureObj(long texObj) {
        nativeReleaseTextureObj(texObj);
    }

    /**
     * The pointer is cleared here, so after destroy the object reports itself as not set up.
     */
    public void destroy() {
        if (mNativeDrawerPtr != 0) {
            nativeDestroyTexDrawer(mNativeDrawerPtr);
            mNativeDrawerPtr = 0;
        }
    }

    /**
     * End of the overload chain: the other overloads add their keys first and finish here, where
     * the native draw runs with the shared map and its result is returned.
     */
    public int drawTexture(int texture, int target, int inW, int inH, boolean isCopy) {
        if (mNativeDrawerPtr == 0) {
            return -1;
        }

        // The map is rebuilt here because the timestamped overload drops it after each call.
        if (mDrawCallParam == null) {
            mDrawCallParam = new XcastVariant();
        }

        mDrawCallParam.set("input", texture);
        mDrawCallParam.set("in_w", inW);
        mDrawCallParam.set("in_h", inH);

        // When isCopy is false, "is_copy" is set to false so an earlier copy call's target is not used.
        if (isCopy) {
            mDrawCallParam.set("is_copy", true);
            mDrawCallParam.set("output", target);
        } else {
            mDrawCallParam.set("is_copy", false);
        }

        if (mIsOESSource) {
            mDrawCallParam.set("flip_v", true);
            mDrawCallParam.set("oes_src", true);
        }

        return nativeDrawTexture(mNativeDrawerPtr, mDrawCallParam);
    }

    /**
     * Returns 0 when there is no drawer; otherwise the native drawer supplies a texture id for the
     * given size and type.
     */
    public int getInputTexture(int width, int height, boolean isOES) {
        if (mNativeDrawerPtr != 0) {
            return nativeGetInputTexture(mNativeDrawerPtr, width, height, isOES);
        }
        return 0;
    }

    protected long getNativeHandle() {
        return mNativeDrawerPtr;
    }

    public int getOutputTexture(int width, int height) {
        if (mNativeDrawerPtr != 0) {
            return nativeGetOutputTexture(mNativeDrawerPtr, width, height);
        }
        return 0;
    }

    /**
     * Accepts null, a Surface, a SurfaceHolder's surface, or a SurfaceTexture wrapped in a new
     * Surface. Any other type leaves mTargetSurface as it was, and a null target is passed on as a
     * null surface. Returns false and logs when the native handle comes back 0.
     */
    public boolean setup(boolean isOES, Object target) {
        if (target == null) {
            mTargetSurface = null;
        } else if (target instanceof Surface) {
            mTargetSurface = (Surface)target;
        } else if (target instanceof SurfaceHolder) {
            mTargetSurface = ((SurfaceHolder)target).getSurface();
        } else if (target instanceof SurfaceTexture) {
            mTargetSurface = new Surface((SurfaceTexture)target);
        }

        mIsOESSource = isOES;
        mNativeDrawerPtr = nativeSetupTexDrawer(mTargetSurface);
        if (mNativeDrawerPtr == 0) {
            Platform.logError(TAG, "create native TexDrawer failed");
            return false;
        }

        return true;
    }

    public int drawTexture(int texture, int target, int inW, int inH, int outW, int outH, boolean isCopy) {
        if (mNativeDrawerPtr == 0) {
            return -1;
        }

        if (mDrawCallParam == null) {
            mDrawCallParam = new XcastVariant();
        }

        // The output size is stored before delegating, so it stays in the shared map for later
        // five-argument calls until the timestamped overload drops the map.
        mDrawCallParam.set("out_w", outW);
        mDrawCallParam.set("out_h", outH);

        return drawTexture(texture, target, inW, inH, isCopy);
    }

    public int drawTexture(int texture, int target, int inW, int inH, int outW, int outH, boolean isCopy, long ts) {
        if (mNativeDrawerPtr == 0) {
            return -1;
        }

        if (mDrawCallParam == null) {
            mDrawCallParam = new XcastVariant();
        }

        // "ts" applies to this call only: the shared parameters are dropped afterwards, so later
        // calls without a timestamp do not send it.
        mDrawCallParam.set("ts", ts);

        int ret = drawTexture(texture, target, inW, inH, outW, outH, isCopy);
        mDrawCallParam = null;
        return ret;
    }


    /**
     * Uses the caller's map instead of the shared one and sets only "input" in it, modifying it in
     * place. Every other key, such as sizes or padding, must already be present.
     */
    public int drawTexture(int texture, XcastVariant param) {
        if (mNativeDrawerPtr == 0 || param == null) {
            return -1;
        }
        param.set("input", texture);
        return nativeDrawTexture(mNativeDrawerPtr, param);
    }

    private static native long nativeGenTextureObj(int width, int height, boolean isOES);
    private static native int nativeGetTextureIdFromObj(long texObj);
    private static native void nativeReleaseTextureObj(long texObj);

    private static native long nativeSetupTexDrawer(Surface surface);
    private static native void nativeDestroyTexDrawer(long nativeDrawerPtr);
    private static native int nativeDrawTexture(long nativeDrawerPtr, XcastVariant param);
    private static native int nativeGetInputTexture(long nativeDrawerPtr, int width, int height, boolean oes);
    private static native int nativeGetOutputTexture(long nativeDrawerPtr, int width, int height);
}
