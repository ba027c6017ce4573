/*
 * Constants for the NotificationSetting view model: int ids for properties and two actions, and
 * String keys grouped above the kMapUiData and kMapUpdateImageSize ids. Every member is a
 * compile-time constant, so javac copies the values into calling classes, and those classes must
 * be recompiled after any value here changes. The class holds no state and no methods.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.notificaiton_setting;

public class WRViewModel {

    /**
     * Six keys sit above kMapUiData; each value drops Prop_ and the underscore after
     * NotificationSetting from the constant name, e.g.
     * Prop_NotificationSetting_UiDataFields_kIntegerType gives
     * "NotificationSettingUiDataFields_kIntegerType".
     */
    public static final String Prop_NotificationSetting_UiDataFields_kBooleanIsGif = "NotificationSettingUiDataFields_kBooleanIsGif";
    public static final String Prop_NotificationSetting_UiDataFields_kBooleanIsCountdown = "NotificationSettingUiDataFields_kBooleanIsCountdown";
    public static final String Prop_NotificationSetting_UiDataFields_kIntegerCountdownTime = "NotificationSettingUiDataFields_kIntegerCountdownTime";
    public static final String Prop_NotificationSetting_UiDataFields_kIntegerButtonLocation = "NotificationSettingUiDataFields_kIntegerButtonLocation";
    public static final String Prop_NotificationSetting_UiDataFields_kIntegerType = "NotificationSettingUiDataFields_kIntegerType";
    public static final String Prop_NotificationSetting_UiDataFields_kStringImagePath = "NotificationSettingUiDataFields_kStringImagePath";
    public static final int Prop_NotificationSetting_kMapUiData = 157155;

    public static final int Prop_NotificationSetting_kMapCLoseNotificationSettingAlert = 1079676;

    public static final int Prop_NotificationSetting_kBooleanOpenSystemNotificationSetting = 153095;

    /**
     * Width and height keys, declared directly above the kMapUpdateImageSize id.
     */
    public static final String Prop_NotificationSetting_UpdateImageSizeFields_kIntegerImageSizeWidth = "NotificationSettingUpdateImageSizeFields_kIntegerImageSizeWidth";
    public static final String Prop_NotificationSetting_UpdateImageSizeFields_kIntegerImageSizeHeight = "NotificationSettingUpdateImageSizeFields_kIntegerImageSizeHeight";
    public static final int Prop_NotificationSetting_kMapUpdateImageSize = 164789;

    public static final int Prop_NotificationSetting_kIntegerCountDownTimeRemaining = 643318;

    /**
     * The action ids and the property ids are drawn from one set of int values, and no two values
     * in this class are equal.
     */
    public static final int Action_NotificationSetting_kClickCloseButton = 910502;

    public static final int Action_NotificationSetting_kClickGoSetting = 1005294;

}
