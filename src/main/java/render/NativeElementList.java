/*
 * Read-only view over a native operation list held by handle. Every call asks JNI afresh and wraps
 * each returned item handle in a RenderState.
 */
package render;

import com.tencent.wemeet.nxui.render.jni.RenderJNI;

public final class NativeElementList
{
    private final long handle;

    public NativeElementList(long handle)
    {
        this.handle = handle;
    }

    public final RenderState getItem(int i)
    {
        return new RenderState(RenderJNI.INSTANCE.layerOperationGet(handle, i));
    }

    public final int getCount()
    {
        return RenderJNI.INSTANCE.layerOperationCount(handle);
    }
}
