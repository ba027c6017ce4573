// Stand-in for the picture selector library's Glide target for an ImageView (not served): a Glide
// ImageViewTarget whose subclasses take the loaded resource untyped.
package imagetarget;

import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public abstract class ImageTarget extends ImageViewTarget<Object> {
    public ImageTarget(ImageView view) {
        super(view);
    }
}
