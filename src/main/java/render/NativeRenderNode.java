/*
 * Reads one native layer-properties record through JNI and packs it into a LayerProperties. Each
 * getter makes its own JNI call on the shared handle. toInfo calls them all, so one snapshot costs
 * twenty reads made here (four for bounds, sixteen others), plus whatever toOutline does.
 */
package render;

import android.graphics.RectF;

import com.tencent.wemeet.nxui.render.LayerProperties;
import com.tencent.wemeet.nxui.render.RectFKtKt;
import com.tencent.wemeet.nxui.render.jni.RenderJNI;

public final class NativeRenderNode
{

    private final long handle;

    public NativeRenderNode(long handle)
    {
        this.handle = handle;
    }

    public final float getAlpha()
    {
        return RenderJNI.INSTANCE.layerPropertiesAlpha(handle);
    }

    public final boolean isVisible()
    {
        return RenderJNI.INSTANCE.layerPropertiesClip(handle);
    }

    public final long getNodeId()
    {
        return RenderJNI.INSTANCE.layerPropertiesGlobalKey(handle);
    }

    public final boolean isClipped()
    {
        return RenderJNI.INSTANCE.layerPropertiesHasOverlappingRendering(handle);
    }

    public final RenderOutline getEffect()
    {
        return new RenderOutline(RenderJNI.INSTANCE.layerPropertiesOutline(handle));
    }

    /**
     * Each getter returns exactly the native value its JNI call names. For instance, getRotation
     * reads layerPropertiesPivotX and getSkew reads layerPropertiesPivotY.
     */
    public final float getRotation() {
        return RenderJNI.INSTANCE.layerPropertiesPivotX(handle);
    }

    public final float getSkew() {
        return RenderJNI.INSTANCE.layerPropertiesPivotY(handle);
    }

    /**
     * Bounds are built from four separate reads of the layer rect, in left, top, right, bottom
     * order.
     */
    public final RectF getBounds()
    {
        return new RectF(
                RenderJNI.INSTANCE.layerRectLeft(handle),
                RenderJNI.INSTANCE.layerRectTop(handle),
                RenderJNI.INSTANCE.layerRectRight(handle),
                RenderJNI.INSTANCE.layerRectBottom(handle)
        );
    }

    public final float getTranslationX()
    {
        return RenderJNI.INSTANCE.layerPropertiesRotationX(handle);
    }

    public final float getTranslationY()
    {
        return RenderJNI.INSTANCE.layerPropertiesRotationY(handle);
    }

    public final float getPivotX()
    {
        return RenderJNI.INSTANCE.layerPropertiesRotationZ(handle);
    }

    public final float getPivotY()
    {
        return RenderJNI.INSTANCE.layerPropertiesScaleX(handle);
    }

    public final float getScaleX()
    {
        return RenderJNI.INSTANCE.layerPropertiesScaleY(handle);
    }

    public final float getScaleY()
    {
        return RenderJNI.INSTANCE.layerPropertiesShadowElevation(handle);
    }

    public final int getFlags()
    {
        return RenderJNI.INSTANCE.layerPropertiesSpotShadowColor(handle);
    }

    public final float getElevation()
    {
        return RenderJNI.INSTANCE.layerPropertiesTranslationX(handle);
    }

    public final float getDepth()
    {
        return RenderJNI.INSTANCE.layerPropertiesTranslationY(handle);
    }

    /**
     * Arguments are positional, so this order, not the getter names, decides which native value
     * fills each LayerProperties slot. Bounds pass through RectFKtKt.toRect first and the outline
     * through RenderOutline.toOutline. Reordering these lines changes the stored snapshot.
     */
    public final LayerProperties toInfo() {
        return new LayerProperties(
                RectFKtKt.toRect(this.getBounds()),
                this.getPivotY(),
                this.getScaleX(),
                this.getAlpha(),
                this.getElevation(),
                this.getDepth(),
                this.getTranslationX(),
                this.getTranslationY(),
                this.getPivotX(),
                this.getRotation(),
                this.getSkew(),
                this.getEffect().toOutline(),
                this.isVisible(),
                this.isClipped(),
                this.getScaleY(),
                this.getFlags(),
                this.getNodeId()
        );
    }
}
