/*
 * A SurfaceView that measures itself from the video size and a scale type. Until setVideoSize
 * gives non-zero dimensions, or if the scale type is empty, it falls back to normal SurfaceView
 * measuring.
 */
package com.tencent.ams.mosaic.jsengine.component.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

@SuppressWarnings({"unused"})
public class VideoSurfaceView extends SurfaceView {
    private int videoWidth;
    private int videoHeight;
    private String scaleType = VideoComponent$ScaleType.CENTER_CROP;

    public VideoSurfaceView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (videoWidth != 0 && videoHeight != 0 && !TextUtils.isEmpty(scaleType)) {
            // Vertical margins are cleared so the computed height is not shifted.
            if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) getLayoutParams()).topMargin = 0;
                ((ViewGroup.MarginLayoutParams) getLayoutParams()).bottomMargin = 0;
            }
            // Starts from the spec size, or from the video size when the spec is UNSPECIFIED.
            int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
            int height = View.getDefaultSize(videoHeight, heightMeasureSpec);
            switch (scaleType) {
                case VideoComponent$ScaleType.FIT_XY:
                    break;
                case VideoComponent$ScaleType.FIT_WIDTH:
                    height = videoHeight * width / videoWidth;
                    break;
                case VideoComponent$ScaleType.FIT_HEIGHT:
                    width = videoWidth * height / videoHeight;
                    break;
                case VideoComponent$ScaleType.CENTER_CROP:
                    // Example: a 1920x1080 video in a 1080x1920 view gives 3,686,400 > 1,166,400,
                    // so width becomes 1920*1920/1080 = 3413 and the view grows wider than its
                    // parent.
                    if (videoWidth * height > width * videoHeight) {
                        width = videoWidth * height / videoHeight;
                    } else if (videoWidth * height < width * videoHeight) {
                        height = videoHeight * width / videoWidth;
                    }
                    break;
                case VideoComponent$ScaleType.FIT_CENTER:
                // With the same input, height becomes 1080*1080/1920 = 607, so the view measures
                // 1080x607. Unknown scale types also land here.
                default:
                    // 为保证视频内容全部显示，高度或者宽度的填满view的一边
                    if (videoWidth * height > width * videoHeight) {
                        height = videoHeight * width / videoWidth;
                    } else if (videoWidth * height < width * videoHeight) {
                        width = videoWidth * height / videoHeight;
                    }
                    break;
            }
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setScaleType(String scaleType) {
        this.scaleType = scaleType;
    }

    // Only stores the values; they take effect at the next measure pass.
    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }
}
