/*
 * Defines the int codes for the join flow's states, such as querying a meeting by code, loading,
 * joining, failing, cancelling, entering the waiting room and hitting the member limit. An IntDef
 * annotation lists all eleven codes so lint can hold an annotated int to exactly these values. The
 * constants are compile-time values, so callers inline them and must be rebuilt if a number
 * changes.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.join;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    public static final int Join_kStateQueryMeetingItemByCodeOk = 1;   // 查询会议信息成功
    public static final int Join_kStateQueryMeetingItemByCodeErr = 2;   // 查询会议信息失败
    public static final int Join_kStateJoinMeetingOk = 3;  // 加入会议成功
    public static final int Join_kStateJoinMeetingErr = 4;  // 加入会议失败
    public static final int Join_kStateJoinMeetingLoading = 5;  // 加入会议中
    public static final int Join_kStateJoinMeetingReset = 6;
    public static final int Join_kStateJoinMeetingCancel = 8; // 加入会议取消
    public static final int Join_kStateJoinWaitingRoomJoined = 9; // 已进入等候室
    public static final int Join_kStateJoinMeetingUIUpdate = 10; // UI更新
    public static final int Join_kStateJoinMeetingMemberLimit = 11; // 加入会议人数满
    public static final int Join_kStateQueryMeetingLoading = 12;  // 查询会议信息Loading

    /**
     * SOURCE retention keeps this check in lint and the compiler only; at runtime the annotated
     * int is unchecked, so any number can still arrive.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Join_kStateQueryMeetingItemByCodeOk, Join_kStateQueryMeetingItemByCodeErr, Join_kStateJoinMeetingOk, Join_kStateJoinMeetingErr, Join_kStateJoinMeetingLoading, Join_kStateJoinMeetingReset, Join_kStateQueryMeetingLoading, Join_kStateJoinWaitingRoomJoined, Join_kStateJoinMeetingUIUpdate, Join_kStateJoinMeetingMemberLimit, Join_kStateJoinMeetingCancel})
    public @interface wemeetJoinState {}
}
