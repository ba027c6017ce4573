/*
 * Wraps a native view placement handle. It reads a long id through nativeViewPlacementNext and the
 * bounds as a NativeRectHandle, both on demand.
 */
package render;

import com.tencent.wemeet.nxui.render.jni.RenderJNI;

public final class NativeLayout
{

    private final long handle;

    public NativeLayout(long handle)
    {
        this.handle = handle;
    }

    public final long getId()
    {
        return RenderJNI.INSTANCE.nativeViewPlacementNext(handle);
    }

    public final NativeRectHandle getRect()
    {
        return new NativeRectHandle(RenderJNI.INSTANCE.nativeViewPlacementRect(handle));
    }
}
