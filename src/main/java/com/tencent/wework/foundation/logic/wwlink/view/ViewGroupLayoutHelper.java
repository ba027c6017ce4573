/*
 * Holds the sizing limits, divider lines, clip shape and border state that a view group delegates
 * to while measuring, laying out and drawing. The constructor reads styled attributes and then
 * builds divider paints through initDividers. A nonzero clip type lazily creates the paint and
 * path. updateClipPath(w, h) must run with the current size before clipCanvas or drawBorder use
 * that path. drawBackground resets the border color on every call, so it belongs before
 * drawBorder. observeLayoutChanges separately tracks visible descendants until each has a
 * non-empty layout and then notifies a callback.
 */
package com.tencent.wework.foundation.logic.wwlink.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.tencent.wwlink.R;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import app.util.ViewHelper;
import app.util.DeviceHelper;

public class ViewGroupLayoutHelper {

    /**
     * Width cap in pixels used by limitWidthSpec; zero or negative disables capping.
     */
    private int widthLimit;
    private int maxHeight;
    /**
     * Read only when a divider paint is created, so changing it later affects only paints built
     * afterwards by initDividers or setVerticalDividerSize.
     */
    private int dividerColor = DeviceHelper.getColor2(R.color.common_divider_gray_color);

    private int topDividerSize, bottomDividerSize;
    private int topDividerPadding, bottomDividerPadding;
    /**
     * When positive, the top divider starts at this x and runs to the full width, and
     * topDividerPadding is ignored.
     */
    private int topDividerInset = 0;
    private int verticalDividerSize;
    private int defaultMargin = 0;

    private Paint topDividerPaint, bottomDividerPaint, verticalDividerPaint;
    private boolean topHidden;

    /**
     * Set only when null, so the first callback passed to observeLayoutChanges is kept and later
     * arguments are ignored.
     */
    private WeakReference listenerRef;
    /**
     * Views still waiting for a non-empty layout, shared across recursive and repeated
     * observeLayoutChanges calls; draining it triggers onLayoutSettled.
     */
    private Set pendingViews;

    /**
     * Null means no fill, and it also selects which border color drawBackground applies.
     */
    private Integer backgroundColor;
    private Integer fillColor;
    private Paint borderPaint;
    /**
     * Stroke width for clip type 4; drawBorder skips round-rect borders when this is zero or less.
     */
    private int borderWidth = 1;
    private int roundCornerRadius;
    private Path clipPath;
    private RectF clipBounds;
    /**
     * Stores the last w and h given to the bubble shapes; x is the width about which types 2 and 6
     * are mirrored.
     */
    private PointF arrowPoint = new PointF();
    private Matrix flipMatrix;
    /**
     * Static, so shared by every instance; stays 0 until some instance runs ensureBorderPaint, and
     * applyPadding does nothing while it is below 1.
     */
    private static int bubbleMargin;
    /**
     * 0 means no clip path is built; 1 rectangle, 4 and 5 round rect, 8 top-rounded rect, 2, 3, 6
     * and 7 bubble with a side angle, with 2 and 6 mirrored.
     */
    private int clipType = 0;
    private boolean pressedAlphaStyle;
    private float alpha = 1.0f;
    private static int littleAngleStartY;

    /**
     * True only when both insets are zero and the sum is positive, e.g. origin 10, delta -4,
     * insets 0 gives 6 and true; any nonzero inset gives false.
     */
    public static boolean hasPositiveExtent(final int originValue, final int delta, final int startInset,
                                            final int endInset) {
        return (startInset == 0 && endInset == 0) && ((originValue + delta) > 0);
    }

