/*
 * Draws a horizontal row of filled circles whose opacities pulse, each driven by its own
 * ValueAnimator running from 0 to 1 and back forever. The animators start together in an
 * AnimatorSet with staggered delays. Each writes its current fraction into alphas by list index
 * and requests a redraw at most every 33 ms. The view sizes itself exactly from dot count, size
 * and padding, starts playing when it becomes visible with autoplay on, and stops when hidden or
 * detached.
 */
package com.tencent.wemeet.sdk.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.tencent.wemeet.sdk.util.DisplayUtil;
import com.tencent.wemeet.sdk.util.R;

import java.util.ArrayList;
import java.util.List;

/**
 * a indeterminate progressbar of several dots, whose alpha values are changing
 * in the alternate way
 */
public class WaitingDotView extends View implements ValueAnimator.AnimatorUpdateListener {
    private static final String TAG = "WaitingDotView";

    private int dotColor = Color.WHITE;
    private int dotCount = 3;
    private int dotSize = DisplayUtil.dpToPx(8.0F);
    private int dotPadding = DisplayUtil.dpToPx(4.0F);

    private boolean autoplay = true;
    /**
     * Duration in ms of one pass from 0 to 1; it is read only when start() runs.
     */
    private int period = 300;
    private int alphaFrom = 0, alphaTo = 255;
    /**
     * Latest animated fraction, from 0 to 1, per dot; index i pairs with animators.get(i).
     */
    private float[] alphas = new float[0];
    private AnimatorSet animatorSet;
    /**
     * ValueAnimators, one per dot index; like alphas, this list only grows.
     */
    private List animators = new ArrayList();
    private long lastUpdateTime; // 下次允许重绘的时间，限制重绘频率

    private Paint paint = new Paint();

    public WaitingDotView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Each attribute falls back to the field's default when absent, and recycle() releases the
        // TypedArray after reading.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaitingDotView, 0, 0);
        dotColor = a.getColor(R.styleable.WaitingDotView_dotColor, dotColor);
        dotCount = a.getInt(R.styleable.WaitingDotView_dotCount, dotCount);
        dotSize = a.getDimensionPixelSize(R.styleable.WaitingDotView_dotSize, dotSize);
        dotPadding = a.getDimensionPixelSize(R.styleable.WaitingDotView_dotPadding,
                dotPadding);
        autoplay = a.getBoolean(R.styleable.WaitingDotView_autoplay, autoplay);
        period = a.getInteger(R.styleable.WaitingDotView_period, period);
        alphaFrom = a.getInteger(R.styleable.WaitingDotView_alphaFrom, alphaFrom);
        alphaTo = a.getInteger(R.styleable.WaitingDotView_alphaTo, alphaTo);
        a.recycle();

        // Needs dotCount as read from the attributes, so it runs after the attribute block.
        ensureAnimators(this.dotCount);

