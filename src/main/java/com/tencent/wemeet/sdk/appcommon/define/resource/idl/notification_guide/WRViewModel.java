/*
 * Constants for the notificationGuide view model: six String keys declared beside the kMapUiData
 * id, plus three action ids. The lowercase n in the prefix appears in both the identifiers and the
 * key values, so lookups must match that case.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.notification_guide;

public class WRViewModel {

    /**
     * Key values equal the constant name minus Prop_ and the underscore after notificationGuide.
     */
    public static final String Prop_notificationGuide_UiDataFields_kStringTitle = "notificationGuideUiDataFields_kStringTitle";
    public static final String Prop_notificationGuide_UiDataFields_kStringLeftBtn = "notificationGuideUiDataFields_kStringLeftBtn";
    public static final String Prop_notificationGuide_UiDataFields_kStringRightBtn = "notificationGuideUiDataFields_kStringRightBtn";
    public static final String Prop_notificationGuide_UiDataFields_kStringImagePath = "notificationGuideUiDataFields_kStringImagePath";
    public static final String Prop_notificationGuide_UiDataFields_kStringSceneType = "notificationGuideUiDataFields_kStringSceneType";
    public static final String Prop_notificationGuide_UiDataFields_kBooleanImagePathEmpty = "notificationGuideUiDataFields_kBooleanImagePathEmpty";
    public static final int Prop_notificationGuide_kMapUiData = 144217;

    /**
     * Action ids are plain ints; 999361, 162706 and 329780 are distinct within this class.
     */
    public static final int Action_notificationGuide_kOpenClick = 999361;

    public static final int Action_notificationGuide_kThinkClick = 162706;

    public static final int Action_notificationGuide_kStringSetCurrenPage = 329780;

}