    /**
     * 裁剪一些特别形状的布局使用
     */
    private void ensureBorderPaint() {
        if (this.clipBounds == null) {
            this.clipBounds = new RectF(0, 0, 0, 0);
        }
        // clipPath doubles as the "already initialized" marker, so the resource loading and paint
        // creation below run once per instance.
        if (this.clipPath != null) {
            return;
        }
        // These shared statics are overwritten by each instance's first initialization.
        // roundCornerRadius is also replaced here, so a radius set before the first nonzero clip
        // type is lost.
        bubbleMargin = DeviceHelper.getDimenPx(R.dimen.image_bubble_config_bubble_margin);
        littleAngleStartY = DeviceHelper.getDimenPx(R.dimen.image_bubble_config_little_angle_start_y);
        roundCornerRadius = DeviceHelper.getDimenPx(R.dimen.image_bubble_config_bubble_round_rect_radius);
        this.borderPaint = new Paint();
        this.borderPaint.setColor(DeviceHelper.getColor2(R.color.bubble_border));
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(2);
        this.borderPaint.setAntiAlias(true);
        this.clipPath = new Path();
    }

    public void setBottomDividerPadding(int padding) {
        bottomDividerPadding = padding;
    }

    /**
     * Does not rebuild the path; call updateClipPath afterwards. Setting 0 keeps any paint and
     * path from an earlier nonzero type.
     */
    public void setClipType(int type) {
        this.clipType = type;
        if (type != 0) {
            this.ensureBorderPaint();
        }
        // The paint may exist from an earlier type even when type is 0, in which case the default
        // branch restores a 2 px stroke.
        if (this.borderPaint != null) {
            switch (clipType) {
                case 4:
                    this.borderPaint.setStrokeWidth(borderWidth);
                    break;
                case 2:
                case 3:
                case 5:
                case 8:
                    // Types 2, 3, 5 and 8 get an invisible border, though drawBackground may
                    // assign a visible color later.
                    this.borderPaint.setStrokeWidth(0);
                    this.borderPaint.setColor(Color.TRANSPARENT);
                    break;
                default:
                    this.borderPaint.setStrokeWidth(2);
                    break;
            }
        }
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setBorderWidth(int value) {
        this.borderWidth = value;
        // Applies at once if the paint exists, but a later setClipType with a type other than 4
        // replaces this stroke width.
        if (this.borderPaint != null) {
            this.borderPaint.setStrokeWidth(value);
        }
    }

    /**
     * Only stores the value; the path picks it up on the next updateClipPath, and the first
     * ensureBorderPaint overwrites it.
     */
    public void setRoundCornerRadius(int roundCornerRadius) {
        this.roundCornerRadius = roundCornerRadius;
    }

    /**
     * Returns true only when the limit actually changed, letting the caller decide whether to
     * request a new layout.
     */
    public boolean updateWidthLimit(int newLimit) {
        if (widthLimit != newLimit) {
            widthLimit = newLimit;
            return true;
        }
        return false;
    }

    public int getClipType() {
        return clipType;
    }

    /**
     * Mutates and returns the same rect; null passes through unchanged.
     */
    public Rect applyTopClip(Rect rect) {
        if (topHidden && rect != null) {
            rect.top = 0;
        }
        return rect;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void updateClipPath(int w, int h) {
        // No-op until a nonzero clip type has created the path.
        if (this.clipPath == null) {
            return;
        }
        switch (clipType) {
            // only the top corners are rounded
            case 8:
                if (clipBounds != null) {
                    clipBounds.set(0, 0, w, h);
                    this.clipPath.reset();
                    // The radii array holds x/y pairs for top-left, top-right, bottom-right and
                    // bottom-left, so only the two top corners are rounded.
                    this.clipPath.addRoundRect(this.clipBounds, new float[]{roundCornerRadius, roundCornerRadius, roundCornerRadius, roundCornerRadius, 0, 0, 0, 0}, Path.Direction.CW);
                }
                break;
            // round rect
            case 4:
            case 5:
                if (clipBounds != null) {
                    clipBounds.set(0, 0, w, h);
                    this.clipPath.reset();
                    this.clipPath.addRoundRect(this.clipBounds, roundCornerRadius, roundCornerRadius, Path.Direction.CW);
                }
                break;
            // plain rectangle
            case 1:
                if (clipBounds != null) {
                    clipBounds.set(0, 0, w, h);
                    this.clipPath.reset();
                    this.clipPath.addRect(this.clipBounds, Path.Direction.CW);
                }
                break;
            // bubble with a small angle on its side
            case 2:
            case 3:
            case 6:
            case 7:
                // Bubble body spans x 0 to w - bubbleMargin, and a small rounded triangle sticks
                // out into the margin on the right at littleAngleStartY.
                arrowPoint.x = w;
                arrowPoint.y = h;
                float rt = w - bubbleMargin;
                // Diameter, because the arc rectangles need the full circle size.
                float rr = roundCornerRadius * 2;
                float ll = DeviceHelper.dpToPx(3f);
                // first is (1 - sin45) * ll and second is sin45 * ll. For ll = 6 px that gives
                // about 1.76 and 4.24, the offsets of a 45-degree point on a circle of radius ll.
                Pair<Float, Float> littleAnglePair = new Pair<>((1 - (float) Math.sin((float) Math.PI / 4)) * ll, (float) Math.sin((float) Math.PI / 4) * ll);
                float littleAngleLength = 2 * ll;
                // Chosen so the tip x is rt + first + bubbleMargin - first = w, placing the tip
                // exactly at the right edge.
                float startX = bubbleMargin - littleAnglePair.first;
                float littleAngleStartX = rt;
                float triangleHeight = DeviceHelper.dpToPx(8.5f);
                // Half the triangle height, so the tip sits vertically midway along the triangle's
                // base.
                float arrowY = triangleHeight / 2;
                this.clipPath.reset();
                this.clipPath.moveTo(roundCornerRadius, 0);
                this.clipPath.lineTo(rt - roundCornerRadius, 0);
                //右上角圆角
                this.clipPath.arcTo(new RectF(rt - rr, 0, rt, rr), 270, 90);
                //右上角圆角弧底部
                this.clipPath.lineTo(rt, littleAngleStartY - littleAnglePair.second);
                //右上角圆角弧底部小三角弧
                this.clipPath.arcTo(new RectF(rt, littleAngleStartY - littleAnglePair.second - ll, rt + littleAngleLength
                        , littleAngleStartY - littleAnglePair.second + ll), 180, -45);
                //小三角左起点
                PointF littleAnglePoint = new PointF(littleAngleStartX + littleAnglePair.first + startX, littleAngleStartY + arrowY);
                //小三角上顶点左侧圆角起点(大圆圆角)
                this.clipPath.lineTo(littleAnglePoint.x - 4, littleAnglePoint.y - 4);
                //小三角上顶点圆角大圆圆角
                this.clipPath.arcTo(new RectF(littleAnglePoint.x - 8, littleAnglePoint.y - 4, littleAnglePoint.x, littleAnglePoint.y + 4), 315, 90);
                //小三角左下顶点
                this.clipPath.lineTo(littleAngleStartX + littleAnglePair.first, littleAngleStartY + triangleHeight);
                //小三角底部小边角起点
                final float littleAngleBottomCircleCenterY = littleAngleStartY + triangleHeight + littleAnglePair.second;
                //小三角下端小圆角
                this.clipPath.arcTo(new RectF(littleAngleStartX + littleAnglePair.second + littleAnglePair.first - ll, littleAngleBottomCircleCenterY - ll
                        , littleAngleStartX + littleAnglePair.first + littleAnglePair.second + ll, littleAngleBottomCircleCenterY + ll), 225, -45);
                // After the lower bend of the triangle, runs straight down the body's right edge
                // to the bottom-right corner.
                this.clipPath.lineTo(rt, h - roundCornerRadius);
                //右小圆角
                this.clipPath.arcTo(new RectF(rt - rr, h - rr, rt, h), 0, 90);
                this.clipPath.lineTo(roundCornerRadius, h);
                //左下圆角
                this.clipPath.arcTo(new RectF(0, h - rr, rr, h), 90, 90);
                this.clipPath.lineTo(0, roundCornerRadius);
                // 画左上角圆角
                this.clipPath.arcTo(new RectF(0, 0, rr, rr), 180, 90);
                this.clipPath.close();
                // Types 2 and 6 mirror the finished path horizontally so the angle points left,
                // matching applyPadding, which puts the margin on the left for them.
                if (2 == clipType || 6 == clipType) {
                    if (this.flipMatrix == null) {
                        this.flipMatrix = new Matrix();
                    }
                    this.flipMatrix.reset();
                    // The path is already built at this point, so an invalid size leaves the
                    // unmirrored shape in place.
                    if (this.arrowPoint.x <= 0 || this.arrowPoint.y <= 0) {//传参大小不合法无法处理,直接返回
                        return;
                    }
                    // Scale -1 about x = w/2 maps each x to w - x.
                    this.flipMatrix.setScale(-1, 1, this.arrowPoint.x / 2, 0);
                    this.clipPath.transform(this.flipMatrix);
                }
                break;
            default:
                break;
        }
    }

    public void clipCanvas(Canvas canvas) {
        if (canvas == null || this.clipPath == null) {
            return;
        }
        canvas.clipPath(this.clipPath);
    }

    public void drawTopDivider(Canvas canvas, int w) {
        // The line is centered at half its stroke so the full stroke lies inside the top edge; for
        // size 2 it is drawn at y = 1, covering y 0 to 2.
        if (topDividerPaint != null && topDividerSize > 0) {
            float lineY = topDividerSize / 2.0f;
            float startX = 0;
            float startY = lineY;
            float endX = w;
            float endY = lineY;
            if (topDividerInset > 0) {
                startX = topDividerInset;
            } else {
                startX += topDividerPadding;
                endX -= topDividerPadding;
            }
            canvas.drawLine(startX, startY, endX, endY, topDividerPaint);
        }
    }

    public void drawBottomDivider(Canvas canvas, int w, int h) {
        if (bottomDividerPaint != null && bottomDividerSize > 0) {
            float startX = bottomDividerPadding;
            // Centered half a stroke above h so the line stays within the bottom edge.
            float startY = h - bottomDividerSize / 2.0f;
            float endX = w - bottomDividerPadding;
            float endY = h - bottomDividerSize / 2.0f;
            canvas.drawLine(startX, startY, endX, endY, bottomDividerPaint);
        }
    }

    public void applyPadding(View view) {
        // Needs bubbleMargin loaded by some instance's ensureBorderPaint; otherwise padding is
        // left alone.
        if (view == null || 1 > bubbleMargin) {
            return;
        }
        // Reserves the margin only on the side the angle points to, left for 2 and 6 and right for
        // 3 and 7, keeping the other paddings.
        switch (clipType) {
            case 2:
            case 6:
                ViewHelper.setPaddingIfChanged(view, bubbleMargin, view.getPaddingTop()
                        , view.getPaddingRight(), view.getPaddingBottom());
                break;
            case 3:
            case 7:
                ViewHelper.setPaddingIfChanged(view, view.getPaddingLeft(), view.getPaddingTop()
                        , bubbleMargin, view.getPaddingBottom());
                break;
            default:
                break;
        }
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    public void onSelectionChanged(View view, boolean selected) {

    }

    public void observeLayoutChanges(ViewGroup group, final LayoutCallback layoutCallback) {
        if (listenerRef == null) {
            listenerRef = new WeakReference(layoutCallback);
        }
        if (bottomDividerSize > 0 || topDividerSize > 0) {
            // View groups skip their own drawing by default; this enables it so the dividers get
            // painted.
            group.setWillNotDraw(false);
        }
        int N = group.getChildCount();
        if (pendingViews == null) {
            pendingViews = new HashSet(N);
        }
        for (int i = 0; i < N; i++) {
            View view = group.getChildAt(i);
            // Invisible views and views already pending are skipped, so each view is tracked at
            // most once while pending.
            if (ViewHelper.isVisible(view) && !pendingViews.contains(view)) {
                pendingViews.add(view);
                if (view instanceof ViewGroup) {
                    // Passes the weakly held callback, which may be null, but the recursive call
                    // ignores it because listenerRef is already set.
                    observeLayoutChanges((ViewGroup) view, (LayoutCallback) listenerRef.get());
                }
                // Shown views are removed as soon as they are added, so the set can drain
                // mid-traversal and onLayoutSettled can run more than once per call.
                if (ViewHelper.isShown(view)) {//已经展示的直接移除
                    pendingViews.remove(view);
                    if (DeviceHelper.isEmptyCollection(pendingViews) && listenerRef.get() != null) {
                        ((LayoutCallback) listenerRef.get()).onLayoutSettled();
                    }
                    continue;
                }
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Zero-size layouts keep waiting; the first non-empty one removes the
                        // listener, making it one-shot.
                        if (Math.abs(bottom - top) > 0 || Math.abs(right - left) > 0) {
                            v.removeOnLayoutChangeListener(this);
                            pendingViews.remove(v);
                            if (DeviceHelper.isEmptyCollection(pendingViews) && listenerRef.get() != null) {
                                ((LayoutCallback) listenerRef.get()).onLayoutSettled();
                            }
                        }
                    }
                });
            }
        }
    }

