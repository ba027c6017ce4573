/*
 * Defines watermark identifiers. Two int constants name an update-info action and a boolean
 * highlight property. The string constants are field keys for entries in the update-info action's
 * map value. Each key's kBoolean, kString or kInteger tag states the value type expected under it.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.watermark;

public class WRViewModel {

    /**
     * The kMap tag marks this action as map-valued; its field keys are the string constants below,
     * not further int identifiers.
     */
    public static final int Action_WaterMark_kMapOnUpdateWatermarkInfo = 753778;
    /**
     * Shares the ShouldHighLight name with a map key below, but it is a separate int property, not
     * that string key.
     */
    public static final int Prop_WaterMark_kBooleanShouldHighLight = 120423;

    /**
     * Each key value is its constant name with the Action_ prefix and the underscore after
     * WaterMark removed. For example,
     * Action_WaterMark_OnUpdateWatermarkInfoFields_kStringFromWhere becomes
     * WaterMarkOnUpdateWatermarkInfoFields_kStringFromWhere. Keep this pattern when adding keys.
     */
    public static final String Action_WaterMark_OnUpdateWatermarkInfoFields_kStringFromWhere
            = "WaterMarkOnUpdateWatermarkInfoFields_kStringFromWhere";
    public static final String Action_WaterMark_OnUpdateWatermarkInfoFields_kStringFromPort
            = "WaterMarkOnUpdateWatermarkInfoFields_kStringFromPort";
    public static final String Action_WaterMark_OnUpdateWatermarkInfoFields_kBooleanIsOpenWatermark
            = "WaterMarkOnUpdateWatermarkInfoFields_kBooleanIsOpenWatermark";
    public static final String Action_WaterMark_OnUpdateWatermarkInfoFields_kBooleanIsOpenAudioWatermark =
            "WaterMarkOnUpdateWatermarkInfoFields_kBooleanIsOpenAudioWatermark";
    public static final String Action_WaterMark_OnUpdateWatermarkInfoFields_kBooleanIsScreenshotState =
            "WaterMarkOnUpdateWatermarkInfoFields_kBooleanIsScreenshotState";
    public static final String Action_WaterMark_OnUpdateWatermarkInfoFields_kBooleanShouldHighLight =
            "WaterMarkOnUpdateWatermarkInfoFields_kBooleanShouldHighLight";
    public static final String Action_WaterMark_OnUpdateWatermarkInfoFields_kIntegerWatermarkType =
            "WaterMarkOnUpdateWatermarkInfoFields_kIntegerWatermarkType";
    public static final String Action_WaterMark_OnUpdateWatermarkInfoFields_kIntegerOnlyReportSense =
            "WaterMarkOnUpdateWatermarkInfoFields_kIntegerOnlyReportSense";
    public static final String Action_WaterMark_OnUpdateWatermarkInfoFields_kBooleanWatermarkInfoLock =
            "WaterMarkOnUpdateWatermarkInfoFields_kBooleanWatermarkInfoLock";
}
