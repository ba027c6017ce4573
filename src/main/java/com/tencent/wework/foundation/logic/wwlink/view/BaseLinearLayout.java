/*
 * A LinearLayout that hands clipping, rounded corners, borders, dividers, size limits and pressed
 * styling to a ViewGroupLayoutHelper. It adds a measuring rule that stops trailing children from
 * being squeezed by the first one. Construction runs init, which builds the helper, reads
 * attributes, calls the overridable hooks and registers with the helper. Layout-settled and reset
 * events from the helper are forwarded to an optional layoutCallback. onMeasure has two modes: a
 * two-child mode driven by rightIntegrityWidth, and a general mode driven by keepRightIntegrity.
 */
package com.tencent.wework.foundation.logic.wwlink.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;

import com.tencent.wwlink.R;

import app.util.AppLogger;
import app.util.ViewHelper;

/**
 * Base linear layout delegates {@link ViewGroupLayoutHelper} to provide rounded / clip layout capability.
 */
public class BaseLinearLayout extends LinearLayout implements ViewGroupLayoutHelper.ResettableLayoutCallback {

    /**
     * Created first in init, so overridden hooks can use it; those hooks run from the superclass
     * constructor, before a subclass's own field initializers have run.
     */
    protected ViewGroupLayoutHelper helper;
    private boolean keepRightIntegrity = false;
    /**
     * Minimum width in pixels kept for the second child in the two-child measuring mode; zero
     * turns that mode off.
     */
    private int rightIntegrityWidth;
    private ViewGroupLayoutHelper.LayoutCallback layoutCallback;
    private View.OnTouchListener dispatchTouchListener;

    public BaseLinearLayout(Context context) {
        super(context);
        init(context, null, LayoutInflater.from(context));
    }