        paint.setColor(dotColor);
        paint.setAntiAlias(true);
    }

    // assert count > 0
    private void ensureAnimators(int count) {
        // Only grows: existing fractions are copied and one animator is added per new index. A
        // smaller count leaves the extra entries in place, and onDraw reads only the first
        // dotCount of them.
        if (this.alphas.length < count) {
            float[] adapt = new float[count];
            for (int i = 0; i < this.alphas.length; i++) {
                adapt[i] = this.alphas[i];
            }
            for (int i = this.alphas.length; i < count; i++) {
                ValueAnimator a = ValueAnimator.ofFloat(0, 1);
                a.addUpdateListener(this);
                animators.add(a);
            }
            this.alphas = adapt;
        }
    }

    public void start() {
        // stop() always clears animatorSet, so the check below always passes and a fresh set is
        // built with the current period.
        stop();

        if (animatorSet == null || !animatorSet.isRunning()) {
            if (animators != null && animators.size() > 0) {
                int size = animators.size();
                for (int i = 0; i < size; ++i) {
                    ValueAnimator a = (ValueAnimator) animators.get(i);
                    a.setupStartValues();
                    a.setDuration(period);
                    // Staggers the starts across one period: with period 300 and 3 dots, the
                    // delays are 0, 100 and 200 ms.
                    a.setStartDelay(period * i / size);
                    // REVERSE with INFINITE repeats makes each fraction go from 0 to 1, then from
                    // 1 to 0, endlessly.
                    a.setRepeatMode(ValueAnimator.REVERSE);
                    a.setRepeatCount(ValueAnimator.INFINITE);
                }
                animatorSet = new AnimatorSet();
                animatorSet.playTogether(animators);
                animatorSet.start();
            }
        }
    }

    public void stop() {
        if (animatorSet != null) {
            // Cancelling leaves alphas untouched, so the dots keep their last stored opacity.
            animatorSet.cancel();
            animatorSet = null;
        }
        if (animators != null) {
            for (Animator a : (List<Animator>) animators) {
                a.cancel();
            }
        }
    }

    // 实现AnimatorUpdateListener
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        try {
            // indexOf maps the callback back to its dot; any failure in this block, such as an
            // index of -1, is logged rather than thrown.
            int index = animators.indexOf(animation);
            alphas[index] = (Float) animation.getAnimatedValue();
            long now = SystemClock.uptimeMillis();
            // 最多每33ms重绘一次
            if (lastUpdateTime < now) {
                // Example: an update at 1000 redraws and sets 1033, one at 1020 only stores its
                // fraction, and the next update after 1033 redraws again.
                lastUpdateTime = now + 33;
                invalidate();
            }
        } catch (Throwable t) {
            Log.w(TAG, "onAnimationUpdate err: ", t);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping on detach ends the infinite animators, so they no longer call back into this
        // view.
        stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int drawingLeft = getPaddingLeft();
        int drawingTop = getPaddingTop();
        // The radius is half the dot size by integer division, so a 9 px size draws radius 4.
        int dotPx = dotSize / 2;
        float alphaInterval = alphaTo - alphaFrom;
        for (int i = 0; i < dotCount; ++i) {
            // Maps the fraction into the range alphaFrom..alphaTo: with 0 and 255, a fraction of
            // 0.5 gives 127.
            paint.setAlpha((int) (alphaFrom + alphas[i] * alphaInterval));
            canvas.drawCircle(drawingLeft + dotPx, drawingTop + dotPx, dotPx, paint);
            drawingLeft += dotSize + dotPadding;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs: 3 dots of 8 px with 4 px gaps and no padding measure
        // 32 by 8.
        int w = (dotCount - 1) * dotPadding + getPaddingLeft() + getPaddingRight()
                + dotCount * dotSize;
        int h = getPaddingTop() + getPaddingBottom() + dotSize;
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Changes reported for ancestors are ignored; only this view's own visibility drives
        // playback.
        if (changedView != this)
            return;

        if (autoplay && (visibility == VISIBLE)) {
            start();
        } else {
            stop();
        }
    }

    public void setAlphaAnim(int from, int to) {
        // Read on the next draw; no invalidate is requested here.
        alphaFrom = from;
        alphaTo = to;
    }

    public void setDotColor(int color) {
        if (dotColor == color)
            return;

        dotColor = color;
        paint.setColor(dotColor);
        invalidate();
    }

    /**
     * @param count assert > 0
     */
    public void setDotCount(int count) {
        // Zero or negative counts throw.
        if (count < 1) {
            throw new IllegalArgumentException("setDotCount MUST > 0: " + count);
        }
        if (dotCount == count)
            return;

        // New animators join the running set only on the next start().
        ensureAnimators(count);

        dotCount = count;
        // Width depends on dotCount, so a new layout pass is requested rather than just a redraw.
        requestLayout();
    }

    public void setDotPadding(int dotPadding) {
        if (this.dotPadding == dotPadding)
            return;

        this.dotPadding = dotPadding;

        requestLayout();
    }

    public void setDotSize(int dotSize) {
        if (this.dotSize == dotSize)
            return;

        this.dotSize = dotSize;

        requestLayout();
    }

    /**
     * @param period assert > 0
     */
    public void setPeriod(int period) {
        if (period < 1) {
            throw new IllegalArgumentException("setDotCount MUST > 0: " + period);
        }
        // Running animators keep their old duration until start() is called again.
        this.period = period;
    }
}
