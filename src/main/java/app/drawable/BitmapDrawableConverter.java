/*
 * Turns a BitmapDrawable into a BitmapDescriptor that carries a state code, the bitmap's width and
 * height, and the data BitmapHelper derives from the bitmap; convertNormal tags it 0 and
 * convertPressed tags it 1.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.image.BitmapDescriptor;
import app.util.BitmapHelper;

/**
 * 支持 BitmapDrawable 的转换
 */
public class BitmapDrawableConverter extends DrawableConverter {

    private BitmapDescriptor createInfo(Drawable drawable, int state) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                return new BitmapDescriptor(state, bitmap.getWidth(),
                        bitmap.getHeight(), BitmapHelper.toData(bitmap));
            }
        }
        // Any other drawable type, or a BitmapDrawable without a bitmap, yields null, so callers
        // must handle a null descriptor.
        return null;
    }

    @Override
    public BitmapDescriptor convertNormal(Drawable drawable) {
        return createInfo(drawable, 0);
    }

    @Override
    public BitmapDescriptor convertPressed(Drawable drawable) {
        return createInfo(drawable, 1);
    }
}
