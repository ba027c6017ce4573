/*
 * Defines small int codes for the record view layer, each group headed by an empty
 * SOURCE-retention annotation that names it and is discarded at compile time. Because nothing
 * checks these ints at run time, the code reading them is the only check. The groups number
 * independently and reuse 0, 1 and 2 freely, so a value means something only together with the
 * group it came from.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.record;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewModelDefine {
    /**
     * 0=本地录制  1=云录制
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordOperateRecordType {}
    public static final int RecordOperate_kLocal = 0;
    public static final int RecordOperate_kCloud = 1;
    /**
     * -1 lies outside the 0 and 1 named in the comment above, so it can never be mistaken for
     * local or cloud.
     */
    public static final int RecordOperate_kNone = -1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordOperateRecordStateType {}
    public static final int RecordOperate_kRecordStateStopped = 0;
    public static final int RecordOperate_kRecordStateStarting = 1;
    public static final int RecordOperate_kRecordStateRunning = 2;
    public static final int RecordOperate_kRecordStatePaused = 3;
    public static final int RecordOperate_kRecordStateRestarting = 4;
    /**
     * The none state is -1 here too, so it stays apart from the stopped state at 0.
     */
    public static final int RecordOperate_kRecordStateNone = -1;


    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordNotificationRecordNotificationPosition {}
    public static final int RecordNotification_kInMeetingRightTop = 0;
    public static final int RecordNotification_kScreenRightTop = 1;
    public static final int RecordNotification_kPositionNone = -1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordMenuTitleType {}
    /**
     * Unlike the groups above, this group's none value is 0, not -1, so zero here means
     * RecordMenu_kNone rather than a first real entry.
     */
    public static final int RecordMenu_kNone = 0;
    public static final int RecordMenu_kRecordPermission = 1;
    public static final int RecordMenu_kRecordSetting = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordMenuMenuType {}
    public static final int RecordMenu_kMenu = 0;
    public static final int RecordMenu_kTopSubMenu = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordMenuMenuItem {}
    public static final int RecordMenu_kmenuItemtitle = 0;
    public static final int RecordMenu_kMenuItemStartLocalRecord = 1;
    public static final int RecordMenu_kMenuItemStartCloudRecord = 2;
    public static final int RecordMenu_kMenuItemPauseRecord = 3;
    public static final int RecordMenu_kMenuItemResumeRecord = 4;
    public static final int RecordMenu_kMenuItemStopRecord = 5;
    public static final int RecordMenu_kMenuItemOnlyHostRecord = 6;
    public static final int RecordMenu_kMenuItemAllowAllRecord = 7;
    public static final int RecordMenu_kMenuItemAllowSomeoneRecord = 8;
    public static final int RecordMenu_kMenuItemCloudVoiceToText = 9;
    public static final int RecordMenu_kMenuItemCloudRecordSettings = 10;
    public static final int RecordMenu_kMenuItemTranscription = 11;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordMenuAction {}

    /**
     * Values are Click 0, Close 1, Back 2, InfoLink 3 and InitMenu 4, even though Back is declared
     * before Close.
     */
    public static final int RecordMenu_kMenuItemClick = 0;
    public static final int RecordMenu_kActionBack = 2;
    public static final int RecordMenu_kActionClose = 1;
    public static final int RecordMenu_kActionClickInfoLink = 3;
    public static final int RecordMenu_kActionInitMenu = 4;



    /**
     * 0-隐藏，1-开始录制按钮，2-暂停录制按钮，3-结束录制按钮
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordStatusBarButtonType {}
    /**
     * The four values follow the comment above: 0 hidden, 1 start, 2 pause, 3 stop.
     */
    public static final int RecordStatusBar_kButtonTypeHidden = 0;
    public static final int RecordStatusBar_kButtonTypeStart = 1;
    public static final int RecordStatusBar_kButtonTypePause = 2;
    public static final int RecordStatusBar_kButtonTypeStop = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordStatusBarRecordIconType {}
    public static final int RecordStatusBar_kIconTypeStopped = 0;
    public static final int RecordStatusBar_kIconTypePaused = 1;
    public static final int RecordStatusBar_kIconTypeStarting = 2;
    public static final int RecordStatusBar_kIconTypeCloudRecording = 3;
    public static final int RecordStatusBar_kIconTypeLocalRecording = 4;
    public static final int RecordStatusBar_kIconTypeCloudStarting = 4;
    public static final int RecordStatusBar_kIconTypeCloudRestarting = 5;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordStatusBarTopBarIconType {}

    /**
     * Top-bar icon values restart at 0 and overlap the record icon values above, so only the group
     * annotation tells the two apart.
     */
    public static final int RecordStatusBar_kIconTypeCloudNomal = 0;
    public static final int RecordStatusBar_kIconTypeLocalNomal = 1;
    public static final int RecordStatusBar_kIconTypeCloudPause = 2;
    public static final int RecordStatusBar_kIconTypeLocalPause = 3;


    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordStatusBarBarType {}
    public static final int RecordStatusBar_kInWindow = 0;
    public static final int RecordStatusBar_kScreenShareToolBar = 1;
    public static final int RecordStatusBar_kScreenShareBangBar = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordSwitchMenuMenuItem {}
    public static final int RecordSwitchMenu_kMenuItemCloudRecord = 0;
    public static final int RecordSwitchMenu_kMenuItemLocateRecord = 1;
    public static final int RecordSwitchMenu_kMenuItemTranscription = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordSwitchMenuAction {}
    /**
     * This menu declares a single action, with the same value 0 as RecordMenu_kMenuItemClick.
     */
    public static final int RecordSwitchMenu_kMenuItemClick = 0;


    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCloudRecordCloudRecordUiState {}
    public static final int CloudRecord_kLoading = 0;
    public static final int CloudRecord_kFailed = 1;
    public static final int CloudRecord_kSuccessfully = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCloudRecordShareSettingPasswordMode {}
    public static final int CloudRecordShareSetting_kPasswordModeVisible = 0;
    public static final int CloudRecordShareSetting_kPasswordModeMask = 1;
    /**
     * Count equals the number of modes before it, 2 for Visible 0 and Mask 1; it stays one past
     * the last mode only if new modes go before it and it is raised.
     */
    public static final int CloudRecordShareSetting_kPasswordModeCount = 2;


    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordMainButtonButtonType {}
    public static final int RecordMainButton_kButtonTypeHidden = 0;
    /**
     * Resume is 2 and is declared before Start at 1; where the status bar uses 2 for pause, this
     * button uses 2 for resume.
     */
    public static final int RecordMainButton_kButtonTypeResume = 2;
    public static final int RecordMainButton_kButtonTypeStart = 1;
    public static final int RecordMainButton_kButtonTypeStop = 3;



    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAllowRecordType {}

    /**
     * Written in hex, these take the plain values 0, 1 and 2.
     */
    public static final int kAllowRecordOnlyHostType = 0x00;
    public static final int kLocalRecordAllMemberType = 0x01;
    public static final int kLocalRecordPartMemberType = 0x02;


}
