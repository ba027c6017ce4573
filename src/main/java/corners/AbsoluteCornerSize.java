/*
 * Gives a fixed corner radius that ignores the bounds passed to getCornerSize. Equality and
 * hashing depend only on the float size, so two instances with the same value match as map keys.
 */
package corners;

import android.graphics.RectF;
import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class AbsoluteCornerSize implements CornerSize {
    private final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return this.size;
    }

    public float getSize() {
        return this.size;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AbsoluteCornerSize)) {
            return false;
        } else {
            AbsoluteCornerSize that = (AbsoluteCornerSize)o;
            return this.size == that.size;
        }
    }

    @Override
    public int hashCode() {
        // The float is boxed into a one-element array, and Arrays.hashCode gives 31 +
        // Float.hashCode(size).
        return Arrays.hashCode(new Object[]{this.size});
    }
}
