package app.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.widget.longimage.SubsamplingScaleImageView;

import loadcallback.LoadingCallback;

/**
 * 图片加载引擎
 */
public interface ImageLoader {

    /**
     * 加载圆角图片
     */
    void loadRoundedImage(Context context, String url, ImageView iv);

    /**
     * 加载图片
     */
    void loadImage(Context context, String url, ImageView iv);

    /**
     * 加载长图
     */
    void loadLongImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImg, LoadingCallback callback);

    /**
     * 加载精简图
     */
    void loadThumbnail(Context context, String url, ImageView iv);

    /**
     * 加载动态图
     */
    void loadGif(Context context, String url, ImageView iv);
}
