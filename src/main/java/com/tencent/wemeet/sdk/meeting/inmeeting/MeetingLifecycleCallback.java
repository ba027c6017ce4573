/*
 * Lifecycle hooks with no-op defaults, so implementers override only the ones they need.
 * MeetingLifecycleCallbackKt offers matching static no-ops that take the callback.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

public interface MeetingLifecycleCallback {
    default void onStart() {
    }

    default void onStop() {
    }

    default void onResume() {
    }

    abstract class MeetingLifecycleCallbackKt {
        public static void onStart(MeetingLifecycleCallback $this) {
        }

        public static void onStop(MeetingLifecycleCallback $this) {
        }

        public static void onResume(MeetingLifecycleCallback $this) {

        }
    }
}
