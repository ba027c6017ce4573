// Stand-in for the picture selector library's Glide target for a bitmap shown in an ImageView (not
// served): setResource hands the loaded bitmap to setBitmap.
package imagetarget;

import android.graphics.Bitmap;
import android.widget.ImageView;

public abstract class BitmapTarget extends ImageTarget {
    public BitmapTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Object resource) {
        if (resource instanceof Bitmap) {
            setBitmap((Bitmap) resource);
        }
    }

    protected void setBitmap(Bitmap resource) {
        view.setImageBitmap(resource);
    }
}
