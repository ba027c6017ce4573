/*
 * Supplies the pages of a picture preview pager, one page per entry of the media list set through
 * setMedias. instantiateItem reuses or inflates a page view and keeps it in viewCache, keyed by
 * position. It then picks either a zoomable photo view or a tiled long-image view and asks the
 * static loader PictureSelectionConfig.h1 to fill it. Taps on either view go to the
 * PreviewListener. getItemPosition always returns POSITION_NONE, so after notifyDataSetChanged the
 * pager drops and re-creates every page.
 */
package picturepreview;

import android.graphics.PointF;
import android.net.Uri;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.config.PictureSelectionConfig;
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.entity.LocalMedia;
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.photoview.PhotoView;
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.widget.longimage.ImageSource;
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.widget.longimage.ImageViewState;
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.widget.longimage.SubsamplingScaleImageView;

import utils.MediaUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mime.MimeTypes;

public class PreviewPagerAdapter extends PagerAdapter {
    private final PictureSelectionConfig config;
    private List medias;
    /**
     * Inflated page views keyed by pager position; this becomes null after clearCache.
     */
    private SparseArray viewCache;
    private final PreviewListener listener;

    public PreviewPagerAdapter(PictureSelectionConfig config, PreviewListener listener) {
        this.config = config;
        this.listener = listener;
        this.viewCache = new SparseArray();
    }

    /**
     * Enables quick-scale, zoom and pan, then sets the image with an explicit start state each
     * time a page is bound.
     */
    private void displayLongImage(Uri uri, final SubsamplingScaleImageView imgLong) {
        imgLong.setQuickScaleEnabled(true);
        imgLong.setZoomEnabled(true);
        imgLong.setPanEnabled(true);
        imgLong.setDoubleTapZoomDuration(100);
        imgLong.setMinimumScaleType(2);
        imgLong.setDoubleTapZoomDpi(2);
        imgLong.setImage(ImageSource.uri(uri), new ImageViewState(0, new PointF(0, 0), 0));
    }

    public int getSize() {
        return medias == null ? 0 : medias.size();
    }

    /**
     * Positions at or past the end are ignored; any cached view for the position is left in place.
     */
    public void removeItem(int position) {
        if (getSize() > position) {
            medias.remove(position);
        }
    }

    /**
     * Does nothing after clearCache has nulled the cache, or when no page is cached for the
     * position.
     */
    public void removeCachedView(int position) {
        if (this.viewCache == null) return;
        int index = this.viewCache.indexOfKey(position);
        if (index >= 0) {
            this.viewCache.removeAt(index);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // A destroyed page stays cached unless the cache already holds more than 20 views, so a
        // revisited page can reuse its inflated view.
        if (this.viewCache != null && this.viewCache.size() > 20) {
            this.viewCache.remove(position);
        }
    }

    @Override
    public int getCount() {
        return medias == null ? 0 : medias.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public interface PreviewListener {
        void onViewTap();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A cached view is rebound on every call, so all visibility, listener and image state
        // below is set again each time.
        View contentView = (View) viewCache.get(position);
        if (contentView == null) {
            contentView = LayoutInflater.from(container.getContext()).inflate(R.layout.picture_selector_image_preview, container, false);
            viewCache.put(position, contentView);
        }

        final PhotoView imgPhoto = contentView.findViewById(R.id.preview_image);
        final SubsamplingScaleImageView imgLong = contentView.findViewById(R.id.longImg);
        ImageView ivPlay = contentView.findViewById(R.id.iv_play);

        LocalMedia media = getMedia(position);
        if (media != null) {


            String path = media.l();
            String imageUrl;
            // Worked cases: F true and E false takes i(); E true takes h() whatever F is, since
            // the second test reduces to E(); both false takes w().
            if (media.F() && !media.E()) {
                imageUrl = media.i();
            } else if (media.E() || media.F() && media.E()) {
                imageUrl = media.h();
            } else {
                imageUrl = media.w();
            }
            // The type tests use the path from l(), while loading uses imageUrl, so a page can be
            // typed by one string and loaded from another.
            final boolean likeGif = MimeTypes.isGif(path);
            boolean isVideo = MimeTypes.isVideo(path);
            ivPlay.setVisibility(isVideo ? View.VISIBLE : View.GONE);
            boolean isLongImage = MediaUtils.isLongImage(media);


            // Exactly one of the two views is visible: the long-image view only for a long image
            // that is not a GIF, and the photo view otherwise, long GIFs included.
            imgPhoto.setVisibility((isLongImage && !likeGif) ? View.GONE : View.VISIBLE);
            imgPhoto.setOnViewTapListener((view, x, y) -> {
                if (listener != null) {
                    listener.onViewTap();
                }
            });
            imgLong.setVisibility((isLongImage && !likeGif) ? View.VISIBLE : View.GONE);
            imgLong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onViewTap();
                    }
                }
            });
            // With E() true, a GIF skips loadGifImage and falls to the else branch, where
            // isLongImage && !likeGif is false, so loadImage shows it as a still image.
            if (likeGif && !media.E()) {
                // Nothing is loaded when config or the static loader h1 is null; the views are
                // still shown and have their listeners set.
                if (config != null && PictureSelectionConfig.h1 != null) {
                    PictureSelectionConfig.h1.loadGifImage(contentView.getContext(), imageUrl, imgPhoto);
                }
            } else {
                if (config != null && PictureSelectionConfig.h1 != null) {
                    if (isLongImage && !likeGif) {
                        // A content-scheme string is parsed as a Uri; anything else is treated as
                        // a file path.
                        Uri uri = MimeTypes.isContent(imageUrl) ? Uri.parse(imageUrl) : Uri.fromFile(new File(imageUrl));
                        displayLongImage(uri, imgLong);
                    } else {
                        // A null imageUrl falls back to z().
                        PictureSelectionConfig.h1.loadImage(contentView.getContext(), imageUrl == null ? media.z() : imageUrl, imgPhoto);
                    }
                }
            }
        }

        // Index 0 puts the page first among the container's children; isViewFromObject matches by
        // identity because the view itself is the key object returned to the pager.
        container.addView(contentView, 0);
        return contentView;
    }

    @Override
    public boolean isViewFromObject(View view, Object objeact) {
        return view == objeact;
    }

    public void setMedias(List items) {
        medias = items;
    }

    public void clearCache() {
        if (viewCache != null) {
            viewCache.clear();
            // After this, removeCachedView and destroyItem see null and skip their cache work.
            viewCache = null;
        }
    }

    public List getMedias() {
        // When no list is set, a new empty list is returned, and changes to it are not kept by the
        // adapter.
        return medias == null ? new ArrayList() : medias;
    }

    public LocalMedia getMedia(int position) {
        // Returns null for a position at or past the end, including when the list is null or
        // empty.
        return getSize() > 0 && position < getSize() ? (LocalMedia) medias.get(position) : null;
    }

}
