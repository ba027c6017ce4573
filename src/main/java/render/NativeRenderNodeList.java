/*
 * Indexed view over a native batch of layer-property updates. For each index it exposes the target
 * layer id and the new properties, converted to LayerProperties at once.
 */
package render;

import com.tencent.wemeet.nxui.render.LayerProperties;
import com.tencent.wemeet.nxui.render.jni.RenderJNI;

public final class NativeRenderNodeList {

    private final long handle;

    public NativeRenderNodeList(long handle) {
        this.handle = handle;
    }

    public final int getCount() {
        return RenderJNI.INSTANCE.layerPropertiesUpdateCount(this.handle);
    }

    public final long getId(int index) {
        return RenderJNI.INSTANCE.layerPropertiesUpdateLayerId(this.handle, index);
    }

    /**
     * Each call builds a full snapshot of about twenty JNI reads, so keep the result rather than
     * calling twice for one index.
     */
    public final LayerProperties getNode(int index) {
        return new NativeRenderNode(
                RenderJNI.INSTANCE.layerPropertiesUpdateAt(this.handle, index)
        ).toInfo();
    }
}
