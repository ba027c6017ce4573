/*
 * Describes a pivot point on one axis of a view and applies it to that view. The X and Y enums act
 * as factories: each constant builds a Pivot with axis 0 or 1 and an offset code. applyPivot later
 * turns that code into a pixel pivot, using the view's size at the moment it is called.
 */
package com.tencent.wemeet.sdk.view.discretescrollview.transform;

import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Pivot {

    public enum X {
        LEFT {     // to correspond to Y.TOP
            @Override
            public Pivot create() {
                return new Pivot(0, 0);
            }
        },
        CENTER {   // to correspond to Y.CENTER
            @Override
            public Pivot create() {
                return new Pivot(0, -1);
            }
        },
        RIGHT {    // to correspond to Y.BOTTOM
            @Override
            public Pivot create() {
                return new Pivot(0, -2);
            }
        };

        public abstract Pivot create();
    }

    public enum Y {
        TOP {      // to correspond to X.LEFT
            @Override
            public Pivot create() {
                return new Pivot(1, 0);
            }
        },
        CENTER {   // to correspond to X.CENTER
            @Override
            public Pivot create() {
                return new Pivot(1, -1);
            }
        },
        BOTTOM {    // to correspond to X.RIGHT
            @Override
            public Pivot create() {
                return new Pivot(1, -2);
            }
        };

        public abstract Pivot create();
    }

    // Axis values: 0 for X, 1 for Y
    @Retention(RetentionPolicy.SOURCE)
    public @interface Axis {
    }

    private int axis;
    private int offset; /* 0 for zero, -1 for view width/height/2 and -2 for view width/height */

    /**
     * Any offset other than -1 or -2, including 0, is used as a literal pixel coordinate measured
     * from the view's left or top edge.
     */
    public Pivot(@Axis int axis, int offset) {
        this.axis = axis;
        this.offset = offset;
    }

    /**
     * Width or height is read when this runs, so call it after layout; before layout the size is 0
     * and every code gives pivot 0. Example: width 200 with offset -1 gives pivotX 100, and offset
     * -2 gives 200. An axis other than 0 or 1 changes nothing.
     */
    public void applyPivot(View target) {
        if (axis == 0) {
            if (offset == -2)
                target.setPivotX(target.getWidth());
            else if (offset == -1)
                target.setPivotX(target.getWidth() * 0.5F);
            else
                target.setPivotX(offset);

        } else if (axis == 1) {
            if (offset == -2)
                target.setPivotY(target.getHeight());
            else if (offset == -1)
                target.setPivotY(target.getHeight() * 0.5F);
            else
                target.setPivotY(offset);
        }
    }
}
