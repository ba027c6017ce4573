/*
 * Draws rings that grow outward from the view's centre and are dropped once they pass the edge,
 * producing a continuous ripple. The constructor reads colour, speed, density, fill and alpha
 * flags from XML attributes. initPaint then builds the paint and seeds the list with one ring at
 * radius 0. Each draw paints every ring, grows it, removes the ones past half the width, may start
 * a new ring, and schedules another draw. onMeasure supplies the width and height used for the
 * centre and the removal limit.
 */
package com.tencent.wemeet.module.settings.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule;

import java.util.ArrayList;
import java.util.List;

// 水波纹扩散效果
@WemeetModule(name = "settings")
public class RippleView extends View {
    /**
     * One ring's state, changed in place each frame. radius is in pixels; alpha is 0–255 for
     * Paint.setAlpha.
     */
    class RippleCircle {

        int radius;
        int alpha;

        RippleCircle(int radius, int alpha) {
            this.radius = radius;
            this.alpha = alpha;
        }
    }

    private int color; // 颜色
    private boolean fill; // 是否填充

    /**
     * Pixels added to every ring's radius per drawn frame. Unlike density, it is not converted
     * from dp.
     */
    private int speed; // 圈的扩散速度

    /**
     * Read from XML in dp, then overwritten with its pixel value in initPaint.
     */
    private int density; // 密度,每个圆之间的密度

    private boolean alphaEnabled; // 透明度是否按比率变化
    private Paint paint;
    private List<RippleCircle> circles;
    private float width;
    private float height;

    private Context context;

    public RippleView(Context context) {
        this(context, (AttributeSet) null);
    }

    public RippleView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RippleView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // A null attributeSet, as from the one-argument constructor, leaves every attribute at its
        // default below.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.mRippleView);
        this.color = obtainStyledAttributes.getColor(R.styleable.mRippleView_cColor, -16776961);
        this.speed = obtainStyledAttributes.getInt(R.styleable.mRippleView_cSpeed, 1);
        this.density = obtainStyledAttributes.getInt(R.styleable.mRippleView_cDensity, 10);
        this.fill = obtainStyledAttributes.getBoolean(R.styleable.mRippleView_cIsFill, false);
        this.alphaEnabled = obtainStyledAttributes.getBoolean(R.styleable.mRippleView_cIsAlpha, false);
        obtainStyledAttributes.recycle();
        // Must run after the attributes are read, because it uses color, fill and density.
        initPaint();
    }

    private void initPaint() {
        this.context = getContext();
        Paint newPaint = new Paint();
        this.paint = newPaint;
        newPaint.setColor(this.color);
        this.paint.setStrokeWidth((float) dpToPx(this.context, 1.0f));
        if (this.fill) {
            this.paint.setStyle(Paint.Style.FILL);
        } else {
            this.paint.setStyle(Paint.Style.STROKE);
        }
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setAntiAlias(true);
        this.circles = new ArrayList<>();
        // Seeds the first ring. Without it the list would start empty, and the size check in
        // onDrawRipples would never add rings.
        RippleCircle rippleCircle = new RippleCircle(0, 255);
        this.circles.add(rippleCircle);
        this.density = dpToPx(this.context, (float) this.density);
        setBackgroundColor(0);
    }

    private void onDrawRipples(Canvas canvas) {
        canvas.save();
        for (int i = 0; i < this.circles.size(); i++) {
            RippleCircle circle = this.circles.get(i);
            this.paint.setAlpha(circle.alpha);
            // The radius is reduced by the 1 dp stroke width, so a fresh ring draws at a zero or
            // negative radius for its first frames.
            canvas.drawCircle(this.width / 2.0f, this.height / 2.0f, ((float) circle.radius) - this.paint.getStrokeWidth(), this.paint);
            int radius = circle.radius;
            float viewWidth = this.width;
            // Only the width is checked, so in a view taller than it is wide, rings are removed
            // before reaching the top and bottom edges.
            if (((float) radius) > viewWidth / 2.0f) {
                // Removing during the index loop shifts the next ring into slot i, so i is stepped
                // back to visit that ring this frame.
                this.circles.remove(i);
                i--;
            } else {
                if (this.alphaEnabled) {
                    // Alpha fades linearly with radius. With a width of 200, half is 100; at
                    // radius 50, alpha is 255 − 50 × 2.55 = 127.5, truncated to 127. The value is
                    // applied when the ring is next drawn.
                    circle.alpha = (int) (255.0d - (((double) radius) * (255.0d / (((double) viewWidth) / 2.0d))));
                }
                circle.radius = radius + this.speed;
            }
        }
        // If every ring has been removed, no new ring is started here.
        if (this.circles.size() > 0) {
            List<RippleCircle> list = this.circles;
            // density is already in pixels; at density 2 a 10 dp setting becomes 20 px in
            // initPaint. A new ring starts once the newest one has grown past that gap.
            if (list.get(list.size() - 1).radius > this.density) {
                this.circles.add(new RippleCircle(0, 255));
            }
        }
        // Requests another draw, so the animation keeps running frame after frame.
        postInvalidate();
        canvas.restore();
    }

    public int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 120 dp at density
        // 2.75 gives 330.5, which becomes 330.
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        onDrawRipples(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // Any mode other than EXACTLY (AT_MOST, UNSPECIFIED) falls back to 120 dp.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            this.width = (float) widthSize;
        } else {
            this.width = (float) dpToPx(this.context, 120.0f);
        }
        if (heightMode == View.MeasureSpec.EXACTLY) {
            this.height = (float) heightSize;
        } else {
            this.height = (float) dpToPx(this.context, 120.0f);
        }
        // The float fields are truncated back to ints here. onDrawRipples keeps using the float
        // values.
        setMeasuredDimension((int) this.width, (int) this.height);
    }
}
