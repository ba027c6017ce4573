/*
 * Wraps a native layer handle and hands out its id plus fresh wrappers for its display list and
 * its properties. Each accessor calls JNI anew, so nothing is cached.
 */
package render;

import com.tencent.wemeet.nxui.render.jni.RenderJNI;

public final class NativeRenderTree {
    private final long handle;

    public NativeRenderTree(long handle) {
        this.handle = handle;
    }

    public final NativeLayerList getLayers()
    {
        return new NativeLayerList(RenderJNI.INSTANCE.layerDisplayList(handle));
    }

    public final long getId()
    {
        return RenderJNI.INSTANCE.layerId(handle);
    }

    public final NativeRenderNode getRenderNode()
    {
        return new NativeRenderNode(RenderJNI.INSTANCE.layerProperties(handle));
    }
}
