/*
 * Base for drawable layers that keep position, size, scale, rotation, pivot, alpha and paint
 * state, plus an optional animator and event listener. Position may be given as a top-left point
 * (x, y) or as a center point. The getters derive whichever form is asked for from the other,
 * using Float.MIN_VALUE as an "unset" marker and adding the offset. Bottom alignment with a view
 * set overrides the y coordinate. setAnimator hands the layer to the animator via attach, and
 * release calls detach; subclasses supply draw.
 */
package com.tencent.ams.fusion.widget.animatorview.layer;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;

import com.tencent.ams.fusion.widget.animatorview.animator.Animator;

import log.Logger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 图层基类。
 */
public abstract class AnimatorLayer implements Animator.AnimatorListener, render.Renderable {

    /**
     * Only ALIGN_BOTTOM changes layout, inside getY. SOURCE retention means the annotation exists
     * only for compile-time checks on setAlign.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AlignType {
        int ALIGN_BOTTOM = 2;
        int ALIGN_TOP = 1;
    }

    protected float offsetX;
    protected float offsetY;

    protected Matrix matrix;
    protected final Paint paint;

    protected float scaleX = 1f;
    protected float scaleY = 1f;

    protected float rotation;
    protected float pivotX;
    protected float pivotY;

    /**
     * Float.MIN_VALUE marks a coordinate as unset, and the getters compare against exactly this
     * value. Assigning that value therefore makes a coordinate read as unset.
     */
    protected float x = Float.MIN_VALUE;
    protected float y = Float.MIN_VALUE;
    protected float centerX = Float.MIN_VALUE;
    protected float centerY = Float.MIN_VALUE;
    protected int align = AlignType.ALIGN_TOP;
    protected int width;
    protected int height;
    protected int marginBottom;

    protected int alpha = 255;

    protected Animator animator;

    protected Animator.AnimatorListener listener;

    protected View view;

    /**
     * 父图层
     */
    protected AnimatorLayer parent;

    protected Object tag;


    public AnimatorLayer() {
        // The paint is created once per layer with anti-aliasing, dithering and bitmap filtering
        // enabled, and is exposed to callers through getPaint.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
    }

    private String getLayerName() {
        return getClass().getSimpleName();
    }

    /**
     * 获取x坐标。
     */
    public float getX() {
        // An explicit x takes priority over centerX. Otherwise the left edge comes from the
        // center, e.g. centerX 100, width 40, offsetX 5 gives 100 - 20 + 5 = 85.
        if (x != Float.MIN_VALUE) {
            return x + offsetX;
        }
        if (centerX == Float.MIN_VALUE) {
            Logger.e(getLayerName(), "getX failed: not set 'x' and 'centerX'");
            return 0;
        }
        // 根据centerX计算左上点坐标
        return centerX - getWidth() / 2f + offsetX;
    }

    /**
     * 获取y坐标。
     */
    public float getY() {
        // Bottom alignment applies only when a view is set, and then y, centerY and offsetY are
        // all ignored. For example, view height 800, marginBottom 20 and height 100 give 680.
        if (align == AlignType.ALIGN_BOTTOM && (view != null)) {
            return view.getHeight() - marginBottom - getHeight();
        } else {
            if (y != Float.MIN_VALUE) {
                return y + offsetY;
            }
            if (centerY == Float.MIN_VALUE) {
                Logger.e(getLayerName(), "getY failed: not set 'y' and 'centerY'");
                return 0;
            }
            // 根据centerY计算左上点坐标
            return centerY - getHeight() / 2f + offsetY;
        }

    }

    public int getAlign() {
        return align;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    /**
     * 获取中心点x坐标。
     */
    public float getCenterX() {
        if (centerX != Float.MIN_VALUE) {
            return centerX + offsetX;
        }
        // This mirrors getX in the other direction: x 10, width 40, offsetX 0 gives a center of
        // 30.
        if (x == Float.MIN_VALUE) {
            Logger.e(getLayerName(), "getCenterX failed: not set 'centerX' and 'x'");
            return 0;
        }
        // 根据x计算centerX
        return x + getWidth() / 2f + offsetX;
    }

    /**
     * 获取中心点y坐标。
     */
    public float getCenterY() {
        if (centerY != Float.MIN_VALUE) {
            return centerY + offsetY;
        }
        if (y == Float.MIN_VALUE) {
            Logger.e(getLayerName(), "getCenterY failed: not set 'centerY' and 'y'");
            return 0;
        }
        // 根据y计算centerY
        return y + getHeight() / 2f + offsetY;
    }

    public float getPivotX() {
        return pivotX;
    }

    public float getPivotY() {
        return pivotY;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public Animator getAnimator() {
        return animator;
    }

    public Matrix getMatrix() {
        // The matrix is created lazily on first access. If setMatrix stores null, the next call
        // here creates a fresh one.
        if (matrix == null) {
            matrix = new Matrix();
        }
        return matrix;
    }

    public Paint getPaint() {
        return paint;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * 初始化图层。
     */
    public void reset() {
        // Only alpha and the offsets return to their defaults; position, size, scale, rotation and
        // alignment keep their values.
        alpha = 255;
        offsetX = 0;
        offsetY = 0;
    }

    /**
     * 释放资源。
     */
    public void release() {
        // This undoes the attach made in setAnimator, but the animator field itself stays set
        // after release.
        if (animator != null) {
            animator.detach(this);
        }
        view = null;
    }

    /**
     * 绘制视图。
     *
     * @param canvas 画布
     */
    public abstract void draw(Canvas canvas);

    public float getRotation() {
        return rotation;
    }

    /**
     * 设置偏差。
     */
    public void setOffset(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * 设置旋转角度和中心点。
     */
    public void setRotationAndPivot(float rotation, float pivotX, float pivotY) {
        this.rotation = rotation;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    /**
     * 设置缩放比例，其余参数不使用。
     */
    public void setScale(float scaleX, float scaleY, float scale, float pivotX, float pivotY) {
        // Only scaleX and scaleY are stored; the scale and pivot arguments are ignored. Pivots set
        // by setRotationAndPivot therefore stay unchanged.
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /**
     * 设置透明度。
     */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /**
     * 设置X坐标。
     */
    public AnimatorLayer setX(float x) {
        this.x = x;
        return this;
    }

    /**
     * 设置y坐标。
     */
    public AnimatorLayer setY(float y) {
        this.y = y;
        return this;
    }

    public void setCenterX(float value) {this.centerX = value;}

    public void setCenterY(float value) {this.centerY = value;}

    public void setAlign(@AlignType int value) {this.align = value;}

    public AnimatorLayer setWidth(int value) {
        this.width = value;
        return this;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    public AnimatorLayer setHeight(int value) {
        this.height = value;
        return this;
    }

    public void setMarginBottom(int value) {this.marginBottom = value;}

    public void setView(View view) {
        this.view = view;
    }

    public void setListener(Animator.AnimatorListener listener) {
        this.listener = listener;
    }

    public void setAnimator(Animator animator) {
        // A null animator clears the field without calling attach. A non-null one is attached
        // before it is stored.
        if (animator != null) {
            animator.attach(this);
        }
        this.animator = animator;
    }

    @Override
    public void onAnimationEvent() {
        // Animator events reach the outside only through the listener set by setListener, and are
        // dropped when none is set.
        if (listener != null) {
            listener.onAnimationEvent();
        }
    }

    /**
     * Package-private, so only classes in this package can assign the parent layer.
     */
    void setParent(AnimatorLayer parent) {
        this.parent = parent;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
