/*
 * Converts a native rounded-rectangle handle into a RoundedRect by reading its bounds and four
 * corner radii through JNI.
 */
package render;

import android.graphics.RectF;

import com.tencent.wemeet.nxui.render.RoundedRect;
import com.tencent.wemeet.nxui.render.jni.RenderJNI;

public final class NativeRoundedRect {

    private final long handle;

    public NativeRoundedRect(long handleValue) {
        handle = handleValue;
    }

    public final RoundedRect toRoundedRect() {
        float topLeftRadius = RenderJNI.INSTANCE.roundRectTopLeftRadius(handle);
        float topRightRadius = RenderJNI.INSTANCE.roundRectTopRightRadius(handle);
        float bottomRightRadius = RenderJNI.INSTANCE.roundRectBottomRightRadius(handle);
        float bottomLeftRadius = RenderJNI.INSTANCE.roundRectBottomLeftRadius(handle);

        // Each corner radius is used for both x and y, laid out as eight floats clockwise from
        // top-left. Radii 2, 4, 6, 8 for TL, TR, BR, BL give {2,2,4,4,6,6,8,8}, so corners are
        // always circular, never elliptical.
        return new RoundedRect(
                new RectF(
                        RenderJNI.INSTANCE.roundRectLeft(handle),
                        RenderJNI.INSTANCE.roundRectTop(handle),
                        RenderJNI.INSTANCE.roundRectRight(handle),
                        RenderJNI.INSTANCE.roundRectBottom(handle)
                ),
                new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius}
        );
    }
}
