/*
 * Integer ids for calendar calls and events, in four groups: call-func ids, event ids, async
 * write-calendar call-func ids, and result codes of a calendar write. Each group has its own
 * source-only @IntDef, so lint checks annotated ints at build time, but nothing checks the value
 * at run time. Values only need to be unique within a group. The same number means different
 * things in different groups, and one action usually carries different numbers as a call-func and
 * as an event.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.calendar;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    public static final int CalendarMessage_kCallFuncUploadCalendarURLs = 0; //上传用户
    public static final int CalendarMessage_kCallFuncCollectMeetingItems = 1; //收集会议列表
    public static final int CalendarMessage_kCallFuncCompletedCollectMeetingItems = 2; //收集会议完成列表
    public static final int CalendarMessage_kCallFuncAsyncTaskResult = 3; //写入日历返回结果
    public static final int CalendarMessage_kCallFuncWriteCalSetCalendarId = 4; //设置日历ID
    public static final int CalendarMessage_kCallFuncWriteCalDeleteAllHistoryEvents = 5; //删除所有历史日程
    public static final int CalendarMessage_kCallFuncWriteCalNotifySyncGrantedChose = 6; //是否自动同步到本地日历
    public static final int CalendarMessage_kCallFuncWriteGenerateEventDetailExt = 7; //获取拼接扩展
    /**
     * Call-func ids jump from 7 to 11; no call-func constant takes 8, 9 or 10, so the largest
     * value is not the member count.
     */
    public static final int CalendarMessage_kCallFuncGetSyncToOtherCalendarUrl = 11; // 获取同步到其他积极软件配置链接

    /**
     * Result codes 0 to 2 reuse the numbers of call-funcs 0 to 2, so a value reads as a result
     * only under the error-code annotation.
     */
    public static final int CalendarMessage_kErrorCodeSucc = 0; //写入日历返回结果
    public static final int CalendarMessage_kErrorCodeRepeat = 1; //写入日历返回结果
    public static final int CalendarMessage_kErrorCodeFailed = 2; //写入日历返回结果

    /**
     * Events 0 to 2 carry the same numbers as call-funcs 0 to 2 for the upload and collect
     * actions, so here both groups line up.
     */
    public static final int CalendarMessage_kEventUploadCalendarUrls = 0; //上传用户事件
    public static final int CalendarMessage_kEventCollectMeetingItems = 1; //收集会议事件
    public static final int CalendarMessage_kEventCompletedCollectMeetingItems = 2; //收集会议完成事件
    public static final int CalendarMessage_kEventGetSyncToOtherCalendarUrl = 14; // 获取同步到其他积极软件配置链接

    /**
     * Each of the four async ids 0 to 3 matches by name an event exactly 3 higher; for example,
     * all-data-sync is async 1 and event 4.
     */
    public static final int CalendarMessage_kAsyncCallFuncWriteCalGetWriteCalendars = 0; //获取本地日历
    public static final int CalendarMessage_kAsyncCallFuncWriteCalAllDataSync = 1; ///所有日程同步到系统
    public static final int CalendarMessage_kAsyncCallFuncWriteCalSingleDataSync = 2; ///单个日程同步到系统
    public static final int CalendarMessage_kAsyncCallFuncWriteCalNotRepeatSingleDataSync = 3; ///不同步重复会议

    /**
     * Write-calendar events take 3 to 10 after the first three events; the event set then skips 11
     * to 13 and resumes at 14 for the sync-link event.
     */
    public static final int CalendarMessage_kEventWriteCalGetWriteCalendars = 3; //获取本地日历
    public static final int CalendarMessage_kEventWriteCalAllDataSync = 4; ///所有日程同步到系统
    public static final int CalendarMessage_kEventWriteCalSingleDataSync = 5; ///单个日程同步到系统
    public static final int CalendarMessage_kEventWriteCalNotRepeatSingleDataSync = 6; ///不同步重复会议
    /**
     * Set-calendar-id is call-func 4 but event 7, so a handler cannot pick the event by reusing
     * the call-func number.
     */
    public static final int CalendarMessage_kEventWriteCalSetCalendarId = 7; //设置日历ID
    /**
     * Declared before 8 and 9 but valued 10; only the value matters, so declaration order carries
     * no meaning.
     */
    public static final int CalendarMessage_kEventWriteGenerateEventDetailExt = 10;//获取拼接扩展
    public static final int CalendarMessage_kEventWriteCalDeleteAllHistoryEvents = 8; //删除所有历史会议
    /**
     * The sync-permission choice is event 9 while its call-func is 6, and delete-all-history is
     * event 8 against call-func 5.
     */
    public static final int CalendarMessage_kEventOnSyncPermissionGrantedChose = 9; ///是否自动同步到本地日历

    /**
     * Lists all nine call-func constants, 0 to 7 and 11; a new call-func must be added here as
     * well, or lint flags it where this annotation is required.
     */
    @IntDef({
            CalendarMessage_kCallFuncUploadCalendarURLs,
            CalendarMessage_kCallFuncCollectMeetingItems,
            CalendarMessage_kCallFuncCompletedCollectMeetingItems,
            CalendarMessage_kCallFuncAsyncTaskResult,
            CalendarMessage_kCallFuncWriteCalSetCalendarId,
            CalendarMessage_kCallFuncWriteCalDeleteAllHistoryEvents,
            CalendarMessage_kCallFuncWriteCalNotifySyncGrantedChose,
            CalendarMessage_kCallFuncWriteGenerateEventDetailExt,
            CalendarMessage_kCallFuncGetSyncToOtherCalendarUrl
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCalendarMessageCalendarMessageCallFunc {
    }

    /**
     * Holds all twelve event constants, whose values 0 to 10 and 14 are distinct within the set.
     */
    @IntDef({
            CalendarMessage_kEventUploadCalendarUrls,
            CalendarMessage_kEventCollectMeetingItems,
            CalendarMessage_kEventCompletedCollectMeetingItems,
            CalendarMessage_kEventWriteCalGetWriteCalendars,
            CalendarMessage_kEventWriteCalAllDataSync,
            CalendarMessage_kEventWriteCalSingleDataSync,
            CalendarMessage_kEventWriteCalNotRepeatSingleDataSync,
            CalendarMessage_kEventWriteCalSetCalendarId,
            CalendarMessage_kEventWriteCalDeleteAllHistoryEvents,
            CalendarMessage_kEventOnSyncPermissionGrantedChose,
            CalendarMessage_kEventWriteGenerateEventDetailExt,
            CalendarMessage_kEventGetSyncToOtherCalendarUrl
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCalendarMessageCalendarMessageEvent {
    }

    /**
     * Async values 0 to 3 repeat the first four call-func ids, which causes no clash because each
     * annotation is checked on its own.
     */
    @IntDef({
            CalendarMessage_kAsyncCallFuncWriteCalGetWriteCalendars,
            CalendarMessage_kAsyncCallFuncWriteCalAllDataSync,
            CalendarMessage_kAsyncCallFuncWriteCalSingleDataSync,
            CalendarMessage_kAsyncCallFuncWriteCalNotRepeatSingleDataSync
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCalendarMessageCalendarMessageCallAsyncFunc {
    }

    @IntDef({
            CalendarMessage_kErrorCodeSucc,
            CalendarMessage_kErrorCodeRepeat,
            CalendarMessage_kErrorCodeFailed
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCalendarMessageWriteMeetingToCalendarErrorCode {
    }
}