    public void setBackgroundColor(Integer backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setPressedAlphaStyle(boolean pressedAlphaStyle) {
        this.pressedAlphaStyle = pressedAlphaStyle;
    }

    public int getWidthLimit() {
        return widthLimit;
    }

    public int limitHeightSpec(int spec) {
        // Only shrinks the size. For example, AT_MOST 800 with maxHeight 500 becomes AT_MOST 500,
        // EXACTLY 800 becomes EXACTLY 500, and UNSPECIFIED 800 becomes AT_MOST 500.
        if (this.maxHeight > 0 && MeasureSpec.getSize(spec) > this.maxHeight) {
            spec = MeasureSpec.makeMeasureSpec(this.maxHeight,
                    MeasureSpec.getMode(spec) == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        return spec;
    }

    /**
     * Rebuilds both paints with the current dividerColor; a size of zero or less drops the paint,
     * so that divider is not drawn.
     */
    public void initDividers(int topHeight, int bottomHeight) {
        topDividerSize = topHeight;
        bottomDividerSize = bottomHeight;

        if (this.topDividerSize > 0) {
            this.topDividerPaint = new Paint();
            this.topDividerPaint.setColor(dividerColor);
            this.topDividerPaint.setStrokeWidth(this.topDividerSize);
        } else {
            this.topDividerPaint = null;
        }

        if (this.bottomDividerSize > 0) {
            this.bottomDividerPaint = new Paint();
            this.bottomDividerPaint.setColor(dividerColor);
            this.bottomDividerPaint.setStrokeWidth(this.bottomDividerSize);
        } else {
            this.bottomDividerPaint = null;
        }
    }

    public void drawBorder(Canvas canvas) {
        if (canvas == null || this.borderPaint == null) {
            return;
        }
        switch (this.clipType) {
            case 1:
                // A plain rectangle clip has no border to draw.
                break;
            case 4:
                if (this.fillColor != null) {
                    // fillColor overrides the color chosen by drawBackground. Case 4 then falls
                    // through to draw the round rect.
                    this.borderPaint.setColor(this.fillColor);
                }
            case 5:
                // Uses the bounds from the last updateClipPath, so that call must come first.
                if (clipBounds != null && borderWidth > 0) {
                    canvas.drawRoundRect(this.clipBounds, roundCornerRadius, roundCornerRadius, this.borderPaint);
                }
                break;
            default:
                // Bubble and top-rounded types outline the clip path itself.
                if (this.clipPath != null) {
                    canvas.drawPath(this.clipPath, this.borderPaint);
                }
                break;
        }
    }

    public void drawVerticalDivider(Canvas canvas, int w, int h) {
        if (verticalDividerPaint != null && verticalDividerSize > 0) {
            // Drawn at the right edge, inset half a stroke so it stays inside the width.
            float startX = w - verticalDividerSize / 2.0f;
            float startY = 0;
            float endX = w - verticalDividerSize / 2.0f;
            float endY = h;
            canvas.drawLine(startX, startY, endX, endY, verticalDividerPaint);
        }
    }

    public int limitWidthSpec(int spec) {
        if (this.widthLimit > 0 && MeasureSpec.getSize(spec) > this.widthLimit) {
            spec = MeasureSpec.makeMeasureSpec(this.widthLimit,
                    MeasureSpec.getMode(spec) == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        return spec;
    }

    public void setVerticalDividerSize(int dimenVerticalDivider, int verticalDividerSize) {
        this.verticalDividerSize = verticalDividerSize;
        // The existing paint is kept when the size is not positive; drawVerticalDivider checks the
        // size instead.
        if (this.verticalDividerSize > 0) {
            this.verticalDividerPaint = new Paint();
            this.verticalDividerPaint.setColor(dividerColor);
            this.verticalDividerPaint.setStrokeWidth(this.verticalDividerSize);
        }
    }

    public void drawBackground(Canvas canvas) {
        if (canvas != null && this.backgroundColor != null) {
            // Fills the whole canvas, limited by whatever clip is already applied.
            canvas.drawColor(this.backgroundColor);
        }
        // Runs on every call and overrides the color setClipType chose, so drawBorder must follow
        // this to use it.
        if (this.borderPaint != null) {
            int color;
            if (this.backgroundColor != null) {
                color = DeviceHelper.getColor2(R.color.gray_bubble_border);
            } else {
                color =
                        (this.clipType == 5 || this.clipType == 8 || this.clipType == 2 || this.clipType == 3) ? Color.TRANSPARENT : DeviceHelper.getColor2(R.color.bubble_border);
            }
            this.borderPaint.setColor(color);
        }
    }

    public void markTopHidden() {
        topHidden = true;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    /**
     * Without attrs or a context nothing is read and initDividers is not run, so no divider paints
     * exist until it is called.
     */
    public ViewGroupLayoutHelper(Context context, AttributeSet attrs) {
        if (attrs != null && context != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewGroupLayout);
            int count = a.getIndexCount();
            for (int i = 0; i < count; i++) {
                int index = a.getIndex(i);
                // Both attributes write the same field, so whichever comes later in the TypedArray
                // wins.
                if (index == R.styleable.ViewGroupLayout_widthLimit || index == R.styleable.ViewGroupLayout_android_maxWidth) {
                    widthLimit = a.getDimensionPixelSize(index, widthLimit);
                } else if (index == R.styleable.ViewGroupLayout_heightLimit) {
                    maxHeight = a.getDimensionPixelSize(index, maxHeight);
                } else if (index == R.styleable.ViewGroupLayout_topDividerSize) {
                    topDividerSize = a.getDimensionPixelSize(index, topDividerSize);
                } else if (index == R.styleable.ViewGroupLayout_bottomDividerSize) {
                    bottomDividerSize = a.getDimensionPixelSize(index, bottomDividerSize);
                } else if (index == R.styleable.ViewGroupLayout_topDividerPadding) {
                    topDividerPadding = a.getDimensionPixelSize(index, topDividerPadding);
                } else if (index == R.styleable.ViewGroupLayout_bottomDividerPadding) {
                    bottomDividerPadding = a.getDimensionPixelSize(index, bottomDividerPadding);
                } else if (index == R.styleable.ViewGroupLayout_dividerColor) {
                    setDividerColor(a.getColor(index, dividerColor));
                } else if (index == R.styleable.ViewGroupLayout_clipType) {
                    // Goes through setClipType so the paint, path and shared dimensions are loaded
                    // during construction.
                    setClipType(a.getInt(index, clipType));
                } else if (index == R.styleable.ViewGroupLayout_roundCornerRadius) {
                    roundCornerRadius = a.getDimensionPixelSize(index, roundCornerRadius);
                } else if (index == R.styleable.ViewGroupLayout_supportAlphaPressedStyle) {
                    pressedAlphaStyle = a.getBoolean(index, pressedAlphaStyle);
                } else if (index == R.styleable.ViewGroupLayout_android_alpha) {
                    alpha = a.getFloat(index, alpha);
                }
            }
            a.recycle();
            // Called after the loop so the divider color takes effect whatever order the
            // attributes arrive in.
            initDividers(topDividerSize, bottomDividerSize);
        }
    }


    /**
     * Called by observeLayoutChanges whenever the pending set drains while the weakly held
     * callback is still reachable.
     */
    public interface LayoutCallback {
        void onLayoutSettled();
    }

    /**
     * observeLayoutChanges only ever calls onLayoutSettled on it.
     */
    public interface ResettableLayoutCallback extends LayoutCallback {
        void reset();
    }
}
