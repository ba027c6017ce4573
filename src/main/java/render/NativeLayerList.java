/*
 * Wraps a native display-list handle and reads its item count and indexed items through RenderJNI
 * calls.
 */
package render;

import com.tencent.wemeet.nxui.render.jni.RenderJNI;

public final class NativeLayerList {
    private final long handle;

    public NativeLayerList(long handleValue) {
        handle = handleValue;
    }

    /**
     * Each call builds a new NativeDisplayListOp around the native item, and the index is passed
     * on unchecked.
     */
    public final NativeDisplayListOp getItem(int i) {
        return new NativeDisplayListOp(RenderJNI.INSTANCE.displayListGet(handle, i));
    }

    public final int getCount() {
        return RenderJNI.INSTANCE.displayListCount(handle);
    }
}
