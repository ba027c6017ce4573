/*
 * Draws one of two round camera-mode buttons, chosen by type, on a square view of size by size
 * pixels. Type 1 fills a light grey circle, strokes a black path made of a line, the right half of
 * a circle and another line, then adds a filled left-pointing triangle at the end of the top line.
 * Type 2 fills a white circle and strokes a closed green four-point path. Both cases share one
 * paint and one path, and the path is reset before each shape.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

//拍照 or 录像 按钮
public class TypeButton extends View {
    private Paint paint;
    private Path path;
    private int size;
    /**
     * A value of 1 or 2 picks the figure; any other value leaves the view blank.
     */
    private int type;
    private float radius;//半径
    private RectF arcBounds;
    private float centerX;
    private float centerY;
    private float strokeWidth;
    /**
     * Type 1 places every hint point at offsets scaled by unit from the center, so changing unit
     * resizes the whole arrow.
     */
    private float unit;

    public TypeButton(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (type == 1) {
            //绘制拍照按钮主圆
            paint.setAntiAlias(true);
            paint.setColor(0xEEDCDCDC);//设置外圆
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, radius, paint);

            //绘制提示Path
            paint.setColor(0xFF000000);//设置颜色
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);

            path.reset();
            path.moveTo(centerX - (unit / 7), centerY + unit);//左点
            path.lineTo(centerX + unit, centerY + unit);//底部右边点
            // In Android angles 90 is the bottom and a negative sweep runs counterclockwise, so
            // the arc goes bottom, right, top and traces the right half of arcBounds.
            path.arcTo(arcBounds, 90f, -180f);//绘制右半圆
            path.lineTo(centerX - unit, centerY - unit);//上边右点
            canvas.drawPath(path, paint);

            //绘制提示箭头实心三角形
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            path.moveTo(centerX - unit, (float) (centerY - unit * 1.5));//上边点
            path.lineTo(centerX - unit, (float) (centerY - unit / 2.3));//上边下面顶点
            path.lineTo((float) (centerX - unit * 1.6), centerY - unit);//左边点
            path.close();
            canvas.drawPath(path, paint);
        }

        if (type == 2) {
            //绘制摄像按钮 小圆
            paint.setAntiAlias(true);
            paint.setColor(0xFFFFFFFF);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, radius, paint);

            //绘制摄像按钮的绿色折线图形
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFF00cc00);
            paint.setStrokeWidth(strokeWidth);
            path.reset();
            // Type 2 points are fractions of size, so the figure scales with the view: a size of
            // 210 puts this left point 35 px left of center.
            path.moveTo(centerX - size / 6f, centerY);//左点
            path.lineTo(centerX - size / 21.2f, centerY + size / 7.7f);//中点
            path.lineTo(centerX + size / 4.0f, centerY - size / 8.5f);//右点
            path.lineTo(centerX - size / 21.2f, centerY + size / 9.4f);//左点
            path.close();
            canvas.drawPath(path, paint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size, size);
    }
}
