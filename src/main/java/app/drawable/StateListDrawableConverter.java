/*
 * Turns a StateListDrawable into a BitmapDescriptor by taking the bitmap of whichever child
 * drawable is current. It records the bitmap's width, height and BitmapHelper data under state
 * code 0 from convertNormal or 1 from convertPressed.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import app.image.BitmapDescriptor;
import app.util.BitmapHelper;

/**
 * 支持 StateListDrawable
 */
public class StateListDrawableConverter extends DrawableConverter {

    private BitmapDescriptor createInfo(Drawable drawable, int state) {
        if (drawable instanceof StateListDrawable) {
            // getCurrent reflects the drawable's present state, so the state argument only labels
            // the result; convertPressed does not switch the drawable to its pressed child.
            Drawable currentDrawable = drawable.getCurrent();
            if (currentDrawable != null && currentDrawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) currentDrawable).getBitmap();
                if (bitmap != null) {
                    return new BitmapDescriptor(state, bitmap.getWidth(),
                            bitmap.getHeight(), BitmapHelper.toData(bitmap));
                }
            }
        }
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
