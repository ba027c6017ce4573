/*
 * Defines integer codes for desktop UI actions and items: touch-bar and app-menu actions, desktop
 * tip request types, account scopes, modes and styles, and tray menu types, item kinds and item
 * IDs. Each IntDef, kept only in source, names the constants an annotated int may hold so lint can
 * flag other values, and the constants below supply the numbers. The tip mode constants New and
 * History are listed in both the business-type and mode annotations. The class holds only
 * constants, with no state or call order.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.misc.platform;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds no instance state; every member is a static int constant or a source-retained annotation
 * type.
 */
public class ViewModelDefine {
    /**
     * Touch-bar actions are 0 to 2 and start at 0, whereas the app-menu actions below start at 1.
     */
    @IntDef({
            AppTouchBar_kActionScheduleMeeting,
            AppTouchBar_kActionStartScreenShare,
            AppTouchBar_kActionStopScreenShare,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAppTouchBarAction {
    }


    /**
     * 系统菜单事件
     */
    @IntDef({
            // App-menu actions run from 1 to 11 with no gaps; 0 is unassigned, so lint reports a
            // literal 0 passed where this annotation applies.
            AppMenu_kActionFeedback,
            AppMenu_kActionUnloadAudioPlugin,
            AppMenu_kActionIfShowTugecao,
            AppMenu_kActionActivateRemoteControlWindow,
            AppMenu_kActionOpenDebugSetting,
            AppMenu_kActionStopScreenShare,
            AppMenu_kActionShowScreenShareToolBar,
            AppMenu_kActionShowHome,
            AppMenu_kActionShowInmeeting,
            AppMenu_kActionClickWndMenuItem,
            AppMenu_kActionOpenAudioDriverWindow,

    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAppMenuAction {
    }


    /**
     * 桌面吐司事件
     */
    @IntDef({
            // Tip request types are 1 to 3; this annotation accepts only these three constants,
            // whose names differ from the tip style constants.
            DesktopTips_kTipsTypeCommon,
            DesktopTips_kTipsPremeeting,
            DesktopTips_kTipsReminderMeeting,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDesktopTipsTipsRequestType {
    }


    /**
     * This annotation accepts 1 and 2 only; DesktopTips_kSelfAccount (0) is declared beside them
     * but is not listed here.
     */
    @IntDef({
            DesktopTips_kCrossAccount,
            DesktopTips_kAllAccount,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDesktopTipsCrossAccountTipsType {
    }


    /**
     * Business type reuses the mode constants New (1) and History (2) and leaves out UnKnown (0),
     * which the mode annotation below allows.
     */
    @IntDef({
            DesktopTips_kTipsModeNew,
            DesktopTips_kTipsModeHistory,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDesktopTipsTipsBusinessType {
    }


    /**
     * The accepted style values are 1, 2, 3 and 5; 4 is not among them.
     */
    @IntDef({
            DesktopTips_kTipsTypeRing,
            DesktopTips_kTipsTypeImage,
            DesktopTips_kTipsTypeImageText,
            DesktopTips_kTipsTypeText,
            DesktopTips_kTipsTypeNewBusiness,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDesktopTipsTipsType {
    }

    /**
     * The mode annotation adds UnKnown (0) to New and History, so an unset mode passes lint here
     * but not under the business-type annotation.
     */
    @IntDef({
            DesktopTips_kTipsModeUnKnown,
            DesktopTips_kTipsModeNew,
            DesktopTips_kTipsModeHistory,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDesktopTipsTipsMode {
    }

    /**
     * 托盘事件
     */
    @IntDef({
            // Tray menu types run from 0 to 3, starting at 0, while the item kinds and item IDs
            // below start at 1.
            TrayMenu_kMenuTypeUnLogin,
            TrayMenu_kMenuTypeLogin,
            TrayMenu_kMenuTypeHost,
            TrayMenu_kMenuTypeMember,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetTrayMenuMenuType {}

    /**
     * Item kinds are 1 and 2, so an int left at its default 0 is neither kind.
     */
    @IntDef({
            TrayMenu_kMenuItemTypeSplit,
            TrayMenu_kMenuItemTypeContent,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetTrayMenuMenuItemType {}

    /**
     * Tray item IDs run from 1 to 14 with no gaps, in declaration order.
     */
    @IntDef({
            TrayMenu_kMenuItemIdJoinMeeting,
            TrayMenu_kMenuItemIdElvoRia,
            TrayMenu_kMenuItemIdScheduleMeeting,
            TrayMenu_kMenuItemIdScreenShare,
            TrayMenu_kMenuItemIdBeldaLio,
            TrayMenu_kMenuItemIdLeaveMeeting,
            TrayMenu_kMenuItemIdDissolveMeeting,
            TrayMenu_kMenuItemIdOpenWemeet,
            TrayMenu_kMenuItemIdMessageCenter,
            TrayMenu_kMenuItemIdUpdate,
            TrayMenu_kMenuItemIdQuit,
            TrayMenu_kMenuItemIdAudioOn,
            TrayMenu_kMenuItemIdAudioDown,
            TrayMenu_kMenuItemIdAudioConnect,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetTrayMenuMenuItemId {}







    // AppTouchBar

    // kAction_ScheduleMeeting
    public static final int AppTouchBar_kActionScheduleMeeting = 0;

    // kAction_StartScreenShare
    public static final int AppTouchBar_kActionStartScreenShare = 1;

    // kAction_StopScreenShare
    public static final int AppTouchBar_kActionStopScreenShare = 2;



// AppMenu
    /*
     * type: string
     */
    public static final int AppMenu_kActionFeedback = 1;

    /*
     * type: void
     */
    public static final int AppMenu_kActionUnloadAudioPlugin = 2;

    /*
     * type: void
     */
    public static final int AppMenu_kActionIfShowTugecao = 3;

    /*
     * type: void
     */
    public static final int AppMenu_kActionActivateRemoteControlWindow = 4;

    /*
     * type: void
     */
    public static final int AppMenu_kActionOpenDebugSetting = 5;

    /*
     * type: void
     */
    public static final int AppMenu_kActionStopScreenShare = 6;

    /*
     * type: void
     */
    public static final int AppMenu_kActionShowScreenShareToolBar = 7;

    /*
     * type: void
     */
    public static final int AppMenu_kActionShowHome = 8;

    /*
     * type: void
     */
    public static final int AppMenu_kActionShowInmeeting = 9;

    /*
     * type: void
     */
    public static final int AppMenu_kActionClickWndMenuItem = 10;

    /*
     * type: void
     */
    public static final int AppMenu_kActionOpenAudioDriverWindow = 11;

// DesktopTips

    /**
     * 自己主持会议
     */
    public static final int DesktopTips_kSelfAccount = 0;
    /**
     * 跨账户已绑定
     */
    public static final int DesktopTips_kCrossAccount = 1;
    /**
     * 跨账户未绑定
     */
    public static final int DesktopTips_kAllAccount = 2;


    /**
     * 未定类型
     */
    public static final int DesktopTips_kTipsModeUnKnown = 0;
    /**
     * 新业务
     */
    public static final int DesktopTips_kTipsModeNew = 1;
    /**
     * 老业务
     */
    public static final int DesktopTips_kTipsModeHistory = 2;


    /**
     * 通用提醒
     */
    public static final int DesktopTips_kTipsTypeCommon = 1;
    /**
     * 会前提醒请求
     */
    public static final int DesktopTips_kTipsPremeeting = 2;
    /**
     * 会议提醒请求
     */
    public static final int DesktopTips_kTipsReminderMeeting = 3;


    /**
     * 入会前提醒
     */
    public static final int DesktopTips_kTipsTypePremeeting = 2;
    /**
     * 跨账户登录
     */
    public static final int DesktopTips_kTipsTypeCrossAccount = 3;
    /**
     * 录制完成
     */
    public static final int DesktopTips_kTipsTypeRecordComplete = 4;

    /**
     * 色环样式
     */
    public static final int DesktopTips_kTipsTypeRing = 1;
    /**
     * 图片样式
     */
    public static final int DesktopTips_kTipsTypeImage = 1;
    /**
     * 图片文字样式
     */
    public static final int DesktopTips_kTipsTypeImageText = 2;
    /**
     * 文字样式
     */
    public static final int DesktopTips_kTipsTypeText = 3;
    /**
     * 新快捷业务的通用样式
     */
    public static final int DesktopTips_kTipsTypeNewBusiness = 5;

// TrayMenu

    public static final int TrayMenu_kMenuTypeUnLogin = 0;
    public static final int TrayMenu_kMenuTypeLogin = 1;
    public static final int TrayMenu_kMenuTypeHost = 2;
    public static final int TrayMenu_kMenuTypeMember = 3;


    public static final int TrayMenu_kMenuItemTypeSplit = 1;
    public static final int TrayMenu_kMenuItemTypeContent = 2;

    /**
     * Item IDs are a separate space from the menu type values above; ID 1 and menu type Login both
     * equal 1.
     */
    public static final int TrayMenu_kMenuItemIdJoinMeeting = 1;                //加入会议
    public static final int TrayMenu_kMenuItemIdElvoRia = 2;               //快速会议
    public static final int TrayMenu_kMenuItemIdScheduleMeeting = 3;            //预定会议
    public static final int TrayMenu_kMenuItemIdScreenShare = 4;                //共享屏幕
    public static final int TrayMenu_kMenuItemIdBeldaLio = 5;                //快速录制
    public static final int TrayMenu_kMenuItemIdLeaveMeeting = 6;               //离开会议
    public static final int TrayMenu_kMenuItemIdDissolveMeeting = 7;            //结束会议
    public static final int TrayMenu_kMenuItemIdOpenWemeet = 8;                 //打开主面板
    public static final int TrayMenu_kMenuItemIdMessageCenter = 9;              //消息中心
    public static final int TrayMenu_kMenuItemIdUpdate = 10;                     //更新
    public static final int TrayMenu_kMenuItemIdQuit = 11;                       //退出
    public static final int TrayMenu_kMenuItemIdAudioOn = 12;                    //开麦
    public static final int TrayMenu_kMenuItemIdAudioDown = 13;                  //静音
    /**
     * This is the highest item ID; a new item taking 15 would also have to be added to the item ID
     * annotation to pass lint.
     */
    public static final int TrayMenu_kMenuItemIdAudioConnect = 14;               //连接音频
}
