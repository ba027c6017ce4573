/*
 * Turns an integer received as data back into an androidx Lifecycle Event or State by matching it
 * against each constant's ordinal. The sender must therefore encode with ordinal(), and both sides
 * must see the same enum order.
 */
package com.tencent.wemeet.sdk.app;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleConverters {

    public static final Lifecycle.Event toLifecycleEvent(int value) {
        return findLifecycleEvent(value);
    }

    public static final Lifecycle.State toLifecycleState(int value) {
        return findLifecycleState(value);
    }

    private static final Lifecycle.Event findLifecycleEvent(int value) {
        // Scans values() linearly and stops at the first constant whose ordinal equals value.
        Lifecycle.Event result = null;
        for (Lifecycle.Event item : Lifecycle.Event.values()) {
            if (item.ordinal() == value) {
                result = item;
                break;
            }
        }
        // Any value outside 0 to the number of constants minus one, such as -1, ends here in an
        // IllegalArgumentException rather than a null return.
        if (result == null) {
            throw new IllegalArgumentException("illegal lifecycle event: " + value);
        }
        return result;
    }

    private static final Lifecycle.State findLifecycleState(int value) {
        Lifecycle.State result = null;
        for (Lifecycle.State item : Lifecycle.State.values()) {
            if (item.ordinal() == value) {
                result = item;
                break;
            }
        }
        // Same rule for states: an ordinal with no matching constant throws instead of returning
        // null.
        if (result == null) {
            throw new IllegalArgumentException("illegal lifecycle state: " + value);
        }
        return result;
    }
}
