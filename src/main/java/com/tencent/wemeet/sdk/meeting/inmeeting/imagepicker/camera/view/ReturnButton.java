/*
 * Draws a downward-pointing V line with its paint: from near the top-left, down to centerX near
 * the bottom, then back up near the top-right, with the ends inset by padding.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

//取消按钮
public class ReturnButton extends View {
    Path path;
    private Paint paint;
    private int width, height;
    private float padding;
    private int centerX;

    public ReturnButton(Context context) {
        super(context);
        path = new Path();
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制向下的折线
        path.reset();
        path.moveTo(padding, padding / 2);
        path.lineTo(centerX, height - padding / 2);
        path.lineTo(width - padding, padding / 2);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored; the height is half the width, so a width of 100 gives a 100
        // by 50 view.
        setMeasuredDimension(width, width / 2);
    }
}
