/*
 * Defines integer codes for caption menu items, toolbox title types and menu types, plus
 * source-only IntDef annotations so that lint can check int parameters meant to carry these codes.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.caption;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotations have SOURCE retention, so they are checked only at build time and are not kept
 * in the class file.
 */
public class ViewModelDefine {


    //CaptionMenu_kMenuItem
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(open = true, value = {
            CaptionMenu_kMenuItemTitle
    })
    public @interface wemeetCaptionMenuMenuItem {

    }

    //CaptionMenu_kMenuType
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(open = true, value = {
            CaptionMenu_kNone,
            CaptionMenu_kToolBoxMenu,
            CaptionMenu_kScreenShareMenu
    })
    public @interface wemeetCaptionMenuMenuType {

    }

    //ToolBoxMenuTitle
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(open = true, value = {
            CaptionMenu_kCaptionSourceSetting,
            CaptionMenu_kCaptionTranslateSetting,
            CaptionMenu_kMenuAboveCaption
    })
    public @interface wemeetCaptionMenuTitleType {

    }

    //menu item
    public static final int CaptionMenu_kMenuItemTitle = 0;
    /**
     * Only the title code is listed in wemeetCaptionMenuMenuItem; because that IntDef is open,
     * lint still accepts codes from 1 upward.
     */
    public static final int CaptionMenu_kMenuItemOpenCaption = 1;
    public static final int CaptionMenu_kMenuItemCloseCaption = 2;
    public static final int CaptionMenu_kMenuItemSourceSetting = 3;
    public static final int CaptionMenu_kMenuItemSourceChinese = 4;
    public static final int CaptionMenu_kMenuItemSourceEnglish = 5;
    public static final int CaptionMenu_kMenuItemTranslateSetting = 6;
    public static final int CaptionMenu_kMenuItemTranslateNone = 7;
    public static final int CaptionMenu_kMenuItemTranslateChinese = 8;
    public static final int CaptionMenu_kMenuItemTranslateEnglish = 9;
    public static final int CaptionMenu_kMenuItemShowBoth = 10;
    public static final int CaptionMenu_kMenuItemOpenTranscription = 11;
    public static final int CaptionMenu_kMenuItemRequestOpenTranscription = 12;
    public static final int CaptionMenu_kMenuItemCloseTranscription = 13;
    /**
     * Item codes run from 0 to 14 with no gaps.
     */
    public static final int CaptionMenu_kMenuItemOpenAllTranscription = 14;


    //ToolBoxTitleType
    public static final int CaptionMenu_kCaptionSourceSetting = 1;
    public static final int CaptionMenu_kCaptionTranslateSetting = 2;
    /**
     * Shares the value 2 with CaptionMenu_kCaptionTranslateSetting, so a switch cannot use both as
     * separate case labels.
     */
    public static final int CaptionMenu_kMenuAboveCaption = 2;


    //MenuType
    public static final int CaptionMenu_kNone = 0;
    /**
     * Equals CaptionMenu_kNone (0), so a comparison against either constant matches the same int.
     */
    public static final int CaptionMenu_kToolBoxMenu = 0;
    public static final int CaptionMenu_kScreenShareMenu = 1;

}
