// Stand-in for the hidden platform class android.view.RenderNode (API 23-28), which the API 35
// android-all jar does not hold. It keeps the layer properties; it renders nothing.
package android.view;

import android.graphics.Matrix;
import android.graphics.Outline;

public class RenderNode {
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float translationX;
    private float translationY;
    private float elevation;
    private float rotation;
    private float rotationX;
    private float rotationY;
    private float cameraDistance;
    /**
     * Pivots start at 0 in this stub, unlike the platform, where an unset pivot is the centre of
     * the view's bounds.
     */
    private float pivotX;
    private float pivotY;
    private float alpha = 1f;
    private boolean clipToOutline;
    private boolean clipToBounds = true;
    private boolean hasOverlappingRendering = true;
    private int left;
    private int top;
    private int right;
    private int bottom;
    private int ambientShadowColor = 0xFF000000;
    private int spotShadowColor = 0xFF000000;
    private Outline outline;
    private boolean valid;

    private RenderNode() {
    }

    public static RenderNode create(String name, View owningView) {
        return new RenderNode();
    }

    public float getScaleX() { return scaleX; }

    public void setScaleX(float scaleX) { this.scaleX = scaleX; }

    public float getScaleY() { return scaleY; }

    public void setScaleY(float scaleY) { this.scaleY = scaleY; }

    public float getTranslationX() { return translationX; }

    public void setTranslationX(float translationX) { this.translationX = translationX; }

    public float getTranslationY() { return translationY; }

    public void setTranslationY(float translationY) { this.translationY = translationY; }

    public float getElevation() { return elevation; }

    public void setElevation(float elevation) { this.elevation = elevation; }

    public float getRotation() { return rotation; }

    public void setRotation(float rotation) { this.rotation = rotation; }

    public float getRotationX() { return rotationX; }

    public void setRotationX(float rotationX) { this.rotationX = rotationX; }

    public float getRotationY() { return rotationY; }

    public void setRotationY(float rotationY) { this.rotationY = rotationY; }

    public float getCameraDistance() { return cameraDistance; }

    public void setCameraDistance(float cameraDistance) { this.cameraDistance = cameraDistance; }

    public float getPivotX() { return pivotX; }

    public void setPivotX(float pivotX) { this.pivotX = pivotX; }

    public float getPivotY() { return pivotY; }

    public void setPivotY(float pivotY) { this.pivotY = pivotY; }

    public float getAlpha() { return alpha; }

    public void setAlpha(float alpha) { this.alpha = alpha; }

    public boolean getClipToOutline() { return clipToOutline; }

    public void setClipToOutline(boolean clipToOutline) { this.clipToOutline = clipToOutline; }

    public void setClipToBounds(boolean clipToBounds) { this.clipToBounds = clipToBounds; }

    public void setOutline(Outline outline) { this.outline = outline; }

    public int getAmbientShadowColor() { return ambientShadowColor; }

    public void setAmbientShadowColor(int color) { this.ambientShadowColor = color; }

    public int getSpotShadowColor() { return spotShadowColor; }

    public void setSpotShadowColor(int color) { this.spotShadowColor = color; }

    public boolean setHasOverlappingRendering(boolean hasOverlappingRendering) {
        boolean changed = this.hasOverlappingRendering != hasOverlappingRendering;
        this.hasOverlappingRendering = hasOverlappingRendering;
        return changed;
    }

    /** True while a recorded display list is held. */
    public boolean isValid() { return valid; }

    public boolean setLeftTopRightBottom(int left, int top, int right, int bottom) {
        boolean changed = this.left != left || this.top != top || this.right != right || this.bottom != bottom;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        return changed;
    }

    public boolean offsetLeftAndRight(int offset) {
        left += offset;
        right += offset;
        return offset != 0;
    }

    public boolean offsetTopAndBottom(int offset) {
        top += offset;
        bottom += offset;
        return offset != 0;
    }

    /** Translation, rotation and scale about the pivot, in the order a view applies them. */
    public void getMatrix(Matrix matrix) {
        // Rotation about X and Y and the camera distance are ignored here, unlike the platform,
        // where those 3D rotations go into the transform matrix.
        matrix.setTranslate(translationX, translationY);
        matrix.preRotate(rotation, pivotX, pivotY);
        matrix.preScale(scaleX, scaleY, pivotX, pivotY);
    }

    public DisplayListCanvas start(int width, int height) {
        return new DisplayListCanvas(width, height);
    }

    public void end(DisplayListCanvas canvas) {
        // Only marks the node valid and keeps no drawing, unlike the platform, where end stores
        // the recorded display list for replay.
        valid = true;
    }

    public void discardDisplayList() {
        valid = false;
    }

    public void destroyDisplayListData() {
        valid = false;
    }
}
