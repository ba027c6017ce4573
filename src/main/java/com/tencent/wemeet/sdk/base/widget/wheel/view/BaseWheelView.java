/*
 * Draws a picker wheel whose drag, fling and snap all move one shared offset, totalScrollY,
 * measured in pixels from the item at initPosition. onMeasure derives the item height, the
 * cylinder radius and the two divider lines, and onDraw uses them to turn that offset into a
 * centre index plus a sub-item remainder. onDraw then projects each visible slot onto the
 * cylinder. getCurrentItem rounds the same offset to report a selection. The snap runs on a
 * background executor, and getHandler hands out the view's own WheelHandler. remeasureItem must
 * run before the radius and lines are derived, and measurement must come before drawing, since
 * drawing reads viewWidth and the line positions.
 */
package com.tencent.wemeet.sdk.base.widget.wheel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import callbacks.IntValueListener;
import scroll2.FlingAnimator;
import scroll2.ScrollTask;
import scroll2.WheelHandler;
import sequence.ItemSequence;
import style.TextStyle;

/**
 * Wheel of the adapter's items drawn on a cylinder around the selected one. A drag moves
 * totalScrollY, a fling runs FlingAnimator, and ScrollTask snaps to the nearest item, after which
 * the listener gets the selected index.
 */
public class BaseWheelView extends View {

    public enum ACTION { DRAG, FLING }

    public enum DividerType { FILL, RECT }

    public enum WheelType { SRC, ScheduleDuration, ScheduleBeginTime }

    public enum AlignModel { AlignStart, AlignCenter, AlignEnd }

    public enum MARGIN_STYLE { match_parent, margin_start, margin_end }

    public enum RectLocation { LEFT, RIGHT, CENTER }

    /**
     * One static single-thread executor is shared by every wheel view, so all snap tasks run one
     * after another on the same background thread.
     */
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor();

    private final WheelHandler wheelHandler;
    private final GestureDetector gestureDetector;
    private ScheduledFuture<?> scrollFuture;
    private FlingAnimator flingAnimator;
    private float lastTouchY;

    private ItemSequence adapter;
    private IntValueListener onItemSelectedListener;
    private TextStyle timeItemFormatter;
    private boolean cyclic = true;
    private DividerType dividerType = DividerType.FILL;
    private float lineSpacingMultiplier = 1.6f;
    /**
     * Zero or less means the item height comes from the font height times lineSpacingMultiplier.
     */
    private int fixedItemHeight;
    private int textXOffset;
    private int radius;
    private float maxTextHeight;

    // 滚动总高度与初始位置
    public float totalScrollY;
    public int initPosition;
    public float itemHeight;
    /**
     * Kept odd by setItemsVisible so one slot sits in the middle; with 11 slots, five show on each
     * side.
     */
    public int visibleItemCount = 11;

    protected Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Typeface typeface = Typeface.MONOSPACE;
    protected float textSize;
    protected float cornerRadius;
    protected int viewWidth;
    protected int viewHeight;
    protected float firstLineY;
    protected float secondLineY;
    protected int textBaselineY;
    protected int outerTextStartX;
    protected float centerTextStartX;
    protected int offsetTolerance;
    protected int textGravity = Gravity.CENTER;
    protected AlignModel alignModel = AlignModel.AlignCenter;
    protected int marginStyle = MARGIN_STYLE.match_parent.ordinal();
    protected int rectLocation = -1;
    protected String label;
    protected boolean isCenterLabel = true;
    /**
     * currentIndex is recomputed on every onDraw; selectedItem changes only when some item is
     * drawn fully between the divider lines.
     */
    protected int currentIndex;
    protected int selectedItem;

