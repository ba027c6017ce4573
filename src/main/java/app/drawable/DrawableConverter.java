/*
 * Base type for converters that turn a Drawable into a BitmapDescriptor for either the normal or
 * the pressed state, and that report their runtime class name.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import app.image.BitmapDescriptor;

public abstract class DrawableConverter {

    @NonNull
    public String getClassName() {
        return getClass().getName();
    }

    public abstract BitmapDescriptor convertNormal(Drawable drawable);
    public abstract BitmapDescriptor convertPressed(Drawable drawable);
}
