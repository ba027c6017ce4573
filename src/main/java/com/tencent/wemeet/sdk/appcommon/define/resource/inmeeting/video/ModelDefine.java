/*
 * Defines the integer codes used by in-meeting video features as compile-time int constants, along
 * with marker annotation types. The codes cover call-function selectors, event identifiers,
 * states, reasons and option kinds. Each constant's name prefix names its feature group, and most
 * groups number from 0 or 1, so the same small number means different things in different groups.
 * A code is only meaningful together with its group. The annotations have no elements and
 * source-only retention, so nothing in the class ties an annotation to a constant group except
 * matching names.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds only static constants and nested annotation types, with no instance state. Every constant
 * is a static final int set from a literal, so it is a compile-time constant that the compiler
 * copies into each class using it. Changing a value here therefore does not reach classes already
 * compiled against the old value until they are rebuilt too.
 */
public class ModelDefine {
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetTEFaceBeautyTEFaceBeautyEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetTEFaceBeautyTEFaceBeautyCallFunc {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBeautyTemplateBeautyTemplateEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBeautyTemplateBeautyTemplateCallFunc {
    }

    /**
     * Named after the HideNoVideoMeetingUser event codes. A separate HideMeetingUser family
     * appears further down with its own annotations, and the two families share suffixes but not
     * all values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetHideNoVideoMeetingUserHideNoVideoMeetingUserEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetHideNoVideoMeetingUserCallFunc {
    }

    /**
     * Matches by name the AVPicInPic status constants, whose values 0 to 6 rise in declaration
     * order.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAVPicInPicStatusType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoAvatarDownloadEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoAvatarDownloadCallFunc {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetLayoutReportCallFunc {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoLayoutUserListCallFunc {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingVideoSmallEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingVideoSmallCallFunc {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCameraCaptureCallFunc {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPadVideoLayoutModeEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPadVideoLayoutModeCallFunc {
    }

    /**
     * Named after the Spotlight leave reasons, values 1 and 2. With no elements it cannot itself
     * reject any other int.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSpotlightVideoLeaveReason {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSpotlightVideoEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSpotlightVideoSpotlightVideoCallFunc {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetTogetherModeEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetTogetherModeCallFunc {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCameraBizEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoRotateEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoRotateCallFunc {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetGridVideoEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetGridVideoCallFunc {
    }

    /**
     * Matches by name the two HideMeetingUser switch kinds, 0 and 1, which are separate from that
     * group's call and event codes despite sharing those numbers.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetHideMeetingUserHideSwitchType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetHideMeetingUserHideMeetingUserEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetHideMeetingUserCallFunc {
    }

    /**
     * Named after the VideoStream rule values 0 to 5.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoStreamVideoStreamRule {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoStreamEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoStreamVideoStreamCallFunc {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoSettingsMessageVideoSettingsEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoSettingsMessageVideoSettingsCallFunc {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoDecorationVideoDecorationEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoDecorationVideoDecorationCallFunc {
    }

    /**
     * Matches by name the MediaPerspective ids 0, 100 and 101, the one group in the class whose
     * values jump.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMediaPerspectiveSwitchTabType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoVirtualBackgroundVideoVirtualBackgroundEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoVirtualBackgroundVideVirtualBackgroundCallFunc {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoBeautyVideoBeautyEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoBeautyVideoBeautyCallFunc {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoOpenVideoScene {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoIpadLayoutModeChangeType {
    }

    /**
     * Named after the iPad layout modes 0 to 5; the change-trigger kinds have the preceding
     * annotation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoIpadLayoutMode {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoVideoModeType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoBigViewType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoFilterType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoBeautyType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoBeautyFilterEngine {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoBeautyStyle {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoDeviceState {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoVideoDeviceFailedType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoVideoAndShareState {
    }

    /**
     * Matches by name the virtual-background add results, where 0 is success.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoVBKAddError {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoUpdateBigViewFrom {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoRestoreLockedBigViewReason {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoSmallViewChangeReason {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoBigViewChangeReason {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoVideoLevel {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoVideoEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoVideoCallFunc {
    }

    /**
     * Names the render frame types, which start at 1 rather than 0.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRenderFrameType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRenderRenderEvent {
    }

    /**
     * Names the toolbar action sources 0 to 3, the last group declared in the class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarButtonActionFrom {
    }

    /**
     * Call-function selectors for the BeautyTemplate group, numbered 0 to 11 in declaration order
     * with no gaps, so the next free value is 12. The entry at 9 lacks the Func part of the prefix
     * but sits in the same run, so any switch over this group must still cover it. Reusing a
     * number already here would make two selectors indistinguishable.
     */
    public static final int BeautyTemplate_kCallFuncRequestTemplateList = 0;
    public static final int BeautyTemplate_kCallFuncApplyTemplate = 1;
    public static final int BeautyTemplate_kCallFuncUpdateIntensity = 2;
    public static final int BeautyTemplate_kCallFuncGetTemplateList = 3;
    public static final int BeautyTemplate_kCallFuncGetSelectedTemplate = 4;
    public static final int BeautyTemplate_kCallFuncIsXMagicModelReady = 5;
    public static final int BeautyTemplate_kCallFuncSwitchFromBeauty = 6;
    public static final int BeautyTemplate_kCallFuncApplyDefaultTemplateSetting = 7;
    public static final int BeautyTemplate_kCallFuncReportIntensity = 8;
    public static final int BeautyTemplate_kCallToggleTemplateGuidePopup = 9;
    public static final int BeautyTemplate_kCallFuncClearTemplateSelection = 10;
    public static final int BeautyTemplate_kCallFuncRestoreTemplateSelection = 11;
    /**
     * BeautyTemplate events occupy 0 to 3, the same numbers as the first four selectors above. For
     * example, 0 is both kEventTemplateListUpdate and kCallFuncRequestTemplateList. An event code
     * and a call code are told apart only by the context they are used in, never by value.
     */
    public static final int BeautyTemplate_kEventTemplateListUpdate = 0;
    public static final int BeautyTemplate_kEventTemplateDownLoadInfoUpdate = 1;
    public static final int BeautyTemplate_kEventTemplateDownLoadFail = 2;
    public static final int BeautyTemplate_kEventTemplateNeedPay = 3;
    /**
     * TEFaceBeauty selectors are not a small sequential range: the values are large and scattered,
     * and declaration order does not follow value order. Five form a consecutive block, from
     * 1218922246 (IsXMagicModelReady) to 1218922250 (CancelXmagicWait), a span of 1218922250 −
     * 1218922246 = 4; the rest stand alone. Since they do not start at zero, they cannot index an
     * array directly.
     */
    public static final int TEFaceBeauty_kCallFuncCancelXmagicWait = 1218922250;
    public static final int TEFaceBeauty_kCallFuncGetAppliedFaceBeautyInfo = 1218922249;
    public static final int TEFaceBeauty_kCallFuncInitXMagicLevel = 1218922247;
    public static final int TEFaceBeauty_kCallFuncTEChangeUserSwitchState = 952925468;
    public static final int TEFaceBeauty_kCallFuncTEGetFaceBeautyList = 313201458;
    public static final int TEFaceBeauty_kCallFuncTEIsXMagicModelReady = 1218922246;
    public static final int TEFaceBeauty_kCallFuncTEResetFaceBeautySetting = 268520462;
    public static final int TEFaceBeauty_kCallFuncTESaveBeautyLevelToStorage = 841691330;
    public static final int TEFaceBeauty_kCallFuncTESetXMagicBeautyLevel = 1089821236;
    public static final int TEFaceBeauty_kCallFuncUpdateSeletedBeautyType = 1218922248;
    /**
     * TEFaceBeauty events also use large values. kEventStateChanged and kEventTEFaceBeautyNeedPay
     * are adjacent (418908577 and 418908578), while kEventTEFaceBeautyListChanged stands apart.
     * None equals a selector above, so within this group a value alone shows whether it is a call
     * or an event.
     */
    public static final int TEFaceBeauty_kEventStateChanged = 418908577;
    public static final int TEFaceBeauty_kEventTEFaceBeautyListChanged = 101709280;
    public static final int TEFaceBeauty_kEventTEFaceBeautyNeedPay = 418908578;
    /**
     * HideNoVideoMeetingUser selectors run 0 to 5. The suffixes InitHideSwitch, Reset and
     * NeedHideNoVideoMeetingUser reappear under HideMeetingUser with different numbers. For
     * example, Reset is 3 here but 1 there, so the two groups' values are not interchangeable.
     */
    public static final int HideNoVideoMeetingUser_kCallFuncInitHideSwitch = 0;
    public static final int HideNoVideoMeetingUser_kCallFuncGetHideSwitch = 1;
    public static final int HideNoVideoMeetingUser_kCallFuncUpdateHideSwitch = 2;
    public static final int HideNoVideoMeetingUser_kCallFuncReset = 3;
    public static final int HideNoVideoMeetingUser_kCallFuncToggleHideSwitch = 4;
    public static final int HideNoVideoMeetingUser_kCallFuncNeedHideNoVideoMeetingUser = 5;
    /**
     * Events 0 to 2 for the same group; kEventHideChangeEnd is one above kEventHideChange and has
     * no counterpart in the HideMeetingUser events.
     */
    public static final int HideNoVideoMeetingUser_kEventHideSwitchChange = 0;
    public static final int HideNoVideoMeetingUser_kEventHideChange = 1;
    public static final int HideNoVideoMeetingUser_kEventHideChangeEnd = 2;
    /**
     * Picture-in-picture status codes 0 to 6, ascending in the declared order Init, Prepared,
     * WillStart, Started, WillStop, Stopped, with Error at the top. The constants fix only the
     * numbers; nothing here enforces that order as transitions.
     */
    public static final int AVPicInPic_kAVPicInPicStatusTypeInit = 0;
    public static final int AVPicInPic_kAVPicInPicStatusTypePrepared = 1;
    public static final int AVPicInPic_kAVPicInPicStatusTypeWillStart = 2;
    public static final int AVPicInPic_kAVPicInPicStatusTypeStarted = 3;
    public static final int AVPicInPic_kAVPicInPicStatusTypeWillStop = 4;
    public static final int AVPicInPic_kAVPicInPicStatusTypeStopped = 5;
    public static final int AVPicInPic_kAVPicInPicStatusTypeError = 6;
    /**
     * Model-download selectors 0 to 4. The single completion event below also uses 0, so event and
     * call codes overlap here as in most groups.
     */
    public static final int VideoAvatarDownload_kCallFuncSetModelUrlAndMd5 = 0;
    public static final int VideoAvatarDownload_kCallFuncCheckAndDownloadModel = 1;
    public static final int VideoAvatarDownload_kCallFuncIsModelDownloading = 2;
    public static final int VideoAvatarDownload_kCallFuncGetModelDownloadPlacePath = 3;
    public static final int VideoAvatarDownload_kCallFuncDynamicResSync = 4;
    public static final int VideoAvatarDownload_kEventModelDownloadFinish = 0;
    /**
     * LayoutReport and VideoLayoutUserList each have a single selector, both 0.
     * VideoLayoutUserList_kCallFuncSetFirstPageSize shares its suffix with
     * Video_kCallFuncSetFirstPageSize, which is 34, so using one in place of the other sends a
     * different code.
     */
    public static final int LayoutReport_kCallFuncUpdateVisibleGridInfo = 0;
    public static final int VideoLayoutUserList_kCallFuncSetFirstPageSize = 0;
    /**
     * MeetingVideoSmall pairs a getter at 0 with a setter at 1, and its one event is also 0.
     */
    public static final int MeetingVideoSmall_kCallFuncGetHasVideo = 0;
    public static final int MeetingVideoSmall_kCallFuncSetHasVideo = 1;
    public static final int MeetingVideoSmall_kEventHasVideoOrNotChanged = 0;
    /**
     * CameraCapture selectors 0 to 2, in the order set, get, clear.
     */
    public static final int CameraCapture_kCallFuncSetCameraProperty = 0;
    public static final int CameraCapture_kCallFuncGetCameraProperty = 1;
    public static final int CameraCapture_kCallFuncClearCameraProperty = 2;
    /**
     * PadVideoLayoutMode selectors start at 1, so no selector in this group uses 0. From 2 to 11
     * they form getter/setter pairs where the getter is even and its setter is one higher. For
     * example, GetVideoLayoutMode is 2 and SetVideoLayoutMode is 3, up to
     * GetVoiceActivatedUIEnabled at 10 and SetVoiceActivatedUIEnabled at 11. The two Update
     * entries follow at 12 and 13.
     */
    public static final int PadVideoLayoutMode_kCallFuncReset = 1;
    public static final int PadVideoLayoutMode_kCallFuncGetVideoLayoutMode = 2;
    public static final int PadVideoLayoutMode_kCallFuncSetVideoLayoutMode = 3;
    public static final int PadVideoLayoutMode_kCallFuncGetVideoLayoutModeState = 4;
    public static final int PadVideoLayoutMode_kCallFuncSetVideoLayoutModeState = 5;
    public static final int PadVideoLayoutMode_kCallFuncGetSelectViewVisiable = 6;
    public static final int PadVideoLayoutMode_kCallFuncSetSelectViewVisiable = 7;
    public static final int PadVideoLayoutMode_kCallFuncGetLineModeLayoutStyle = 8;
    public static final int PadVideoLayoutMode_kCallFuncSetLineModeLayoutStyle = 9;
    public static final int PadVideoLayoutMode_kCallFuncGetVoiceActivatedUIEnabled = 10;
    public static final int PadVideoLayoutMode_kCallFuncSetVoiceActivatedUIEnabled = 11;
    public static final int PadVideoLayoutMode_kCallFuncUpdateSupportZoomVideoStatus = 12;
    public static final int PadVideoLayoutMode_kCallFuncUpdateIpadTopModeOffset = 13;
    /**
     * Layout-mode events start at 0 and run to 3, unlike the selectors above, which start at 1.
     */
    public static final int PadVideoLayoutMode_kEventVideoLayoutModeChanged = 0;
    public static final int PadVideoLayoutMode_kEventVideoLayoutModeStateChanged = 1;
    public static final int PadVideoLayoutMode_kEventSelectViewVisiableChanged = 2;
    public static final int PadVideoLayoutMode_kEventIpadTopModeOffsetChanged = 3;
    /**
     * All three Spotlight groups start at 1, so none of them assigns 0: leave reasons 1 to 2,
     * selectors 1 to 11 and events 1 to 5. A zero-initialised int field therefore matches no
     * Spotlight code, while 1 and 2 each appear in all three groups.
     */
    public static final int SpotlightVideo_kLeaveReasonByHost = 1;
    public static final int SpotlightVideo_kLeaveReasonUserLeave = 2;
    public static final int SpotlightVideo_kCallFuncIsInSpotlightVideoMode = 1;
    public static final int SpotlightVideo_kCallFuncGetCurrentSpotlightVideoUserId = 2;
    public static final int SpotlightVideo_kCallFuncSetSpotlightVideo = 3;
    public static final int SpotlightVideo_kCallFuncSetSpotlightVideoComplete = 4;
    public static final int SpotlightVideo_kCallFuncIsSpotlightVideoUser = 5;
    public static final int SpotlightVideo_kCallFuncShouldUpdateBigView = 6;
    public static final int SpotlightVideo_kCallFuncShouldUpdateSmallView = 7;
    public static final int SpotlightVideo_kCallFuncGetCurrentSpotlightVideoUserInfo = 8;
    public static final int SpotlightVideo_kCallFuncOpenUserVideoInSpotlightVideo = 9;
    public static final int SpotlightVideo_kCallFuncOpenSpotlightVideoMode = 10;
    public static final int SpotlightVideo_kCallFuncIsCancellingSpotlight = 11;
    public static final int SpotlightVideo_kEventEnterSpotlightVideoMode = 1;
    public static final int SpotlightVideo_kEventLeaveSpotlightVideoMode = 2;
    public static final int SpotlightVideo_kEventSpotlightVideoModeChanged = 3;
    public static final int SpotlightVideo_kEventSetSpotlightVideoComplete = 4;
    public static final int SpotlightVideo_kEventOpenUserVideoInSpotlightVideo = 5;
    /**
     * TogetherMode has one selector and one event, both at 0.
     */
    public static final int TogetherMode_kCallFuncEnableTogetherMode = 0;
    public static final int TogetherMode_kEventNop = 0;
    public static final int CameraBiz_kEventCameraStateChange = 0;
    public static final int CameraBiz_kEventEnableAutoRotate = 0;
    /**
     * VideoRotate selectors 0 to 2 cover getting the rotation, rotating and updating device
     * orientation; the one event uses 0.
     */
    public static final int VideoRotate_kCallFuncGetRotationDegree = 0;
    public static final int VideoRotate_kCallFuncRotateVideo = 1;
    public static final int VideoRotate_kCallFuncUpdateDeviceOrientation = 2;
    public static final int VideoRotate_kEventRotationChanged = 0;
    /**
     * GridVideo has a setter at 0 and two getters: 1 returns the list and 2 the list without
     * filter. The two events mirror that split with 0 and 1.
     */
    public static final int GridVideo_kCallFuncSetGridVideoUserList = 0;
    public static final int GridVideo_kCallFuncGetGridVideoUserList = 1;
    public static final int GridVideo_kCallFuncGetGridVideoUserListWithoutFilter = 2;
    public static final int GridVideo_kEventGridVideoUserListChanged = 0;
    public static final int GridVideo_kEventGridVideoUserListChangedWithoutFilter = 1;
    /**
     * HideMeetingUser switch kinds: 0 for hiding users without video and 1 for hiding oneself.
     * These share values with the group's first two selectors and first two events, so a bare 0 or
     * 1 is ambiguous outside its declared use.
     */
    public static final int HideMeetingUser_kHideNoVideoUsers = 0;
    public static final int HideMeetingUser_kHideSelf = 1;
    /**
     * HideMeetingUser selectors run 0 to 9 with meeting and global switch operations side by side.
     * Get is 2 for meeting and 3 for global, and Toggle is 4 for meeting and 5 for global, so each
     * global variant is the meeting value plus one.
     */
    public static final int HideMeetingUser_kCallFuncInitHideSwitch = 0;
    public static final int HideMeetingUser_kCallFuncReset = 1;
    public static final int HideMeetingUser_kCallFuncGetMeetingHideSwitch = 2;
    public static final int HideMeetingUser_kCallFuncGetGlobalHideSwitch = 3;
    public static final int HideMeetingUser_kCallFuncToggleMeetingHideSwitch = 4;
    public static final int HideMeetingUser_kCallFuncToggleGlobalHideSwitch = 5;
    public static final int HideMeetingUser_kCallFuncNeedHideNoVideoMeetingUser = 6;
    public static final int HideMeetingUser_kCallFuncNeedHideSelf = 7;
    public static final int HideMeetingUser_kCallFuncShowTips = 8;
    public static final int HideMeetingUser_kCallFuncGetHideSwitchVisible = 9;
    /**
     * Events 0 to 4; the constant at 3 starts with a capital K but belongs to the same run, so a
     * search on the lower-case prefix alone misses it.
     */
    public static final int HideMeetingUser_kEventHideSwitchChange = 0;
    public static final int HideMeetingUser_kEventHideChange = 1;
    public static final int HideMeetingUser_kEventShowHideAlert = 2;
    public static final int HideMeetingUser_KEventShowHideTips = 3;
    public static final int HideMeetingUser_kEventHideSwitchVisibleChange = 4;
    /**
     * Stream rules run from 0 (None) to 5 (End), with Speaker, Grid, Limit and Small at 1 to 4 in
     * between. End is the largest value, one above Small.
     */
    public static final int VideoStream_VideoStreamRuleNone = 0;
    public static final int VideoStream_VideoStreamRuleSpeaker = 1;
    public static final int VideoStream_VideoStreamRuleGrid = 2;
    public static final int VideoStream_VideoStreamRuleLimit = 3;
    public static final int VideoStream_VideoStreamRuleSmall = 4;
    public static final int VideoStream_VideoStreamRuleEnd = 5;
    /**
     * VideoStream selectors run 1 to 6 but are not declared in value order: GetStartFrameState (2)
     * is listed before PullVideo (1). No selector uses 0, while the group's single event does.
     */
    public static final int VideoStream_kCallFuncGetStartFrameState = 2;
    public static final int VideoStream_kCallFuncPullVideo = 1;
    public static final int VideoStream_kCallFuncHoldPullVideo = 3;
    public static final int VideoStream_kCallFuncChangeVideoQuality = 4;
    public static final int VideoStream_kCallFuncGetStreamSizeType = 5;
    public static final int VideoStream_kCallFuncGetPullingVideoStreams = 6;
    public static final int VideoStream_kEventStartFrameStateChanged = 0;
    /**
     * VideoSettingsMessage selectors 0 to 10 match the events below one for one by value and,
     * except the last, by suffix. For example, SwitchVideoHd is 2 in both lists and
     * ShowUnsupportedGuideAlert is 9 in both. At 10 the selector is SetCameraChangeByUser while
     * the event is CameraChangeByUser. Adding to one list without the other breaks this
     * correspondence.
     */
    public static final int VideoSettingsMessage_kCallFuncGetVideoHdSatus = 0;
    public static final int VideoSettingsMessage_kCallFuncUpdateVideoHdSatus = 1;
    public static final int VideoSettingsMessage_kCallFuncSwitchVideoHd = 2;
    public static final int VideoSettingsMessage_kCallFuncSwitchVideoHdPayInfo = 3;
    public static final int VideoSettingsMessage_kCallFuncQueryVideoHd = 4;
    public static final int VideoSettingsMessage_kCallFuncShowSwitchPermission = 5;
    public static final int VideoSettingsMessage_kCallFuncConfirmSwitchVideoHd = 6;
    public static final int VideoSettingsMessage_kCallFuncGetCameraSupportHd = 7;
    public static final int VideoSettingsMessage_kCallFuncGetVideoHdSupportWarningAlertInfo = 8;
    public static final int VideoSettingsMessage_kCallFuncShowUnsupportedGuideAlert = 9;
    public static final int VideoSettingsMessage_kCallFuncSetCameraChangeByUser = 10;
    public static final int VideoSettingsMessage_kEventGetVideoHdSatus = 0;
    public static final int VideoSettingsMessage_kEventUpdateVideoHdSatus = 1;
    public static final int VideoSettingsMessage_kEventSwitchVideoHd = 2;
    public static final int VideoSettingsMessage_kEventSwitchVideoHdPayInfo = 3;
    public static final int VideoSettingsMessage_kEventQueryVideoHd = 4;
    public static final int VideoSettingsMessage_kEventShowSwitchPermission = 5;
    public static final int VideoSettingsMessage_kEventConfirmSwitchVideoHd = 6;
    public static final int VideoSettingsMessage_kEventGetCameraSupportHd = 7;
    public static final int VideoSettingsMessage_kEventGetVideoHdSupportWarningAlertInfo = 8;
    public static final int VideoSettingsMessage_kEventShowUnsupportedGuideAlert = 9;
    public static final int VideoSettingsMessage_kEventCameraChangeByUser = 10;
    /**
     * VideoDecoration selectors 0 to 11. Entries 5 to 10 use a kCall prefix without Func but share
     * one numbering with the kCallFunc entries, so the group is the whole unbroken 0 to 11 run
     * whatever the prefix.
     */
    public static final int VideoDecoration_kCallFuncActive = 0;
    public static final int VideoDecoration_kCallFuncVideoDecorationPageVisibleChange = 1;
    public static final int VideoDecoration_kCallFuncGetVideoDecorationList = 2;
    public static final int VideoDecoration_kCallFuncSetVideoDecoration = 3;
    public static final int VideoDecoration_kCallFuncGetInPreviewIsWaitPay = 4;
    public static final int VideoDecoration_kCallTogglePayGuideTip = 5;
    public static final int VideoDecoration_kCallTogglePayGuidePopup = 6;
    public static final int VideoDecoration_kCallRefreshPayGuideTip = 7;
    public static final int VideoDecoration_kCallShowPayGuidePopup = 8;
    public static final int VideoDecoration_kCallIsVideoDecorationInUse = 9;
    public static final int VideoDecoration_kCallResetVideoDecoration = 10;
    public static final int VideoDecoration_kCallFuncSaveCurrentUserInfo = 11;
    /**
     * Decoration events 0 to 4 overlap the low selector values, so a value here must be read as an
     * event code.
     */
    public static final int VideoDecoration_kEventRefreshList = 0;
    public static final int VideoDecoration_kEventVideoDecorationShowPayGuidePopup = 1;
    public static final int VideoDecoration_kEventVideoDecorationNeedPay = 2;
    public static final int VideoDecoration_kEventShowToast = 3;
    public static final int VideoDecoration_kEventVideoDecorationUpdate = 4;
    /**
     * Perspective ids are not contiguous: 0 is unknown, then 100 is self and 101 is other, leaving
     * 1 to 99 unassigned. A check that an id is known has to compare against 100 and 101 directly,
     * not a range starting at 1.
     */
    public static final int MediaPerspective_kIDUnknown = 0;
    public static final int MediaPerspective_kIDSelf = 100;
    public static final int MediaPerspective_kIDOther = 101;
    /**
     * Render frame types and render events both use 1 and 2 and leave 0 unassigned, so a
     * zero-initialised int field matches neither group.
     */
    public static final int Render_kVideoFrame = 1;
    public static final int Render_kVideoLayer = 2;
    public static final int Render_kEventVideoFrame = 1;
    public static final int Render_kEventAudioFrame = 2;
    /**
     * Device state is 0 for stopped and 1 for running. Zero, the default value of an int field,
     * therefore reads as stopped.
     */
    public static final int Video_kDeviceStop = 0;
    public static final int Video_kDeviceRunning = 1;
    /**
     * Big-view placement 0 to 3, where 0 is kBigViewInNoWhere rather than one of the three named
     * placements.
     */
    public static final int Video_kBigViewInNoWhere = 0;
    public static final int Video_kBigViewInPresenter = 1;
    public static final int Video_kBigViewInTwoMemberMode = 2;
    public static final int Video_kBigViewInTileMode = 3;
    /**
     * Filters 0 to 17 with no gaps: 0 is no filter, 1 the normal filter, and 2 to 17 are named
     * filter styles.
     */
    public static final int Video_kFilterNone = 0;
    public static final int Video_kFilterNormal = 1;
    public static final int Video_kFilterYinghong = 2;
    public static final int Video_kFilterYunshang = 3;
    public static final int Video_kFilterChunzhen = 4;
    public static final int Video_kFilterBailan = 5;
    public static final int Video_kFilterYuanqi = 6;
    public static final int Video_kFilterChaotuo = 7;
    public static final int Video_kFilterXiangfen = 8;
    public static final int Video_kFilterWhite = 9;
    public static final int Video_kFilterLangman = 10;
    public static final int Video_kFilterQingxin = 11;
    public static final int Video_kFilterWeimei = 12;
    public static final int Video_kFilterFennen = 13;
    public static final int Video_kFilterHuaijiu = 14;
    public static final int Video_kFilterLandiao = 15;
    public static final int Video_kFilterQingliang = 16;
    public static final int Video_kFilterRixi = 17;
    /**
     * Video events are numbered 1 to 49 with no 0, and 10 and 31 are unassigned. Declaration order
     * departs from value order in places: 12 is listed before 11, 14 before 13 and 19 before 18.
     * Anything that walks 1 to 49 has to allow for the two holes.
     */
    public static final int Video_kEventPushVideoComplete = 1;
    public static final int Video_kEventPullVideoComplete = 2;
    public static final int Video_kEventSwitchVideoComplete = 3;
    public static final int Video_kEventScreenShareComplete = 4;
    public static final int Video_kEventPauseScreenComplete = 5;
    public static final int Video_kEventPushScreenComplete = 6;
    public static final int Video_kEventVideoSourceChanged = 7;
    public static final int Video_kEventPullVideo = 8;
    public static final int Video_kEventVirtualBgListUpdate = 9;
    public static final int Video_kEventVirtualBgUpdate = 12;
    public static final int Video_kEventAddVirtualBgComplete = 11;
    public static final int Video_kEventCurVideoModeChange = 14;
    public static final int Video_kEventVideoShareState = 13;
    public static final int Video_kEventVirtualbackgroundAllowListChanged = 15;
    public static final int Video_kEventVirtualbackgroundPicCheckResult = 16;
    public static final int Video_kEventVirtualbackgroundVideoOnFrameResult = 17;
    public static final int Video_kEventVideoUserListUpdate = 19;
    public static final int Video_kEventScreenPortraitLock = 18;
    public static final int Video_kEventAddRender = 20;
    public static final int Video_kEventRemoveRender = 21;
    public static final int Video_kEventStreamCountChanged = 22;
    public static final int Video_kEventVisibleStreamListChanged = 23;
    public static final int Video_kEventFoldWebShareView = 24;
    public static final int Video_kEventPauseVideo = 25;
    public static final int Video_kEventResumeVideo = 26;
    public static final int Video_kEventStreamStateUpdate = 27;
    public static final int Video_kEventSmallVideoHiddenState = 28;
    public static final int Video_kEventVideoPageChanged = 29;
    public static final int Video_kEventDownloadImageFinish = 30;
    public static final int Video_kEventQueryExtByUserInfo = 32;
    public static final int Video_kEventVideoFirstPageSortedUserListChanged = 33;
    public static final int Video_kEventNoticeVirtualBgSetByHost = 34;
    public static final int Video_kEventEnableAutoRotate = 35;
    public static final int Video_kEventCameraPreviewUpdate = 36;
    public static final int Video_kEventVideoDeviceExceptionStateNotify = 37;
    public static final int Video_kEventSetVideoIconWarning = 38;
    public static final int Video_kEventReduceResolutionRestartVideo = 39;
    public static final int Video_kEventCameraInaccessible = 40;
    public static final int Video_kEventVideoCameraAccessResultToSM = 41;
    public static final int Video_kEventLowLigtOptChanged = 42;
    public static final int Video_kEventHardwareEncryError = 43;
    public static final int Video_kEventAddRenderEnd = 44;
    public static final int Video_kEventRemoveRenderEnd = 45;
    public static final int Video_kEventVideoPreUserListUpdate = 46;
    public static final int Video_kEventPushVideo = 47;
    public static final int Video_kEventUpdateSupportZoomVideoGridStatus = 48;
    public static final int Video_kEventBeforePreviewDefaultCamera = 49;
    /**
     * Sources of a big-view update, from 0 (default) to 12, contiguous and in declaration order.
     */
    public static final int Video_kUpdateBigViewFromDefault = 0;
    public static final int Video_kUpdateBigViewFromSpotlight = 1;
    public static final int Video_kUpdateBigViewFromUserLeave = 2;
    public static final int Video_kUpdateBigViewFromUserCacheChange = 3;
    public static final int Video_kUpdateBigViewFromTogetherMode = 4;
    public static final int Video_kUpdateBigViewFromRemoveStreamNoScreen = 5;
    public static final int Video_kUpdateBigViewFromRemoveStreamScreen = 6;
    public static final int Video_kUpdateBigViewFromShowSecondaryWindow = 7;
    public static final int Video_kUpdateBigViewFromLockStateChange = 8;
    public static final int Video_kUpdateBigViewFromUserUpdateScreen = 9;
    public static final int Video_kUpdateBigViewFromUserUpdateWebShare = 10;
    public static final int Video_kUpdateBigViewFromUserUpdateAudioShare = 11;
    public static final int Video_kUpdateBigViewFromUserUpdateShareUser = 12;
    /**
     * Open-video scenes 0 to 10, with 0 as the default. AVPipModeOniOS holds 10 even though it is
     * declared between 5 and 6. Values 6 to 9 follow it, so the highest value is 10, not the
     * last-declared 9.
     */
    public static final int Video_kOpenVideoSceneDefault = 0;
    public static final int Video_kOpenVideoSceneClickToolbarIcon = 1;
    public static final int Video_kOpenVideoSceneAutoOpenWhenJoined = 2;
    public static final int Video_kOpenVideoSceneAutoOpenWhenExitDriveModeOnMobile = 3;
    public static final int Video_kOpenVideoSceneClickMiniToolbarIcon = 4;
    public static final int Video_kOpenVideoSceneClickCallkitOniOS = 5;
    public static final int Video_kOpenVideoSceneAVPipModeOniOS = 10;
    public static final int Video_kOpenVideoSceneAutoOpenWhenPermissonApproved = 6;
    public static final int Video_kOpenVideoSceneCloseWhenNoFrameInPip = 7;
    public static final int Video_kOpenVideoSceneWhenEnterSpotlightVideo = 8;
    public static final int Video_kOpenVideoSceneHostInviteVideo = 9;
    /**
     * How an iPad layout change was triggered: 0 is automatic, then select, scroll and
     * double-click take 1 to 3.
     */
    public static final int Video_kIpadLayoutModeChangeTypeAuto = 0;
    public static final int Video_kIpadLayoutModeChangeTypeSelect = 1;
    public static final int Video_kIpadLayoutModeChangeTypeScroll = 2;
    public static final int Video_kIpadLayoutModeChangeTypeDoubleClick = 3;
    /**
     * iPad layout modes use 0 to 5 but are declared out of order: CustomLayout is 5 and is listed
     * before TogetherMode, which is 4.
     */
    public static final int Video_kIpadLayoutPresenterMode = 0;
    public static final int Video_kIpadLayoutGridMode = 1;
    public static final int Video_kIpadLayoutLineModeRight = 2;
    public static final int Video_kIpadLayoutLineModeTop = 3;
    public static final int Video_kIpadLayoutCustomLayout = 5;
    public static final int Video_kIpadLayoutTogetherMode = 4;
    /**
     * Results of adding a virtual background: 0 is success (kVBKAddErrorOK) and 1 to 10 are
     * distinct failure kinds. A result can be tested against 0 for success before the specific
     * error is examined.
     */
    public static final int Video_kVBKAddErrorOK = 0;
    public static final int Video_kVBKAddErrorParam = 1;
    public static final int Video_kVBKAddErrorFileTooBig = 2;
    public static final int Video_kVBKAddErrorFileRepeatVideo = 3;
    public static final int Video_kVBKAddErrorVideoTooBig = 4;
    public static final int Video_kVBKAddErrorVideoTooSmall = 5;
    public static final int Video_kVBKAddErrorImageSizeTooBig = 6;
    public static final int Video_kVBKAddErrorImageSizeTooSmall = 7;
    public static final int Video_kVBKAddErrorErrorFile = 8;
    public static final int Video_kVBKAddErrorNotValidFile = 9;
    public static final int Video_kVBKAddErrorVideoSizeTooBig = 10;
    /**
     * Meeting video modes: 0 none, 1 normal, 2 tile.
     */
    public static final int Video_kMeetingVideoModeNone = 0;
    public static final int Video_kMeetingVideoModeNormal = 1;
    public static final int Video_kMeetingVideoModeTile = 2;
    /**
     * Device results put success at 0 and each of the three failures at a negative value, so among
     * these four a value below 0 means failure. The negative codes are not declared in numeric
     * order: -201, then -121, then -130.
     */
    public static final int Video_kVideoDevSuccess = 0;
    public static final int Video_kVideoDevFailedNoSystemPermission = -201;
    public static final int Video_kVideoDevNoCollectionData = -121;
    public static final int Video_kVideoDevOpenFailed = -130;
    /**
     * Whether video, share or both are present: 0 means both, 1 video only and 2 share only, so 0
     * does not mean neither.
     */
    public static final int Video_kBothVideoAndShare = 0;
    public static final int Video_kOnlyVideo = 1;
    public static final int Video_kOnlyShare = 2;
    /**
     * Reasons for a small-view change, from 0 (unknown) to 24, with no gaps and in declaration
     * order.
     */
    public static final int Video_kSmallViewChangeReasonUnKnown = 0;
    public static final int Video_kSmallViewChangeReasonFloatOnOtherModule = 1;
    public static final int Video_kSmallViewChangeReasonThirdPartAppVisibleTogetherMode = 2;
    public static final int Video_kSmallViewChangeReasonThirdPartAppVisibleHasScreen = 3;
    public static final int Video_kSmallViewChangeReasonThirdPartAppVisibleBigView = 4;
    public static final int Video_kSmallViewChangeReasonThirdPartAppNotVisible = 5;
    public static final int Video_kSmallViewChangeReasonAddStream = 6;
    public static final int Video_kSmallViewChangeReasonRemoveStream = 7;
    public static final int Video_kSmallViewChangeReasonResetOnWebinarScreen = 8;
    public static final int Video_kSmallViewChangeReasonResetOnWebinarSelf = 9;
    public static final int Video_kSmallViewChangeReasonResetToSelf = 10;
    public static final int Video_kSmallViewChangeReasonBigViewChangeFloatOnOtherModule = 11;
    public static final int Video_kSmallViewChangeReasonUserAddHasVideoNotScreen = 12;
    public static final int Video_kSmallViewChangeReasonTwoUserModeToSelf = 13;
    public static final int Video_kSmallViewChangeReasonSetUserListToSelf = 14;
    public static final int Video_kSmallViewChangeReasonSetUserListToScreen = 15;
    public static final int Video_kSmallViewChangeReasonSetUserListWebinarToScreen = 16;
    public static final int Video_kSmallViewChangeReasonTogetherModeUpdate = 17;
    public static final int Video_kSmallViewChangeReasonVisibleUpdateToSelf = 18;
    public static final int Video_kSmallViewChangeReasonMakeSmallViewDiffToBig = 19;
    public static final int Video_kSmallViewChangeReasonSwapBigViewInTwoUserMode = 20;
    public static final int Video_kSmallViewChangeReasonVoiceActivatedUserUpdate = 21;
    public static final int Video_kSmallViewChangeReasonResetSmallView = 22;
    public static final int Video_kSmallViewChangeReasonSelfChange = 23;
    public static final int Video_kSmallViewChangeReasonSpotlight = 24;
    /**
     * Big-view change reasons 0 to 17 with no gaps. Here 0 is LastLeft, not an unknown value, so a
     * zero-initialised field reads as that reason. The entry at 3 starts with a capital K but is
     * part of the same run, and Spotlight (6) and SpotlightVideo (11) are separate codes.
     */
    public static final int Video_kBigViewChangeReasonLastLeft = 0;
    public static final int Video_kBigViewChangeReasonSwapWithSmallView = 1;
    public static final int Video_kBigViewChangeReasonSwapWithScreen = 2;
    public static final int Video_KBigViewChangeReasonScreen = 3;
    public static final int Video_kBigViewChangeReasonUserLock = 4;
    public static final int Video_kBigViewChangeReasonVoiceActivated = 5;
    public static final int Video_kBigViewChangeReasonSpotlight = 6;
    public static final int Video_kBigViewChangeReasonTogetherMode = 7;
    public static final int Video_kBigViewChangeReasonNoMoreThanTowUser = 8;
    public static final int Video_kBigViewChangeReasonCustomLayoutLockByDefault = 9;
    public static final int Video_kBigViewChangeReasonVisibleUserListOnlySelf = 10;
    public static final int Video_kBigViewChangeReasonSpotlightVideo = 11;
    public static final int Video_kBigViewChangeReasonDontNeedShowSelf = 12;
    public static final int Video_kBigViewChangeReasonRemoveStream = 13;
    public static final int Video_kBigViewChangeReasonConfigLock = 14;
    public static final int Video_kBigViewChangeReasonRandomUser = 15;
    public static final int Video_kBigViewChangeReasonMultiScreen = 16;
    public static final int Video_kBigViewChangeReasonAudioMode = 17;
    /**
     * Reasons for restoring a locked big view: 0 unknown, 1 leaving spotlight.
     */
    public static final int Video_kRestoreLockedBigViewReasonUnknown = 0;
    public static final int Video_kRestoreLockedBigViewReasonLeaveSpotlight = 1;
    /**
     * Levels rise from audio (0) through video (1) to screen (2).
     */
    public static final int Video_kLevelAudio = 0;
    public static final int Video_kLevelVideo = 1;
    public static final int Video_kLevelScreen = 2;
    /**
     * Beauty adjustment kinds 0 to 21, contiguous. kBeautyTypeBeauty (0) and kBeautyTypeFaceBeauty
     * (5) are separate entries, so the two names refer to different values.
     */
    public static final int Video_kBeautyTypeBeauty = 0;
    public static final int Video_kBeautyTypeWhiteness = 1;
    public static final int Video_kBeautyTypeRuddy = 2;
    public static final int Video_kBeautyTypeEyeScale = 3;
    public static final int Video_kBeautyTypeFaceSlim = 4;
    public static final int Video_kBeautyTypeFaceBeauty = 5;
    public static final int Video_kBeautyTypeFaceV = 6;
    public static final int Video_kBeautyTypeChin = 7;
    public static final int Video_kBeautyTypeFaceShort = 8;
    public static final int Video_kBeautyTypeNoseSlim = 9;
    public static final int Video_kBeautyTypeEyeLighten = 10;
    public static final int Video_kBeautyTypeToothWhiten = 11;
    public static final int Video_kBeautyTypeWrinkleRemove = 12;
    public static final int Video_kBeautyTypePounchRemove = 13;
    public static final int Video_kBeautyTypeSmileLinesRemove = 14;
    public static final int Video_kBeautyTypeForehead = 15;
    public static final int Video_kBeautyTypeEyeDistance = 16;
    public static final int Video_kBeautyTypeEyeAngle = 17;
    public static final int Video_kBeautyTypeMouthShape = 18;
    public static final int Video_kBeautyTypeNoseWing = 19;
    public static final int Video_kBeautyTypeNosePosition = 20;
    public static final int Video_kBeautyTypeLipsThickness = 21;
    /**
     * Beauty style has two values, 0 smooth and 1 nature.
     */
    public static final int Video_kBeautyStyleSmooth = 0;
    public static final int Video_kBeautyStyleNature = 1;
    /**
     * The three filter engines take 0 to 2; the wemeetVideoBeautyFilterEngine annotation matches
     * them by name.
     */
    public static final int Video_kBeautyFilterEngineXNN = 0;
    public static final int Video_kBeautyFilterEngineTRTC = 1;
    public static final int Video_kBeautyFilterEngineXMagic = 2;
    /**
     * Video selectors run 1 to 56 with no 0, and every value in that range is used. Declaration
     * order departs from value order twice: 20, 19 and 18 are listed in reverse, and 39 is listed
     * before 38. Entries spelled kCallFun (21 to 24) and kCallBeforePreviewDefaultCamera (56)
     * carry other prefixes but belong to the same numbering.
     */
    public static final int Video_kCallFuncPushVideo = 1;
    public static final int Video_kCallFuncSwitchVideo = 2;
    public static final int Video_kCallFuncCallIsPushVideo = 3;
    public static final int Video_kCallFuncSetFrameRotation = 4;
    public static final int Video_kCallFuncLowLightSwitch = 5;
    public static final int Video_kCallFuncLowLightIsEnable = 6;
    public static final int Video_kCallFuncLowLightIsSupport = 7;
    public static final int Video_kCallFuncVideoDenoiseSwitch = 8;
    public static final int Video_kCallFuncVideoDenoiseIsEnable = 9;
    public static final int Video_kCallFuncVideoDenoiseIsSupport = 10;
    public static final int Video_kCallFuncVideoGazeCorrectionSwitch = 11;
    public static final int Video_kCallFuncVideoGazeCorrectionIsEnable = 12;
    public static final int Video_kCallFuncVideoGazeCorrectionIsSupport = 13;
    public static final int Video_kCallFuncVideoSRSwitch = 14;
    public static final int Video_kCallFuncVideoSRIsEnable = 15;
    public static final int Video_kCallFuncVideoSRIsSupport = 16;
    public static final int Video_kCallFuncSetSpeicifiedStreamIDWithSREnabled = 17;
    public static final int Video_kCallFuncGetWatermarkId = 20;
    public static final int Video_kCallFuncGetForceCameraOnWhenJoined = 19;
    public static final int Video_kCallFuncGetDefaultCameraOn = 18;
    public static final int Video_kCallFunSetVideoShareState = 21;
    public static final int Video_kCallFunGetVideoShareState = 22;
    public static final int Video_kCallFunSetCurVideoMode = 23;
    public static final int Video_kCallFunGetCurVideoMode = 24;
    public static final int Video_kCallFuncInvokeGetUserInfoList = 25;
    public static final int Video_kCallFuncInvokeGetStreamInfoMap = 26;
    public static final int Video_kCallFuncInvokeGetStreamCount = 27;
    public static final int Video_kCallFuncInvokeSetVideoHD = 28;
    public static final int Video_kCallFuncSetVisibleStreamList = 29;
    public static final int Video_kCallFuncHandleTwoMemberViewChange = 30;
    public static final int Video_kCallFuncSetSmallViewState = 31;
    public static final int Video_kCallFuncGetSmallViewState = 32;
    public static final int Video_kCallFuncSetVideoPage = 33;
    public static final int Video_kCallFuncSetFirstPageSize = 34;
    public static final int Video_kCallFuncGetHighestPriorityUser = 35;
    public static final int Video_kCallFuncGetFirstPageUserInfoList = 36;
    public static final int Video_kCallFuncRequestUpPermission = 37;
    public static final int Video_kCallFuncSetIsHaveSpecialConfig = 39;
    public static final int Video_kCallFuncGetIsHaveSpecialConfig = 38;
    public static final int Video_kCallFuncGetIsFrameRotationUpdatable = 40;
    public static final int Video_kCallFuncEnableAutoRotate = 41;
    public static final int Video_kCallFuncGetVideoDeviceExceptionInfo = 42;
    public static final int Video_kCallFuncTryReduceResolution = 43;
    public static final int Video_kCallFuncSetVideoIconWarning = 44;
    public static final int Video_kCallFuncGetVideoExceptionInfo = 45;
    public static final int Video_kCallFuncSetVideoDeviceExceptionInfo = 46;
    public static final int Video_kCallFuncInvokeGetVisibleUserInfoList = 47;
    public static final int Video_kCallFuncInvokeGetNeedHideUserInfoList = 48;
    public static final int Video_kCallFuncInvokeIsUserVisible = 49;
    public static final int Video_kCallFuncCameraInaccessible = 50;
    public static final int Video_kCallFuncVideoCameraAccessResultToSM = 51;
    public static final int Video_kCallFuncIsAddSelfWhenVisibleListEmpty = 52;
    public static final int Video_kCallFuncSetGridCurrPage = 53;
    public static final int Video_kCallFuncSetGridMaxRowColumn = 54;
    public static final int Video_kCallFuncInvokeGetVideoHD = 55;
    public static final int Video_kCallBeforePreviewDefaultCamera = 56;
    /**
     * VideoBeauty events 0 to 17, contiguous and in declaration order.
     */
    public static final int VideoBeauty_kEventSyncFaceBeautyFilterSwitch = 0;
    public static final int VideoBeauty_kEventPendantListUpdate = 1;
    public static final int VideoBeauty_kEventResourceDownloadInfoUpdate = 2;
    public static final int VideoBeauty_kEventModelDownloadFailed = 3;
    public static final int VideoBeauty_kEventResourceDownloadFailed = 4;
    public static final int VideoBeauty_kEventOpenFBSettingWindow = 5;
    public static final int VideoBeauty_kEventPendantNeedPay = 6;
    public static final int VideoBeauty_kEventScheduleMeetingVBGSetting = 7;
    public static final int VideoBeauty_kEventPerspectiveChanged = 8;
    public static final int VideoBeauty_kEventPerspectiveTipsNeedShow = 9;
    public static final int VideoBeauty_kEventPendantInfoUpdate = 10;
    public static final int VideoBeauty_kEventShowVbkAndFbAlert = 11;
    public static final int VideoBeauty_kEventShowActivityRedeemTip = 12;
    public static final int VideoBeauty_kEventClickDisableMenuItemShowVbkAndFbAlert = 13;
    public static final int VideoBeauty_kEventShowMaterialRedeemGuide = 14;
    public static final int VideoBeauty_kEventVideoBeautyGuidePathUpdated = 15;
    public static final int VideoBeauty_kEventUpgradeVideoBeautyConfig = 16;
    public static final int VideoBeauty_kEventUpdateNewEngineStatus = 17;
    /**
     * VideoBeauty selectors cover every value from 1 to 66 exactly once, but the declarations are
     * scattered: the first listed is 28 and the last is 55. To find a free value or check for a
     * clash, sort by value rather than reading down the list; the next unused number is 67.
     * Entries prefixed kCall instead of kCallFunc are part of this numbering.
     */
    public static final int VideoBeauty_kCallFuncSyncFaceBeautyFilterSwitch = 28;
    public static final int VideoBeauty_kCallFuncBeautyFilterIsAvailable = 2;
    public static final int VideoBeauty_kCallFuncGetBeautyFilterEngineType = 1;
    public static final int VideoBeauty_kCallFuncApplyFaceBeautyXNNSettings = 7;
    public static final int VideoBeauty_kCallFuncSetBeautyStyle = 8;
    public static final int VideoBeauty_kCallFuncFaceBeautyIsSupport = 3;
    public static final int VideoBeauty_kCallFuncSetBeautyLevel = 9;
    public static final int VideoBeauty_kCallFuncFaceBeautyIsEnable = 4;
    public static final int VideoBeauty_kCallFuncGetBeautyLevel = 10;
    public static final int VideoBeauty_kCallFuncSetFaceBeautyLevel = 5;
    public static final int VideoBeauty_kCallFuncSetFilterInfo = 11;
    public static final int VideoBeauty_kCallFuncGetFaceBeautyLevel = 6;
    public static final int VideoBeauty_kCallFuncSetPendantInfo = 13;
    public static final int VideoBeauty_kCallFuncGetPendantList = 12;
    public static final int VideoBeauty_kCallFuncBeautyPause = 29;
    public static final int VideoBeauty_kCallFuncCheckBeautyValueIsDefault = 27;
    public static final int VideoBeauty_kCallFuncGetBeautyFilterDefaultValue = 25;
    public static final int VideoBeauty_kCallFuncGetFaceBeautyDefaultValue = 26;
    public static final int VideoBeauty_kCallFuncGetFilterSwitchShow = 51;
    public static final int VideoBeauty_kCallFuncGetSwitchesShow = 23;
    public static final int VideoBeauty_kCallFuncApplyDefaultBeautySetting = 30;
    public static final int VideoBeauty_kCallFuncApplyDefaultFilterSetting = 31;
    public static final int VideoBeauty_kCallFuncReportBeauty = 17;
    public static final int VideoBeauty_kCallFuncReportFilter = 18;
    public static final int VideoBeauty_kCallFuncReportPendant = 19;
    public static final int VideoBeauty_kCallFuncGetBeautyReportDesc = 20;
    public static final int VideoBeauty_kCallFuncGetFilterReportDesc = 21;
    public static final int VideoBeauty_kCallFuncGetPendantReportDesc = 22;
    public static final int VideoBeauty_kCallFuncAvatarEngineIsSupport = 48;
    public static final int VideoBeauty_kCallFuncSetActivityAvailable = 66;
    public static final int VideoBeauty_kCallFuncUpdateUpgradeStatus = 61;
    public static final int VideoBeauty_kCallFuncGetBeautyDefaultValue = 24;
    public static final int VideoBeauty_kCallFuncSetWarmupState = 65;
    public static final int VideoBeauty_kCallFuncGetPendantDownloadInfo = 36;
    public static final int VideoBeauty_kCallFuncClearBeauty = 16;
    public static final int VideoBeauty_kCallFuncGetCurWorkingBeautyInfo = 15;
    public static final int VideoBeauty_kCallFuncBeautyFilterIsWorking = 14;
    public static final int VideoBeauty_kCallFuncReloadResource = 37;
    public static final int VideoBeauty_kCallFuncApplyDefaultFaceBeautySetting = 32;
    public static final int VideoBeauty_kCallFuncClearFaceBeauty = 34;
    public static final int VideoBeauty_kCallFuncApplyDefaultPendantSetting = 33;
    public static final int VideoBeauty_kCallFuncGetLastSelectedPendantType = 53;
    public static final int VideoBeauty_kCallSetLastPendantConfigType = 38;
    public static final int VideoBeauty_kCallFuncReSetLastSelectedPendant = 54;
    public static final int VideoBeauty_kCallGetLastPendantConfigType = 39;
    public static final int VideoBeauty_kCallGetInPreviewPendantIsWaitPay = 40;
    public static final int VideoBeauty_kCallFuncSwitchPendantTab = 52;
    public static final int VideoBeauty_kCallFuncPerspectiveSwitch = 45;
    public static final int VideoBeauty_kCallFuncClearFaceFilter = 35;
    public static final int VideoBeauty_kCallTogglePendantGuideTip = 41;
    public static final int VideoBeauty_kCallTogglePendantGuidePopup = 42;
    public static final int VideoBeauty_kCallFuncEnableShowPerspectiveTips = 46;
    public static final int VideoBeauty_kCallFuncDidShowPerspectiveTips = 47;
    public static final int VideoBeauty_kCallFuncOnBeautyPendantPageVisible = 44;
    public static final int VideoBeauty_kCallFuncGetNewFaceBeautySupportInfo = 62;
    public static final int VideoBeauty_kCallRequestPendantList = 43;
    public static final int VideoBeauty_kCallFuncCheckVideoBeautyUpgraded = 64;
    public static final int VideoBeauty_kCallFuncShowVbkAndFbAlert = 49;
    public static final int VideoBeauty_kCallFuncUpgradeVideoBeautyConfig = 59;
    public static final int VideoBeauty_kCallFuncGetGuideGifPath = 58;
    public static final int VideoBeauty_kCallFuncGetBeautyUserConfigKey = 60;
    public static final int VideoBeauty_kCallFuncNeedShowGuideTips = 56;
    public static final int VideoBeauty_kCallFuncNeedShowUpgradeGuide = 57;
    public static final int VideoBeauty_kCallFuncHideGuideTips = 63;
    public static final int VideoBeauty_kCallFuncGetBeautySwitchShow = 50;
    public static final int VideoBeauty_kCallFuncClickDisableMenuItemShowVbkAndFbAlert = 55;
    /**
     * Virtual-background selectors start at 1 and have gaps: 9, 12, 13, 17, 18, 20, 22, 24 and 30
     * are unassigned, and the highest is 57. They are declared out of value order, and kCall and
     * kCallFunc prefixes mix within the one numbering.
     */
    public static final int VideoVirtualBackground_kCallFuncBackgroundBlurSwitch = 1;
    public static final int VideoVirtualBackground_kCallFuncBackgroundBlurIsEnable = 2;
    public static final int VideoVirtualBackground_kCallFuncBackgroundBlurIsSupport = 3;
    public static final int VideoVirtualBackground_kCallFuncSetVirtualBackground = 4;
    public static final int VideoVirtualBackground_kCallFuncGetVitualBackGroundList = 5;
    public static final int VideoVirtualBackground_kCallFuncGetCurrentVirtualBackground = 6;
    public static final int VideoVirtualBackground_kCallFuncVirtualBackgroundIsEnable = 7;
    public static final int VideoVirtualBackground_kCallFuncIsVbK = 8;
    public static final int VideoVirtualBackground_kCallFuncAddVirtualBackground = 10;
    public static final int VideoVirtualBackground_kCallFuncRemoveVirtualBackground = 11;
    public static final int VideoVirtualBackground_kCallFuncGetVirtualbackExpInfo = 16;
    public static final int VideoVirtualBackground_kCallFuncInit = 19;
    public static final int VideoVirtualBackground_kCallFuncChromaKeyIsEnable = 21;
    public static final int VideoVirtualBackground_kCallFuncChromaKeyAdjustStream = 23;
    public static final int VideoVirtualBackground_kCallFuncGetVirtualBackgroundMaterialLibrarySwitch = 25;
    public static final int VideoVirtualBackground_kCallFuncCleanVirtualBackground = 26;
    public static final int VideoVirtualBackground_kCallFuncCallLoad = 27;
    public static final int VideoVirtualBackground_kCallFuncSetDefaultVirtualBg = 28;
    public static final int VideoVirtualBackground_kCallFuncBackgroundIsEnableMemberShip = 39;
    public static final int VideoVirtualBackground_kCallGetInPreviewVbgIsWaitPay = 40;
    public static final int VideoVirtualBackground_kCallToggleVbgGuideTip = 41;
    public static final int VideoVirtualBackground_kCallToggleVbgGuidePopup = 42;
    public static final int VideoVirtualBackground_kCallFuncBackgroundVideoIsSupport = 38;
    public static final int VideoVirtualBackground_kCallFuncSetVirtualBgFromWebApp = 31;
    public static final int VideoVirtualBackground_kCallFuncGetMaxVBGNum = 32;
    public static final int VideoVirtualBackground_kCallFuncGetDefaultVirtualBgList = 34;
    public static final int VideoVirtualBackground_kCallFuncGetVirtualBkgSettingParams = 35;
    public static final int VideoVirtualBackground_kCallFuncGetCustomVBGNum = 44;
    public static final int VideoVirtualBackground_kCallSetVbgByLocalPath = 45;
    public static final int VideoVirtualBackground_kCallFuncRemoveVirtualBgPreview = 29;
    public static final int VideoVirtualBackground_kCallFuncGetMaxCustomVBGNum = 43;
    public static final int VideoVirtualBackground_kCallFuncBackgroundShowNewHint = 14;
    public static final int VideoVirtualBackground_kCallFuncCloseBackgroundShowNewHint = 15;
    public static final int VideoVirtualBackground_kCallGetVbgSupportStatus = 53;
    public static final int VideoVirtualBackground_kCallGetOperationVbgList = 50;
    public static final int VideoVirtualBackground_kCallGetComplementVbgList = 51;
    public static final int VideoVirtualBackground_kCallMarkDisplayedComplementVbg = 52;
    public static final int VideoVirtualBackground_kCallFuncRefreshVbgList = 46;
    /**
     * The group's only event, 0, is declared among the selectors. No selector here uses 0, so its
     * value clashes with none of them.
     */
    public static final int VideoVirtualBackground_kEventVbgNeedPay = 0;
    public static final int VideoVirtualBackground_kCallFuncCheckVirtualBackgroundIsAlreadyExist = 33;
    public static final int VideoVirtualBackground_kCallFuncOnVirtualBackgroundPageVisible = 48;
    public static final int VideoVirtualBackground_kCallFuncSetVbgInfo = 47;
    public static final int VideoVirtualBackground_kCallFuncSetBackgroundReport = 49;
    public static final int VideoVirtualBackground_kCallFuncGetVirtualBkgSettingInfo = 36;
    public static final int VideoVirtualBackground_kCallFuncScheduleMeetingVirtualBkgSettingInfo = 37;
    public static final int VideoVirtualBackground_kCallFuncBackgroundAddVbgIsEnable = 54;
    public static final int VideoVirtualBackground_kCallFuncGetDeviceSupportVbk1080P = 55;
    public static final int VideoVirtualBackground_kCallUpdatePreviewMirror = 56;
    public static final int VideoVirtualBackground_kCallGetRenderSourceId = 57;
    /**
     * Sources of a toolbar button action: 0 is none, then the three named origins take 1 to 3.
     */
    public static final int Toolbar_kButtonActionFromNone = 0;
    public static final int Toolbar_kButtonActionFromRooms = 1;
    public static final int Toolbar_kButtonActionFromController = 2;
    public static final int Toolbar_kButtonActionFromCSAPI = 3;
}
