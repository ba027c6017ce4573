/*
 * Defines the integer codes of the rooms related-user module: events numbered 0 to 8 and call
 * functions numbered 0 to 7, each group with a matching empty annotation type retained only in
 * source. The class holds no state; the values are passed or compared by calling code.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.related_user;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    // RoomsRelatedUser
    public static final int RoomsRelatedUser_kEventOnQueryQrcodeUrlResult = 0;
    public static final int RoomsRelatedUser_kEventOnScanQrcodeResult = 1;
    public static final int RoomsRelatedUser_kEventOnUnRelatedResult = 2;
    public static final int RoomsRelatedUser_kEventOnUpdateProfileError = 3;
    public static final int RoomsRelatedUser_kEventOnUpdateRelatedinfo = 4;
    public static final int RoomsRelatedUser_kEventOnUpdateRelatedStatus = 5;
    public static final int RoomsRelatedUser_kEventOnUpdateRelateInviteConfig = 6;
    public static final int RoomsRelatedUser_kEventOnUpdateRelatedBtnStatus = 7;
    public static final int RoomsRelatedUser_kEventOnSecondaryVerificationResult = 8;
    
    /**
     * Call function 7 is the highest code, so 8 is the next free number. Event 8 exists only in
     * the event group.
     */
    public static final int RoomsRelatedUser_kCallFuncQueryQrcodeUrl = 0;
    public static final int RoomsRelatedUser_kCallFuncUnRelated = 1;
    public static final int RoomsRelatedUser_kCallFuncGetRelatedInfo = 2;
    public static final int RoomsRelatedUser_kCallFuncQueryScanQrcodeResult = 3;
    public static final int RoomsRelatedUser_kCallFuncGetRelateInviteConfig = 4;
    public static final int RoomsRelatedUser_kCallFuncGetRelatedBtnStatus = 5;
    public static final int RoomsRelatedUser_kCallFuncSendSecondaryVerification = 6;
    public static final int RoomsRelatedUser_kCallFuncIsShowMeetingVerificationOpen = 7;
    
    /**
     * With RetentionPolicy.SOURCE and no members, these markers leave no trace in compiled
     * classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsRelatedUserRelatedUserEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsRelatedUserRelatedUserCallFunc {
    }

}
