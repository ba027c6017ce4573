/*
 * Defines the home meeting-list call-function and event ids, each kind numbered from 0, with a
 * separate IntDef per kind so lint keeps calls and events apart.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.meeting_list;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    public static final int RoomsHomeMeetingList_kCallFuncSetMeetingListState = 0;
    public static final int RoomsHomeMeetingList_kCallFuncUpdateMeetingList = 1;
    /**
     * Event ids reuse 0 and 1 from the call ids above; for example, the value 1 is
     * UpdateMeetingList as a call but OnListUpdated as an event.
     */
    public static final int RoomsHomeMeetingList_kEventOnListShowStateUpdated = 0;
    public static final int RoomsHomeMeetingList_kEventOnListUpdated = 1;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({RoomsHomeMeetingList_kEventOnListShowStateUpdated, RoomsHomeMeetingList_kEventOnListUpdated})
    public @interface wemeetRoomsHomeMeetingListRoomsHomeMeetingListEvent {}
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({RoomsHomeMeetingList_kCallFuncSetMeetingListState, RoomsHomeMeetingList_kCallFuncUpdateMeetingList})
    public @interface wemeetRoomsHomeMeetingListRoomsHomeMeetingListCallFunc {}
}