    public BaseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, LayoutInflater.from(context));
    }

    /**
     * Hook for subclasses; init ignores the return value.
     */
    public View inflateContent(LayoutInflater inflater) {
        return null;
    }

    public void  readAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewGroupLayout);
        // getIndexCount visits only the attributes actually set, so values not given in XML keep
        // their field defaults.
        for (int i = 0; i < a.getIndexCount(); i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.ViewGroupLayout_keepRightIntegrity) {
                // A dimension value sets the protected width, anything else is read as a flag.
                if(a.getType(attr)  != TypedValue.TYPE_DIMENSION) {
                    keepRightIntegrity = a.getBoolean(attr, keepRightIntegrity);
                }
                else {
                    rightIntegrityWidth =  a.getDimensionPixelSize(attr,rightIntegrityWidth);
                }
            }
        }
        a.recycle();
    }

    public void onLayoutInit() {

    }

    public void attachHelper() {
        helper.observeLayoutChanges(this, this);
    }

    private void init(Context context, @Nullable AttributeSet attrs, LayoutInflater inflater) {
        helper = new ViewGroupLayoutHelper(context, attrs);
        readAttributes(context, attrs);
        inflateContent(inflater);
        onLayoutInit();
        attachHelper();
    }

    @Override
    public void onLayoutSettled() {
        if (layoutCallback != null) {
            layoutCallback.onLayoutSettled();
        }
    }

    @Override
    public void reset() {
        // Only a ResettableLayoutCallback receives reset; a plain LayoutCallback ignores it.
        if (layoutCallback instanceof ViewGroupLayoutHelper.ResettableLayoutCallback) {
            ((ViewGroupLayoutHelper.ResettableLayoutCallback) layoutCallback).reset();
        }
    }

    // ----------------------------------------- Call back setters ----------------------------------------

    public void setDispatchTouchEventListener(OnTouchListener listener) {
        dispatchTouchListener = listener;
    }

    public void setLayoutCallback(ViewGroupLayoutHelper.LayoutCallback callback) {
        layoutCallback = callback;
        helper.observeLayoutChanges(this, this);
    }

    // ----------------------------------------- Override methods ----------------------------------------

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A listener that returns true consumes the event, and normal dispatch to the children is
        // skipped.
        return (dispatchTouchListener != null && dispatchTouchListener.onTouch(this, event)) || super.dispatchTouchEvent(event);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Clipping comes before super.draw so the background and children are cut to the clip
        // shape; the border is drawn afterwards so it stays on top.
        helper.clipCanvas(canvas);
        super.draw(canvas);
        helper.drawBorder(canvas);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        // The insets pass through the helper's top clip before the default handling sees them.
        return super.fitSystemWindows(helper.applyTopClip(insets));
    }

    // ----------------------------------------- Getters and setters ----------------------------------------

    public int getClipType() {
        return helper.getClipType();
    }

    public int getWidthLimit() {
        return helper.getWidthLimit();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (helper != null) helper.drawBackground(canvas);

        try {
            // Exceptions from the base drawing are logged and swallowed, so the dividers below are
            // still drawn.
            super.onDraw(canvas);
        } catch (Throwable ex) {
            AppLogger.logInfo("BaseLinearLayout", "onDraw",  ex);
        }

        ViewGroupLayoutHelper h = helper;
        h.drawTopDivider(canvas, getMeasuredWidth());
        h.drawBottomDivider(canvas, getMeasuredWidth(), getMeasuredHeight());
        h.drawVerticalDivider(canvas, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
        // Both specs are capped by the helper's limits first; every later measurement in this
        // method uses the capped specs.
        widthMeasureSpec = helper.limitWidthSpec(widthMeasureSpec);
        heightMeasureSpec = helper.limitHeightSpec(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Example for the two-child mode: widthSize 300, left 250 with a margin of 10, right 120
        // without margins, rightIntegrityWidth 80. Together they need 370, which is over 300, and
        // 120 is over 80, so right becomes min(300, max(80, 50)) = 80. Left becomes min(250, 220)
        // - 10 = 210, measured AT_MOST.
        if ( rightIntegrityWidth > 0   &&  LinearLayout.HORIZONTAL ==getOrientation() && 2 == getChildCount()) {
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            View leftView = getChildAt(0);
            measureChild(leftView, widthMeasureSpec, heightMeasureSpec);
            int leftMargin = ViewHelper.getMargin(leftView, 0) + ViewHelper.getMargin(leftView, 2);
            int leftWidth = leftView.getMeasuredWidth() + leftMargin;

            int rightMargin = 0;
            int rightWidth = 0;
            View rightView = getChildAt(1);
            if (ViewHelper.isVisible(rightView)) {
                measureChild(rightView, widthMeasureSpec, heightMeasureSpec);
                rightMargin = ViewHelper.getMargin(rightView, 0) + ViewHelper.getMargin(rightView, 2);
                rightWidth = rightView.getMeasuredWidth() + rightMargin;
            }

            if( rightIntegrityWidth > 0 && leftWidth + rightWidth > widthSize) {
                // A right child no wider than the protected width keeps its full width, and only
                // the left child shrinks.
                if (rightWidth > rightIntegrityWidth) {
                    rightWidth =  Math.min(widthSize, Math.max(rightIntegrityWidth, widthSize - leftWidth));
                }
            }

            // The margin is taken off because the measure spec covers the view itself, not its
            // margins.
            leftWidth = Math.max(0, Math.min(leftWidth, widthSize - rightWidth) - leftMargin);
            leftWidth = MeasureSpec.makeMeasureSpec(leftWidth, MeasureSpec.AT_MOST);
            leftView.measure(leftWidth, heightMeasureSpec);

            // A hidden right child takes no width, so the left child may use the full row.
            if (!ViewHelper.isVisible(rightView))
                return;
            rightWidth = MeasureSpec.makeMeasureSpec(Math.max(0, rightWidth - rightMargin), MeasureSpec.AT_MOST);
            rightView.measure(rightWidth, heightMeasureSpec);
            return;
        }

        // General mode: the first child gets what remains after the visible trailing children take
        // their measured widths plus margins. For example, with 360 available and trailing widths
        // of 120 and 80, the first child is measured AT_MOST 160.
        if (!keepRightIntegrity ||
                LinearLayout.HORIZONTAL != getOrientation() ||
                getChildCount() <= 0) {
            return;
        }

        int availableWidth = MeasureSpec.getSize(widthMeasureSpec);

        View leftmostView = getChildAt(0);
        measureChild(leftmostView, widthMeasureSpec, heightMeasureSpec);
        int leftmostWidth = leftmostView.getMeasuredWidth();

        int subsequentWidth = 0;
        for (int i = 1; i < getChildCount(); i ++) {
            View view = getChildAt(i);
            if (ViewHelper.isVisible(view)) {
                measureChild(view, widthMeasureSpec, heightMeasureSpec);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                int margin = 0;
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) params;
                    margin = mlp.leftMargin + mlp.rightMargin;
                }
                subsequentWidth += view.getMeasuredWidth() + margin;
            }
        }

        // When trailing children fill the row, the first child is given zero width.
        leftmostWidth = Math.max(0, Math.min(leftmostWidth, availableWidth - subsequentWidth));
        leftmostWidth = MeasureSpec.makeMeasureSpec(leftmostWidth, MeasureSpec.AT_MOST);
        leftmostView.measure(leftmostWidth, heightMeasureSpec);
        }
        catch (Throwable ex) {
            // Any failure while measuring is logged and swallowed rather than thrown to the
            // parent.
            AppLogger.logInfo("BaseLinearLayout", "onMeasure",  ex);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The clip path is rebuilt for the new size before any reset is forwarded.
        helper.updateClipPath(w, h);
        // Whether reset runs depends on the helper's hasPositiveExtent check of the new and old
        // sizes.
        if (ViewGroupLayoutHelper.hasPositiveExtent(w, h, oldw, oldh))
            reset();
    }

    // ----------------------------------------- Setters ----------------------------------------

    /**
     * Set clip type for this layout; a non-zero type gives the layout a transparent background if it has none.
     */
    public void setClipType(int type, boolean insets) {
        helper.setClipType(type);
        if (insets) {
            helper.applyPadding(this);
        }
        // Only a non-zero clip type on a layout with no background gets a transparent background;
        // an existing background is left as it is.
        if (null == getBackground() && (0 != type)) {
            setBackgroundResource(android.R.color.transparent);
        }
    }

    /**
     * @param radius corner radius.
     */
    public void setRoundCornerRadius(int radius) {
        helper.setRoundCornerRadius(radius);
    }

    /**
     * @param width border width.
     */
    public void setRoundCornerBorder(@Px int width) {
        helper.setBorderWidth(width);
    }

    public void setDivider(@Px int width, @Px int topInset, @Px int size, @Px int offset) {
        helper.initDividers(topInset, offset);
        helper.setVerticalDividerSize(width, size);

        // A ViewGroup skips onDraw by default, and the dividers are drawn there, so drawing is
        // switched on when any value is positive. All zeros leave the flag as it was.
        if (width > 0 || topInset > 0 || size > 0 || offset > 0)
            setWillNotDraw(false);
    }

    public void setBottomDividerPadding(int dividerPadding) {
        helper.setBottomDividerPadding(dividerPadding);
    }

    public void setHighlightColor(@Nullable Integer color) {
        helper.setBackgroundColor(color);
        invalidate();
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // The binder sets the listener through super, because going through this override again
        // would wrap the listener again without end.
        ViewHelper.setThrottledClickListener(new ViewHelper.ClickBinder() {
            @Override
            public void setClickListener(@Nullable OnClickListener l) {
                BaseLinearLayout.super.setOnClickListener(l);
            }
        }, l);
    }

    public void setBorderColor(@ColorInt int color) {
        helper.setFillColor(color);
    }

    /**
     * Set width limit.
     *
     * @param limit width limit.
     */
    public void setWidthLimit(@Px int limit) {
        // Layout is requested only when the helper reports a change; setHeightLimit below always
        // requests one.
        if (helper.updateWidthLimit(limit))
            requestLayout();
    }

    /**
     * Set height limit.
     *
     * @param limit height limit.
     */
    public void setHeightLimit(@Px int limit) {
        helper.setMaxHeight(limit);
        requestLayout();
    }

    /**
     * Set whether to use the alpha style when pressed.
     */
    public void setSupportAlphaPressedStyle(boolean set) {
        helper.setPressedAlphaStyle(set);
    }

    public void setIgnoreSystemStatusBar() {
        helper.markTopHidden();
    }

    // ----------------------------------------- User actions methods ----------------------------------------

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Each pressed change is forwarded to the helper along with this view.
        helper.onSelectionChanged(this, pressed);
    }

    /**
     * No layout is requested, so the change takes effect at the next measure pass.
     */
    public void setKeepRightIntegrity(boolean keepRightIntegrity) {
        this.keepRightIntegrity = keepRightIntegrity;
    }
}
