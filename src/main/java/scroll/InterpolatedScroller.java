/*
 * Scroller that eases out along a quintic curve and can be told to ignore requested durations.
 */
package scroll;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class InterpolatedScroller extends Scroller {
    /**
     * Computes 1 + (t - 1)^5, which gives 0 at t = 0, 1 at t = 1 and 1 - 1/32 = 0.96875 at t =
     * 0.5, so most of the distance is covered early.
     */
    private static final Interpolator QUINT_OUT_INTERPOLATOR = (input) -> {
        input = input - 1.0F;
        return 1.0F + input * input * input * input * input;
    };
    public boolean noDuration;

    public InterpolatedScroller(Context context) {
        super(context, QUINT_OUT_INTERPOLATOR);
    }

    public void setNoDuration(boolean noDuration) {
        this.noDuration = noDuration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Replaces the caller's duration with 0 while noDuration is set.
        if (this.noDuration) {
            super.startScroll(startX, startY, dx, dy, 0);
        } else {
            super.startScroll(startX, startY, dx, dy, duration);
        }

    }

    public InterpolatedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }
}
