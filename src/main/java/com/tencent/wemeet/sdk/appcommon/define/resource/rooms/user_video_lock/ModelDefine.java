/*
 * Defines the int codes for the rooms user video lock: two event codes and ten call-function
 * codes, each group tied to its own IntDef annotation. The annotations have source retention, so
 * they only guide lint checks, and at run time the values are plain ints.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.user_video_lock;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings("unused")
public class ModelDefine {
    @IntDef(
        value = {
            RoomsUserVideoLock_kEventLockStateChanged,
            RoomsUserVideoLock_kEventUserVideoUnlockCalled,
        }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsUserVideoLockRoomsUserVideoLockEvent {
    }

    /**
     * Every name listed here must be a declared constant or the annotation does not compile. The
     * call-function values run 0 to 9 without gaps, in the order the fields are declared.
     */
    @IntDef(
        value = {
            RoomsUserVideoLock_kCallFuncUserVideoLock,
            RoomsUserVideoLock_kCallFuncUserVideoUnlock,
            RoomsUserVideoLock_kCallFuncGetLockVideoUserId,
            RoomsUserVideoLock_kCallFuncUserVideoLockEnable,
            RoomsUserVideoLock_kCallFuncLockStateChanged,
            RoomsUserVideoLock_kCallFuncResetLayoutChangedState,
            RoomsUserVideoLock_kCallFuncGetGuidShown,
            RoomsUserVideoLock_kCallFuncSetGuidShown,
            RoomsUserVideoLock_kCallFuncGetUpdateMultiScreenLockLayout,
            RoomsUserVideoLock_kCallFuncGetCurLockState,
        }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsUserVideoLockRoomsUserVideoLockCallFunc {
    }

    /**
     * Event codes restart at 0 and overlap the call-function codes. An event of 0 and the
     * UserVideoLock call of 0 can be told apart only by the annotation or context in which each is
     * used.
     */
    public static final int RoomsUserVideoLock_kEventLockStateChanged = 0;
    public static final int RoomsUserVideoLock_kEventUserVideoUnlockCalled = 1;
    public static final int RoomsUserVideoLock_kCallFuncUserVideoLock = 0;
    public static final int RoomsUserVideoLock_kCallFuncUserVideoUnlock = 1;
    public static final int RoomsUserVideoLock_kCallFuncGetLockVideoUserId = 2;
    public static final int RoomsUserVideoLock_kCallFuncUserVideoLockEnable = 3;
    public static final int RoomsUserVideoLock_kCallFuncLockStateChanged = 4;
    public static final int RoomsUserVideoLock_kCallFuncResetLayoutChangedState = 5;
    public static final int RoomsUserVideoLock_kCallFuncGetGuidShown = 6;
    public static final int RoomsUserVideoLock_kCallFuncSetGuidShown = 7;
    public static final int RoomsUserVideoLock_kCallFuncGetUpdateMultiScreenLockLayout = 8;
    public static final int RoomsUserVideoLock_kCallFuncGetCurLockState = 9;
}
