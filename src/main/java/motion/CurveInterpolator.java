/*
 * Routes interpolation, velocity and stop checks to whichever of two ConstraintLayout stop engines
 * is active. The time-limited StopLogicEngine is active from construction, and the other choice is
 * a spring engine. Each use method switches the active engine first and then passes its arguments
 * through unchanged. Later getInterpolation, getVelocity and isFinished calls therefore follow the
 * most recent configuration.
 */
package motion;

import androidx.constraintlayout.motion.widget.MotionInterpolator;

import androidx.constraintlayout.core.motion.utils.SpringStopEngine;
import androidx.constraintlayout.core.motion.utils.StopEngine;
import androidx.constraintlayout.core.motion.utils.StopLogicEngine;

public class CurveInterpolator extends MotionInterpolator {
    private SpringStopEngine customCurve;
    private StopLogicEngine defaultCurve = new StopLogicEngine();
    /**
     * Calls made before either use method go to the default engine, which has not been configured
     * yet.
     */
    private StopEngine activeCurve = this.defaultCurve;

    @Override
    public float getVelocity() {
        return this.activeCurve.getVelocity();
    }

    public void useDefaultCurve(float f, float f2, float f3, float f4, float f5, float f6) {
        this.activeCurve = this.defaultCurve;
        this.defaultCurve.config(f, f2, f3, f4, f5, f6);
    }

    public boolean isFinished() {
        return this.activeCurve.isStopped();
    }

    public void useCustomCurve(float f, float f2, float f3, float f4, float f5, float f6, float f7, int i) {
        // The spring engine is built on first use only, and later calls reconfigure that same
        // instance.
        if (this.customCurve == null) {
            this.customCurve = new SpringStopEngine();
        }
        this.activeCurve = this.customCurve;
        this.customCurve.springConfig(f, f2, f3, f4, f5, f6, f7, i);
    }

    @Override
    public float getInterpolation(float f) {
        return this.activeCurve.getInterpolation(f);
    }
}
