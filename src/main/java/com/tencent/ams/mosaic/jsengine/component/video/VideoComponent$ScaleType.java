/*
 * String values for how a video fills its view. VideoSurfaceView.onMeasure sizes itself from them,
 * with CENTER_CROP as its default. The player uses scale-to-fit only for FIT_XY and cropping for
 * every other value.
 */
package com.tencent.ams.mosaic.jsengine.component.video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VideoComponent$ScaleType {
    @SuppressWarnings("unused")
    String FIT_XY = "fitXY"; // 缩放图像(X轴和Y轴独立缩放)，使之填满视图

    @SuppressWarnings("unused")
    String FIT_CENTER = "fitCenter"; // 缩放图像，保持横纵比，使图像在视图内尽可能大

    String CENTER_CROP = "centerCrop"; // 缩放图像，保持横纵比，使之填满视图，并居中剪切

    @SuppressWarnings("unused")
    String FIT_WIDTH = "fitWidth"; // 缩放图像，保持横纵比，使图像填满视图的宽度

    @SuppressWarnings("unused")
    String FIT_HEIGHT = "fitHeight"; // 缩放图像，保持横纵比，使图像填满视图的高度
}
