/*
 * Reads rectangle edges from a native handle, with one JNI call per edge. toRectF gathers all four
 * into an Android RectF.
 */
package render;

import android.graphics.RectF;

import com.tencent.wemeet.nxui.render.jni.RenderJNI;

public final class NativeRectHandle
{

    private final long handle;

    public NativeRectHandle(long handle)
    {
        this.handle = handle;
    }

    public final float getBottom()
    {
        return RenderJNI.INSTANCE.rectBottom(handle);
    }

    public final float getLeft()
    {
        return RenderJNI.INSTANCE.rectLeft(handle);
    }

    public final float getRight()
    {
        return RenderJNI.INSTANCE.rectRight(handle);
    }

    public final float getTop()
    {
        return RenderJNI.INSTANCE.rectTop(handle);
    }

    /**
     * Makes four fresh JNI reads in the RectF constructor order of left, top, right, bottom.
     * Nothing is cached, so the result reflects the native rect at call time.
     */
    public final RectF toRectF() {
        return new RectF(
                RenderJNI.INSTANCE.rectLeft(handle),
                RenderJNI.INSTANCE.rectTop(handle),
                RenderJNI.INSTANCE.rectRight(handle),
                RenderJNI.INSTANCE.rectBottom(handle));
    }
}
