/*
 * Declares a render object that can draw into a Canvas and carries the same kind of properties as
 * a View or RenderNode: position and size, alpha, elevation, translation, pivot, rotation, scale,
 * shadow color and clipping to bounds or outline. Callers drive drawing through draw and clipPath,
 * and they read or change these properties through paired getters and setters.
 */
package com.tencent.wemeet.nxui.render;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Path;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CanvasRenderer {
    /**
     * Takes a clip path together with a block that receives a Canvas and returns Unit.
     */
    void clipPath(Path path, Function1<? super Canvas, Unit> drawBlock);

    void draw(Canvas canvas);

    int getHeight();

    int getLeft();

    int getTop();

    int getRight();

    int getBottom();

    int getWidth();

    void invalidate();

    boolean hasDisplayList();

    void setAlpha(float alpha);

    float getAlpha();

    void setClipToOutline(boolean clipToOutline);

    boolean getClipToOutline();

    void setClipToBounds(boolean clipToBounds);

    boolean getClipToBounds();

    /**
     * Returns a boolean result from setting overlapping rendering.
     */
    boolean setHasOverlappingRendering(boolean hasOverlappingRendering);

    /**
     * Fills the Matrix the caller passes in instead of returning a new one.
     */
    void getMatrix(Matrix matrix);

    void setOutline(Outline outline);

    float getElevation();

    float getTranslationX();

    float getTranslationY();

    void setElevation(float elevation);

    void setTranslationX(float translationX);

    void setTranslationY(float translationY);

    /**
     * Takes all four edges at once and reports the outcome as a boolean.
     */
    boolean setBounds(int left, int top, int right, int bottom);

    float getPivotX();

    float getPivotY();

    float getRotationX();

    float getRotationY();

    float getRotationZ();

    float getScaleX();

    float getScaleY();

    void setPivotX(float pivotX);

    void setPivotY(float pivotY);

    void setRotationX(float rotationX);

    void setRotationY(float rotationY);

    void setRotationZ(float rotationZ);

    void setScaleX(float scaleX);

    void setScaleY(float scaleY);

    int getSpotShadowColor();

    void setSpotShadowColor(int color);
}
