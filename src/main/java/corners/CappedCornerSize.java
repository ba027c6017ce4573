/*
 * Gives a corner radius capped at half the shorter side of the bounds, so corners never exceed a
 * full semicircle. Only the requested size is stored. Equality and hashing use it alone, and
 * fromAbsoluteCornerSize copies a fixed size into this capped form.
 */
package corners;

import android.graphics.RectF;
import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class CappedCornerSize implements CornerSize {
    private final float size;

    public CappedCornerSize(float size) {
        this.size = size;
    }

    public static CappedCornerSize fromAbsoluteCornerSize(AbsoluteCornerSize absoluteCornerSize) {
        return new CappedCornerSize(absoluteCornerSize.getSize());
    }

    private static float maxRadius(RectF bounds) {
        // For example, 100 by 40 bounds give a cap of 20.
        return Math.min(bounds.width() / 2.0F, bounds.height() / 2.0F);
    }

    @Override
    public float getCornerSize(RectF bounds) {
        // Size 30 on 100 by 40 bounds yields 20. Size 10 yields 10 unchanged.
        return Math.min(this.size, maxRadius(bounds));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CappedCornerSize)) {
            return false;
        } else {
            CappedCornerSize that = (CappedCornerSize)o;
            return this.size == that.size;
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode of the boxed size gives 31 + Float.hashCode(size).
        return Arrays.hashCode(new Object[]{this.size});
    }
}
