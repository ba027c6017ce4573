/*
 * Classifies Android MotionEvents for a pointer pipeline. It maps masked actions to
 * PointerEventSource event types, detects when two events differ in source or first-pointer tool
 * type, and packs two button flags into a mask. It also keeps one process-wide pointer state. Each
 * public detection method is a thin wrapper over a private helper, and the pointer state is a
 * single static field shared by every caller.
 */
package com.tencent.wemeet.nxui;

import android.view.MotionEvent;

import pointer.PointerEventSource;

public abstract class NXTouchEventHelper {

    /**
     * Starts at 1 and stays there until a caller uses setPointerState; every caller reads and
     * writes the same value.
     */
    private static int pointerState = 1;

    // True when the two events come from a different source or tool type.
    private static final boolean checkPointerSourceChanged(MotionEvent motionEvent, MotionEvent motionEvent2) {
        // Only the tool type at pointer index 0 is compared, so a tool change on a later pointer
        // of a multi-touch event does not count as a change.
        if (motionEvent2.getSource() == motionEvent.getSource() && motionEvent2.getToolType(0) == motionEvent.getToolType(0)) {
            return false;
        }
        return true;
    }

    public static final int getPointerState() {
        return pointerState;
    }

    public static final void setPointerState(int state) {
        pointerState = state;
    }

    // Packs the two flags into bit 0 and bit 1.
    public static final int computePointerMask(boolean leftPressed, boolean rightPressed) {
        // Example: left only gives 1, right only gives 2, both give 3, neither gives 0. That int
        // is passed to StorageUtils.fromFlags, and its result is returned.
        return com.tencent.wemeet.sdk.util.StorageUtils.fromFlags((leftPressed ? 1 : 0) | (rightPressed ? 2 : 0));
    }

    public static final boolean isPointerSourceChanged(MotionEvent motionEvent, MotionEvent motionEvent2) {
        return checkPointerSourceChanged(motionEvent, motionEvent2);
    }

    public static final int getEventType(MotionEvent motionEvent) {
        return resolveEventType(motionEvent);
    }

    // Maps the masked MotionEvent action to a pointer event type.
    private static final int resolveEventType(MotionEvent motionEvent) {
        // The masked action drops the pointer index bits, so ACTION_POINTER_DOWN or
        // ACTION_POINTER_UP for any pointer index reaches the same branch.
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked != MotionEvent.ACTION_UP) {
                if (actionMasked == MotionEvent.ACTION_MOVE) {
                    return PointerEventSource.Companion.move();
                }
                // Secondary pointers going down or up get the same press and release types as the
                // first pointer, so the returned type alone cannot tell them apart.
                if (actionMasked != MotionEvent.ACTION_POINTER_DOWN) {
                    if (actionMasked != MotionEvent.ACTION_POINTER_UP) {
                        if (actionMasked != MotionEvent.ACTION_HOVER_MOVE) {
                            if (actionMasked != MotionEvent.ACTION_SCROLL) {
                                if (actionMasked != MotionEvent.ACTION_HOVER_ENTER) {
                                    if (actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                                        // Any other action, including ACTION_CANCEL, ends up here as
                                        // unrecognized.
                                        return PointerEventSource.Companion.unrecognized();
                                    }
                                    return PointerEventSource.Companion.exit();
                                }
                                return PointerEventSource.Companion.enter();
                            }
                            return PointerEventSource.Companion.scroll();
                        }
                        // A hover move without contact gets the same move type as ACTION_MOVE.
                        return PointerEventSource.Companion.move();
                    }
                    return PointerEventSource.Companion.release();
                }
                return PointerEventSource.Companion.press();
            }
            return PointerEventSource.Companion.release();
        }
        return PointerEventSource.Companion.press();
    }
}