    public BaseWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getHandler returns this handler, so it must exist before anything posts to the view.
        wheelHandler = new WheelHandler(this);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A new fling first stops any running snap task and any earlier fling, so only one
                // animation moves totalScrollY.
                cancelScroll();
                flingAnimator = new FlingAnimator(BaseWheelView.this, velocityY);
                Choreographer.getInstance().postFrameCallback(flingAnimator);
                return true;
            }
        });
        // 18 sp converted to pixels with the screen's font scale.
        textSize = 18 * getResources().getDisplayMetrics().scaledDensity;
        paintOuterText.setColor(0xFFA8A8A8);
        paintCenterText.setColor(0xFF2A2A2A);
        paintIndicator.setColor(0xFFD5D5D5);
        paintOuterText.setTextSize(textSize);
        paintCenterText.setTextSize(textSize);
        // Gives itemHeight a value before the first measure pass.
        remeasureItem();
    }

    /**
     * Scroll messages go to the wheel's own handler, on the thread that built the view.
     */
    @Override
    public Handler getHandler() {
        return wheelHandler;
    }

    private void remeasureItem() {
        Paint.FontMetrics metrics = paintCenterText.getFontMetrics();
        maxTextHeight = metrics.descent - metrics.ascent;
        itemHeight = fixedItemHeight > 0 ? fixedItemHeight : lineSpacingMultiplier * maxTextHeight;
        // Centres the text box in the slot. With ascent -14, descent 4 and the 1.6 multiplier,
        // maxTextHeight is 18, itemHeight is 28.8 and the baseline is (28.8 - 18) / 2 + 14 = 19.4,
        // which truncates to 19.
        textBaselineY = (int) ((itemHeight - maxTextHeight) / 2 - metrics.ascent);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        remeasureItem();
        // The visible slots span half the cylinder's circumference. With 11 slots of 28.8, the
        // half circumference is 288, the radius is 91, and the wanted height is 182.
        radius = calculateRadius((int) (itemHeight * (visibleItemCount - 1)));
        // Wide enough for the items around the current one, with the label.
        float textWidth = 0;
        int size = getItemsCount();
        for (int counter = 0; counter < visibleItemCount && size > 0; counter++) {
            // Clamps each index to the list, so measuring near either end never reads outside the
            // adapter.
            int index = Math.max(0, Math.min(size - 1, initPosition - visibleItemCount / 2 + counter));
            String text = getContentText(adapter.getItem(index)) + (label == null ? "" : label);
            textWidth = Math.max(textWidth, paintCenterText.measureText(text));
        }
        int width = resolveSize(Math.max(getSuggestedMinimumWidth(), (int) Math.ceil(textWidth) + 2 * textXOffset), widthMeasureSpec);
        int height = resolveSize(radius * 2, heightMeasureSpec);
        setMeasuredDimension(width, height);
        viewWidth = width;
        viewHeight = height;
        // The dividers bracket the middle slot. For a height of 182 and an item height of 28.8,
        // they sit at 76.6 and 105.4.
        firstLineY = (viewHeight - itemHeight) / 2f;
        secondLineY = (viewHeight + itemHeight) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without this check there would be nothing to draw, and a zero item height would divide
        // by zero below.
        if (adapter == null || itemHeight <= 0) {
            return;
        }
        paintOuterText.setTypeface(typeface);
        paintCenterText.setTypeface(typeface);
        // Floor keeps negative offsets right. For totalScrollY -10 and itemHeight 28.8, change is
        // -1 and the remainder is 18.8.
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float itemHeightOffset = totalScrollY - change * itemHeight;
        currentIndex = initPosition + change;
        int size = getItemsCount();
        if (cyclic && size > 0) {
            // The double modulo maps negatives into range. For an index of -1 and a size of 5, it
            // yields 4.
            currentIndex = ((currentIndex % size) + size) % size;
        }
        Object[] visibles = new Object[visibleItemCount];
        for (int counter = 0; counter < visibleItemCount; counter++) {
            int index = currentIndex - (visibleItemCount / 2 - counter);
            if (cyclic && size > 0) {
                index = ((index % size) + size) % size;
            }
            // Slots past either end of a non-cyclic list get an empty string, which drawItems
            // skips.
            visibles[counter] = (index >= 0 && index < size) ? adapter.getItem(index) : "";
        }
        drawWheelBackground(canvas);
        drawItems(canvas, visibles, itemHeightOffset);
        drawIndicator(canvas);
    }

    protected void drawItems(Canvas canvas, Object[] visibles, float itemHeightOffset) {
        for (int counter = 0; counter < visibleItemCount; counter++) {
            String content = getContentText(visibles[counter]);
            if (TextUtils.isEmpty(content)) continue;
            // The angle grows with the slot number. For the middle slot (5) with no remainder and
            // a radius of 91, it is 144 / 91, about 1.58, roughly π/2.
            double radian = calculateRadian(counter, itemHeightOffset);
            // Items turned past the top or bottom of the cylinder are not shown.
            if (radian <= 0 || radian >= Math.PI) continue;
            String contentText = !isCenterLabel && !TextUtils.isEmpty(label) ? content + label : content;
            adjustTextSize(contentText);
            calculateCenterTextStart(contentText);
            calculateOuterTextStart(contentText);
            // For a radian of π/2 in the example above, this gives 91 - 0 - 9 = 82. The text then
            // spans 82 to 101, inside the lines at 76.6 and 105.4, so it is drawn as centre text.
            float translateY = calculateTranslateY(radian);
            canvas.save();
            canvas.translate(0f, translateY);
            // The first three branches cover text crossing the top line, text crossing the bottom
            // line and text fully between them; any other text is drawn as outer text.
            if (translateY <= firstLineY && textBaselineY + translateY >= firstLineY) {
                drawTextOnFirstLine(canvas, radian, contentText, translateY);
            } else if (translateY <= secondLineY && textBaselineY + translateY >= secondLineY) {
                drawTextOnSecondLine(canvas, radian, contentText, translateY);
            } else if (translateY >= firstLineY && textBaselineY + translateY <= secondLineY) {
                drawCenterText(canvas, counter, contentText);
            } else {
                drawOuterText(canvas, radian, radianToAngle(radian), contentText);
            }
            canvas.restore();
            // Undoes any shrinking that adjustTextSize did for this item, so the next item starts
            // from the full size.
            paintCenterText.setTextSize(textSize);
            paintOuterText.setTextSize(textSize);
        }
    }

    /**
     * The part above the first line is drawn as outer text, the rest as centre text.
     */
    protected void drawTextOnFirstLine(Canvas canvas, double radian, String contentText, float translateY) {
        canvas.save();
        // The canvas is already translated by translateY, so firstLineY - translateY is the
        // divider's position within the item's own frame.
        canvas.clipRect(0, 0, viewWidth, firstLineY - translateY);
        canvas.drawText(contentText, outerTextStartX, textBaselineY, paintOuterText);
        canvas.restore();
        canvas.save();
        canvas.clipRect(0, firstLineY - translateY, viewWidth, itemHeight);
        canvas.drawText(contentText, centerTextStartX, textBaselineY, paintCenterText);
        canvas.restore();
    }

    protected void drawTextOnSecondLine(Canvas canvas, double radian, String contentText, float translateY) {
        canvas.save();
        canvas.clipRect(0, 0, viewWidth, secondLineY - translateY);
        canvas.drawText(contentText, centerTextStartX, textBaselineY, paintCenterText);
        canvas.restore();
        canvas.save();
        canvas.clipRect(0, secondLineY - translateY, viewWidth, itemHeight);
        canvas.drawText(contentText, outerTextStartX, textBaselineY, paintOuterText);
        canvas.restore();
    }

    protected void drawCenterText(Canvas canvas, int counter, String contentText) {
        if (isCenterLabel && !TextUtils.isEmpty(label)) {
            contentText += label;
        }
        canvas.drawText(contentText, centerTextStartX, textBaselineY, paintCenterText);
        // This is the same slot-to-index mapping used when the visible items are picked, applied
        // to the slot now drawn in the middle.
        selectedItem = currentIndex - (visibleItemCount / 2 - counter);
    }

    protected void drawOuterText(Canvas canvas, double radian, float angle, String contentText) {
        canvas.save();
        canvas.clipRect(0, 0, viewWidth, (int) itemHeight);
        // sin(radian) is 1 at the middle of the wheel and falls toward 0 at the top and bottom,
        // which flattens the outer items.
        applyItemScale(canvas, (float) Math.sin(radian));
        canvas.drawText(contentText, outerTextStartX, textBaselineY, paintOuterText);
        canvas.restore();
    }

    /**
     * Items away from the centre are squeezed as a cylinder seen from the front.
     */
    protected void applyItemScale(Canvas canvas, float scaleRadian) {
        canvas.scale(1.0f, scaleRadian);
    }

    protected void drawWheelBackground(Canvas canvas) {
    }

    protected void drawIndicator(Canvas canvas) {
        if (dividerType == DividerType.RECT) {
            canvas.drawRoundRect(0f, firstLineY, viewWidth, secondLineY, cornerRadius, cornerRadius, paintIndicator);
        } else {
            canvas.drawLine(0f, firstLineY, viewWidth, firstLineY, paintIndicator);
            canvas.drawLine(0f, secondLineY, viewWidth, secondLineY, paintIndicator);
        }
    }

    protected int calculateRadius(int halfCircumference) {
        return (int) (halfCircumference / Math.PI);
    }

    protected float calculateRadian(int counter, float itemHeightOffset) {
        // A zero radius yields 0, and drawItems skips an angle of 0.
        return radius == 0 ? 0f : (itemHeight * counter - itemHeightOffset) / radius;
    }

    protected float calculateTranslateY(double radian) {
        return (float) (radius - Math.cos(radian) * radius - Math.sin(radian) * maxTextHeight / 2);
    }

    protected float radianToAngle(double radian) {
        // π/2 maps to 0 degrees, 0 maps to 90 and π maps to -90.
        return (float) (90 - radian / Math.PI * 180);
    }

    protected int calculateTextStartX(Rect rect) {
        // The mask drops the vertical gravity bits. The default case centres the text: for a width
        // of 200 and text 60 wide, it starts at 70 plus textXOffset.
        switch (textGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
            case Gravity.START:
                return textXOffset;
            case Gravity.RIGHT:
            case Gravity.END:
                return viewWidth - rect.width() - textXOffset;
            default:
                return (viewWidth - rect.width()) / 2 + textXOffset;
        }
    }

    protected void calculateCenterTextStart(String content) {
        Rect rect = new Rect();
        paintCenterText.getTextBounds(content, 0, content.length(), rect);
        centerTextStartX = calculateTextStartX(rect);
    }

    protected void calculateOuterTextStart(String content) {
        Rect rect = new Rect();
        paintOuterText.getTextBounds(content, 0, content.length(), rect);
        outerTextStartX = calculateTextStartX(rect);
    }

    /**
     * Shrinks the text until it fits the view's width.
     */
    protected void adjustTextSize(String contentText) {
        if (viewWidth <= 0) return;
        float size = textSize;
        // Lowers the size one unit at a time until the centre paint's measure fits the width,
        // stopping at 1. The outer paint follows so both styles match.
        while (size > 1 && paintCenterText.measureText(contentText) > viewWidth) {
            size--;
            paintCenterText.setTextSize(size);
            paintOuterText.setTextSize(size);
        }
    }

    protected String getContentText(Object item) {
        if (item == null) return "";
        // When a formatter is set, it decides the text instead of toString.
        return timeItemFormatter != null ? timeItemFormatter.format(item) : item.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first. On the release that ends a fling, this is true, and
        // the snap is skipped because the fling animator already runs.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelScroll();
                lastTouchY = event.getRawY();
                // Keeps a scrolling parent from taking over the vertical drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up makes dy positive, which scrolls toward later items.
                float dy = lastTouchY - event.getRawY();
                lastTouchY = event.getRawY();
                totalScrollY += dy;
                if (!cyclic) {
                    // The limits put item 0 or the last item in the middle. For initPosition 2, 5
                    // items and an item height of 30, the offset stays within -60 to 60.
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!flung) smoothScroll(ACTION.DRAG);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Scrolls the rest of the way to the nearest item.
     */
    public void smoothScroll(ACTION action) {
        cancelScroll();
        if (itemHeight <= 0) return;
        // The offset is taken as a positive remainder. For -10 and 28.8, it is 18.8, past half an
        // item, so the distance is 10 and the wheel lands at 0. For 40, the remainder is 11.2, so
        // it moves back 11.
        float offset = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        int distance = offset > itemHeight / 2 ? (int) (itemHeight - offset) : (int) -offset;
        // Runs the task with no initial delay and then every 10 ms on the shared executor, until
        // it is cancelled.
        scrollFuture = EXECUTOR.scheduleWithFixedDelay(new ScrollTask(this, distance), 0, 10, TimeUnit.MILLISECONDS);
    }

    public void cancelScroll() {
        if (scrollFuture != null) {
            // Passing true interrupts the task if it is running at that moment.
            scrollFuture.cancel(true);
            scrollFuture = null;
        }
        if (flingAnimator != null) {
            Choreographer.getInstance().removeFrameCallback(flingAnimator);
            flingAnimator = null;
        }
    }

    public void onItemSelected() {
        invalidate();
        if (onItemSelectedListener != null) {
            // Reports the rounded offset from getCurrentItem, not selectedItem from the last draw.
            onItemSelectedListener.onValue(getCurrentItem());
        }
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.size();
    }

    public boolean isLoop() {
        return cyclic;
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public ItemSequence getAdapter() {
        return adapter;
    }

    /**
     * The position is kept, so callers re-index after changing the items.
     */
    public void setAdapter(ItemSequence adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        int size = getItemsCount();
        // Rounds where onDraw floors: an offset of 40 with items of 28.8 gives 1.39, which rounds
        // to 1 step from initPosition.
        int index = initPosition + (itemHeight > 0 ? Math.round(totalScrollY / itemHeight) : 0);
        // With no items there is nothing to wrap or clamp to, so the raw index is returned.
        if (size == 0) return index;
        if (cyclic) return ((index % size) + size) % size;
        return Math.max(0, Math.min(size - 1, index));
    }

    public void setCurrentItem(int currentItem) {
        cancelScroll();
        initPosition = currentItem;
        // Resetting the offset makes initPosition alone decide the centre item.
        totalScrollY = 0;
        invalidate();
    }

    public IntValueListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    public void setOnItemSelectedListener(IntValueListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setGravity(int gravity) {
        this.textGravity = gravity;
        invalidate();
    }

    public void setAlignModel(AlignModel alignModel) {
        this.alignModel = alignModel;
        invalidate();
    }

    public void setMarginStyle(MARGIN_STYLE style) {
        this.marginStyle = (style == null ? MARGIN_STYLE.match_parent : style).ordinal();
        invalidate();
    }

    public void setItemsVisible(int itemsVisible) {
        // An odd count keeps one item in the middle.
        this.visibleItemCount = itemsVisible % 2 == 0 ? itemsVisible + 1 : itemsVisible;
        requestLayout();
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCenterLabel(boolean isCenterLabel) {
        this.isCenterLabel = isCenterLabel;
    }

    /**
     * Size in sp; zero or less keeps the current size.
     */
    public void setTextSize(int size) {
        if (size <= 0) return;
        // The size is given in sp and converted to pixels with the current font scale.
        textSize = size * getResources().getDisplayMetrics().scaledDensity;
        paintOuterText.setTextSize(textSize);
        paintCenterText.setTextSize(textSize);
        remeasureItem();
        requestLayout();
    }

    /**
     * Height in px; zero or less derives it from the text size and line spacing.
     */
    public void setItemHeight(int itemHeight) {
        this.fixedItemHeight = itemHeight;
        remeasureItem();
        requestLayout();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // Zero or negative multipliers are ignored, keeping the earlier spacing.
        if (lineSpacingMultiplier > 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            remeasureItem();
            requestLayout();
        }
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        paintIndicator.setColor(dividerColor);
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        paintCenterText.setColor(textColorCenter);
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        paintOuterText.setColor(textColorOut);
        invalidate();
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    public void setTimeItemFormatter(TextStyle formatter) {
        this.timeItemFormatter = formatter;
        invalidate();
    }
}
