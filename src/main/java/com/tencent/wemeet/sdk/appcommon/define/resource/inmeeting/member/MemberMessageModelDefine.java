/*
 * Defines int codes for member messages in a meeting, plus a second group for members' additional
 * web-app user info. Each group has an event set and a call-function set, and each set is followed
 * by an empty annotation kept only in source. The MemberMsg sets do not pair one-to-one by value,
 * while the additional-info sets do.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.member;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MemberMessageModelDefine {
    /**
     * This call constant and the first event both equal 0 and sit above the event annotation. The
     * call-function list below starts at 1, so no kCallFunc name has the value 0.
     */
    public static final int MemberMsg_kCallMoveToWaitingRoom = 0;
    public static final int MemberMsg_kEventCallMoveToWaitingRoom = 0;
    public static final int MemberMsg_kEventCallWebinarAttendeeTotalCountChanged = 1;
    public static final int MemberMsg_kEventGetMemberPanelistCount = 2;
    public static final int MemberMsg_kEventGetMemberAttendeeCount = 3;
    public static final int MemberMsg_kEventGetMemberSelfAttendeeCount = 4;
    /**
     * Two event names share the value 5, so a receiver that reads only the int gets the same code
     * for either one. The call-function set gives IsCompanyContactsShowing 4 and
     * DismissUserInfoPage 5, and GetMemberSelfAttendeeCount has no call-function counterpart.
     */
    public static final int MemberMsg_kEventQueryIsCompanyContactsShowing = 5;
    public static final int MemberMsg_kEventDismissUserInfoPage = 5;
    public static final int MemberMsg_kEventMemberMenuCheckAvatar = 6;
    public static final int MemberMsg_kEventGetSocialProfileBotInfo = 7;
    public static final int MemberMsg_kEventRemoveUserBatch = 8;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMemberMsgMemberMsgCallEvent{}
    /**
     * Call functions run from 1 to 8. From 6 on (MemberMenuCheckAvatar, GetSocialProfileBotInfo,
     * RemoveUserBatch) they again equal the event codes of the same name.
     */
    public static final int MemberMsg_kCallFireWebinarAttendeeTotalCountChangedEvent = 1;
    public static final int MemberMsg_kCallFuncGetMemberPanelistCount = 2;
    public static final int MemberMsg_kCallFuncGetMemberAttendeeCount = 3;
    public static final int MemberMsg_kCallFuncIsCompanyContactsShowing = 4;
    public static final int MemberMsg_kCallFuncDismissUserInfoPage = 5;
    public static final int MemberMsg_kCallFuncMemberMenuCheckAvatar = 6;
    public static final int MemberMsg_kCallFuncGetSocialProfileBotInfo = 7;
    public static final int MemberMsg_kCallFuncRemoveUserBatch = 8;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMemberMsgMemberMsgCallFunc{}

    /**
     * This group counts again from 0, and its events and call functions pair by both name and
     * value. For example, NotifyUpdateWebAppUserInfo is 3 in both.
     */
    public static final int MembersAdditionalInfoMessage_kEventScribeWebAppUserInfo = 0;
    public static final int MembersAdditionalInfoMessage_kEventUnscribeWebAppUserInfo = 1;
    public static final int MembersAdditionalInfoMessage_kEventGetAdditionalUserInfo = 2;
    public static final int MembersAdditionalInfoMessage_kEventNotifyUpdateWebAppUserInfo = 3;

    /**
     * With source retention the compiler drops this marker, and its empty body performs no value
     * check.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersAdditionalInfoMessageMembersAdditionalInfoEvent{}
    public static final int MembersAdditionalInfoMessage_kCallFuncScribeWebAppUserInfo = 0;
    public static final int MembersAdditionalInfoMessage_kCallFuncUnscribeWebAppUserInfo = 1;
    public static final int MembersAdditionalInfoMessage_kCallFuncGetAdditionalUserInfo = 2;
    public static final int MembersAdditionalInfoMessage_kCallFuncNotifyUpdateWebAppUserInfo = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersAdditionalInfoMessageMembersAdditionalInfoMessageCallFunc{}

}
