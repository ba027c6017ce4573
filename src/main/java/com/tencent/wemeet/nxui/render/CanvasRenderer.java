package com.tencent.wemeet.nxui.render;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Path;

import kotlin.jvm.functions.Function1;

public interface CanvasRenderer {
    /**
     * Runs drawBlock with the given path applied as a clip.
     */
    void clipPath(Path path, Function1 drawBlock);

    void draw(Canvas canvas);

    float getCameraDistance();

    int getHeight();

    int getLeft();

    int getTop();

    int getRight();

    int getBottom();

    int getLayerType();

    int getWidth();

    void invalidate();

    boolean isVisible();

    void setAlpha(float alpha);

    void setClipToOutline(boolean clipToOutline);

    void setHasOverlappingRendering(boolean hasOverlappingRendering);

    void setLayerType(int layerType);

    void setMatrix(Matrix matrix);

    void setOutline(Outline outline);

    /**
     * Returns a boolean result from setting visibility.
     */
    boolean setVisible(boolean visible);

    float getElevation();

    float getTranslationX();

    float getTranslationY();

    void setElevation(float elevation);

    void setTranslationX(float translationX);

    void setTranslationY(float translationY);

    /**
     * Returns a boolean result from applying the new left, top, right and bottom bounds.
     */
    boolean setBounds(int left, int top, int right, int bottom);

    boolean hasOverlappingRendering();

    boolean isHardwareAccelerated();

    float getPivotX();

    float getPivotY();

    float getRotation();

    float getRotationX();

    float getRotationY();

    float getScaleX();

    float getScaleY();

    void setPivotX(float pivotX);

    void setPivotY(float pivotY);

    void setRotation(float rotation);

    void setRotationX(float rotationX);

    void setRotationY(float rotationY);

    void setScaleX(float scaleX);

    void setScaleY(float scaleY);
}
