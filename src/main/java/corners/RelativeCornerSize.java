/*
 * Gives a corner radius that scales with the bounds: the stored percent multiplied by the shorter
 * side. The result follows the rectangle as it resizes. Equality and hashing use only percent.
 */
package corners;

import android.graphics.RectF;
import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class RelativeCornerSize implements CornerSize {
    private final float percent;

    public RelativeCornerSize(float percent) {
        this.percent = percent;
    }

    private static float minDimension(RectF bounds) {
        return Math.min(bounds.width(), bounds.height());
    }

    @Override
    public float getCornerSize(RectF bounds) {
        // Percent 0.5 on 100 by 40 bounds gives 0.5 × 40 = 20. Nothing caps the result, so a
        // percent above 0.5 can exceed half the shorter side.
        return this.percent * minDimension(bounds);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof RelativeCornerSize)) {
            return false;
        } else {
            RelativeCornerSize that = (RelativeCornerSize)o;
            return this.percent == that.percent;
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode of the boxed percent gives 31 + Float.hashCode(percent).
        return Arrays.hashCode(new Object[]{this.percent});
    }
}
