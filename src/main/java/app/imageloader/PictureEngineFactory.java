/*
 * Implements ImageLoader as a lazily created singleton. Each method drops the request when the
 * context's activity is finishing or destroyed; otherwise it starts an asynchronous Glide load
 * into the given view. Rounded and long images use custom targets that receive the decoded bitmap
 * themselves, while the plain, thumbnail and GIF loads let Glide set the ImageView. The long-image
 * path shows exactly one of two views depending on the bitmap's shape and reports progress through
 * an optional callback.
 */
package app.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.RequestOptions;
import com.tencent.wemeet.ktextensions.ContextKt;
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.widget.longimage.ImageViewState;
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.widget.longimage.SubsamplingScaleImageView;

import imagetarget.BitmapTarget;
import imagetarget.ImageTarget;
import loadcallback.LoadingCallback;
import util.ImageTypeUtils;

public class PictureEngineFactory implements ImageLoader {
    /**
     * volatile makes the object built inside the lock fully visible to threads that read it
     * without locking.
     */
    private volatile static PictureEngineFactory instance;

    private PictureEngineFactory() {

    }

    /**
     * Double-checked locking: the second null test stops two threads that both passed the first
     * from each creating an instance.
     */
    public static PictureEngineFactory getInstance() {
        if (instance == null) {
            synchronized (PictureEngineFactory.class) {
                if (instance == null) {
                    instance = new PictureEngineFactory();
                }
            }
        }
        return instance;
    }

    /**
     * When asActivity yields no activity, the context counts as alive and loading proceeds.
     */
    private boolean isActivityDestroyed(Context context) {
        Activity activity = ContextKt.asActivity(context);
        if (activity != null) {
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    @Override
    public void loadRoundedImage(Context context, String path, ImageView imageView) {
        // Glide rejects loads for a destroyed activity, so each loader returns early and does
        // nothing in that case.
        if (isActivityDestroyed(context)) {
            return;
        }
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(path)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder)))
                .into(new BitmapTarget(imageView) {

                    // Glide hands the bitmap here; override 180x180 with sizeMultiplier 0.5 asks
                    // for about 90x90, centre-cropped, with the placeholder shown until it
                    // arrives.
                    @Override
                    protected void setResource(Object resource) {
                        setBitmap((Bitmap) resource);
                    }

                    @Override
                    protected void setBitmap(Bitmap resource) {
                        RoundedBitmapDrawable roundedBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // The radius is in pixels, so the corners are 8 px at every screen
                        // density.
                        roundedBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(roundedBitmapDrawable);
                    }
                });
    }

    @Override
    public void loadImage(Context context, String path, ImageView imageView) {
        if (isActivityDestroyed(context)) {
            return;
        }
        // No size is given, so Glide sizes the request from the ImageView and ties it to the
        // context's lifecycle.
        com.bumptech.glide.Glide.with(context)
                .load(path)
                .into(imageView);
    }

    @Override
    public void loadLongImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImg, LoadingCallback callback) {
        if (isActivityDestroyed(context)) {
            return;
        }
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).asBitmap()
                .load(url))
                .into(new ImageTarget(imageView) {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // The base target runs first, then the optional callback is told; callback
                        // may be null everywhere in this target.
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onLoadFailed();
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // A cleared request also hides the loading state, so the indicator does
                        // not stay up after the target is released.
                        super.onLoadCleared(placeholder);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    protected void setResource(Object resource) {
                        showBitmap((Bitmap) resource);
                    }

                    // Loading is hidden even for a null bitmap, and in that case both views are
                    // left as they were.
                    protected void showBitmap(Bitmap resource) {
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        if (resource != null) {
                            // The choice rests on pixel width and height alone; the two
                            // setVisibility calls below always make exactly one of longImg and
                            // imageView visible.
                            boolean eqLongImage = ImageTypeUtils.isLongImage(resource.getWidth(), resource.getHeight());
                            longImg.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            if (eqLongImage) {
                                // 加载长图
                                longImg.setQuickScaleEnabled(true);
                                longImg.setZoomEnabled(true);
                                longImg.setDoubleTapZoomDuration(100);
                                longImg.setMinimumScaleType(2);
                                longImg.setDoubleTapZoomDpi(2);
                                // The long view gets the bitmap wrapped as an ImageSource together
                                // with a newly built ImageViewState, not a saved one.
                                longImg.setImage(
                                        com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.widget.longimage.ImageSource.fromBitmap(resource),
                                        new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                // 普通图片
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    @Override
    public void loadThumbnail(Context context, String path, ImageView imageView) {
        if (isActivityDestroyed(context)) {
            return;
        }
        // Decoded at 200x200 with centre crop; the placeholder shows until the load completes.
        com.bumptech.glide.Glide.with(context)
                .load(path)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(imageView);
    }

    @Override
    public void loadGif(Context context, String path, ImageView imageView) {
        if (isActivityDestroyed(context)) {
            return;
        }
        // asGif decodes the source as an animated GIF, not a still bitmap.
        com.bumptech.glide.Glide.with(context)
                .asGif()
                .load(path)
                .into(imageView);
    }
}
