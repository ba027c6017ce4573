/*
 * Numbers the layout-send call functions from 1 to 5 and groups all five under one source-only
 * IntDef, so a parameter with that annotation is lint-checked against these values.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.layout_send;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    public static final int RoomsLayoutSend_kCallFuncStartRecordSendMeetingLayout = 1;
    public static final int RoomsLayoutSend_kCallFuncFloatSmallUserList = 2;
    public static final int RoomsLayoutSend_kCallFuncSetPresenterUserList = 3;
    public static final int RoomsLayoutSend_kCallFuncSmallViewChange = 4;
    public static final int RoomsLayoutSend_kCallFuncSetVisableAudioList = 5;

    /**
     * A new call id must be added to this list as well, or lint flags each place it is passed
     * where this annotation is required.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({RoomsLayoutSend_kCallFuncStartRecordSendMeetingLayout, RoomsLayoutSend_kCallFuncFloatSmallUserList, RoomsLayoutSend_kCallFuncSetPresenterUserList, RoomsLayoutSend_kCallFuncSmallViewChange, RoomsLayoutSend_kCallFuncSetVisableAudioList })
    public @interface wemeetRoomsLayoutSendMembersCallFunc {}
}
