/*
 * Defines ids and map keys for desktop tips: a window-position property map, a window-size action
 * map, a UI-data property map and several plain action ids. Each String key's value is its
 * constant name with the Prop_ or Action_ prefix dropped and the underscore after DesktopTips
 * removed, so the segment before Fields names the map it belongs to. The keys for the UI-data map
 * are declared apart from that map's id, after the action ids, so look for them at the end of the
 * class.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.desktop_tips;

public class WRViewModel {

    //SetWindowPositionCall
    public static final int Prop_DesktopTips_kMapWindowPosition = 825405;
    /**
     * Four integer keys give the window's left, right, top and bottom edges for the position map
     * above.
     */
    public static final String Prop_DesktopTips_WindowPositionFields_kIntegerWindowPositionLeft = "DesktopTipsWindowPositionFields_kIntegerWindowPositionLeft";
    public static final String Prop_DesktopTips_WindowPositionFields_kIntegerWindowPositionRight = "DesktopTipsWindowPositionFields_kIntegerWindowPositionRight";
    public static final String Prop_DesktopTips_WindowPositionFields_kIntegerWindowPositionTop = "DesktopTipsWindowPositionFields_kIntegerWindowPositionTop";
    public static final String Prop_DesktopTips_WindowPositionFields_kIntegerWindowPositionBottom = "DesktopTipsWindowPositionFields_kIntegerWindowPositionBottom";

    public static final int Action_DesktopTips_kUpdateUI = 110852;
    public static final int Action_DesktopTips_kRemoveTips = 174063;
    public static final int Action_DesktopTips_kClose = 783003;
    /**
     * Window-size action map. Nine integer keys follow it: tips width and height, cursor x and y,
     * four work-area edges, and a screen resolution height, with no matching resolution width key.
     */
    public static final int Action_DesktopTips_kMapWindowSize = 890517;
    public static final String Action_DesktopTips_WindowSizeFields_kIntegerWindowSizeTipsWidth = "DesktopTipsWindowSizeFields_kIntegerWindowSizeTipsWidth";
    public static final String Action_DesktopTips_WindowSizeFields_kIntegerWindowSizeTipsHeight = "DesktopTipsWindowSizeFields_kIntegerWindowSizeTipsHeight";
    public static final String Action_DesktopTips_WindowSizeFields_kIntegerWindowSizeCursorX = "DesktopTipsWindowSizeFields_kIntegerWindowSizeCursorX";
    public static final String Action_DesktopTips_WindowSizeFields_kIntegerWindowSizeCursorY = "DesktopTipsWindowSizeFields_kIntegerWindowSizeCursorY";
    public static final String Action_DesktopTips_WindowSizeFields_kIntegerWindowSizeWorkareaLeft = "DesktopTipsWindowSizeFields_kIntegerWindowSizeWorkareaLeft";
    public static final String Action_DesktopTips_WindowSizeFields_kIntegerWindowSizeWorkareaTop = "DesktopTipsWindowSizeFields_kIntegerWindowSizeWorkareaTop";
    public static final String Action_DesktopTips_WindowSizeFields_kIntegerWindowSizeWorkareaRight = "DesktopTipsWindowSizeFields_kIntegerWindowSizeWorkareaRight";
    public static final String Action_DesktopTips_WindowSizeFields_kIntegerWindowSizeWorkareaBottom = "DesktopTipsWindowSizeFields_kIntegerWindowSizeWorkareaBottom";
    public static final String Action_DesktopTips_WindowSizeFields_kIntegerWindowSizeScreenResolutionHeight = "DesktopTipsWindowSizeFields_kIntegerWindowSizeScreenResolutionHeight";
    /**
     * Id of the UI-data property map; its keys are the UIDataFields block further down rather than
     * the lines that follow.
     */
    public static final int Prop_DesktopTips_kMapUIData = 539106;

    /**
     * Page-moving actions; the UI-data map holds NextPageEnable and PrePageEnable booleans and a
     * PageText string under the same page wording.
     */
    public static final int Action_DesktopTips_kNextPage = 212784;

    public static final int Action_DesktopTips_kPrevPage = 437608;

    public static final int Action_DesktopTips_kTemporarilyNotEntering = 236498;

    /**
     * This Boolean-tagged action shares the checkbox wording of the UI-data map's CheckboxVisible
     * and CheckboxText keys.
     */
    public static final int Action_DesktopTips_kBooleanCheckStateChanged = 599355;

    //鼠标是否在Tips里面
    public static final int Action_DesktopTips_kBooleanMouseInside = 292504;

    // 点击window窗口顶层的关闭按钮
    public static final int Action_DesktopTips_kTopClose = 331817;

    // KWeb的sheme窗口
    public static final int Action_DesktopTips_kWebViewScheme = 497927;


    /**
     * First of the UI-data keys, whose values all begin with DesktopTipsUIDataFields_; the
     * Integer-tagged ones are this data type and, further down, the business type.
     */
    public static final String Prop_DesktopTips_UIDataFields_kIntegerUIDataType = "DesktopTipsUIDataFields_kIntegerUIDataType";
    public static final String Prop_DesktopTips_UIDataFields_kStringUIDataTopTitle = "DesktopTipsUIDataFields_kStringUIDataTopTitle";
    public static final String Prop_DesktopTips_UIDataFields_kStringUIDataImagePath = "DesktopTipsUIDataFields_kStringUIDataImagePath";
    public static final String Prop_DesktopTips_UIDataFields_kStringUIDataSubTitle = "DesktopTipsUIDataFields_kStringUIDataSubTitle";
    /**
     * There are two keys for extras arrays, one under CommonSummary and one under Summary, each
     * String-tagged with a distinct value.
     */
    public static final String Prop_DesktopTips_UIDataFields_kStringUIDataCommonSummaryExtrasArray = "DesktopTipsUIDataFields_kStringUIDataCommonSummaryExtrasArray";
    public static final String Prop_DesktopTips_UIDataFields_kBooleanUIDataWndIsFixed = "DesktopTipsUIDataFields_kBooleanUIDataWndIsFixed";
    public static final String Prop_DesktopTips_UIDataFields_kBooleanUIDataOriginalSize = "DesktopTipsUIDataFields_kBooleanUIDataOriginalSize";
    public static final String Prop_DesktopTips_UIDataFields_kStringUIDataPageText = "DesktopTipsUIDataFields_kStringUIDataPageText";
    public static final String Prop_DesktopTips_UIDataFields_kStringUIDataSummaryExtrasArray = "DesktopTipsUIDataFields_kStringUIDataSummaryExtrasArray";
    public static final String Prop_DesktopTips_UIDataFields_kBooleanUIDataCheckboxVisible = "DesktopTipsUIDataFields_kBooleanUIDataCheckboxVisible";
    public static final String Prop_DesktopTips_UIDataFields_kStringUIDataTitle = "DesktopTipsUIDataFields_kStringUIDataTitle";
    public static final String Prop_DesktopTips_UIDataFields_kStringUIDataCheckboxText = "DesktopTipsUIDataFields_kStringUIDataCheckboxText";
    /**
     * A title icon has both a path key and a URL key, each a separate String field.
     */
    public static final String Prop_DesktopTips_UIDataFields_kStringUIDataTitleIconPath = "DesktopTipsUIDataFields_kStringUIDataTitleIconPath";
    public static final String Prop_DesktopTips_UIDataFields_kStringUIDataTitleIconUrl = "DesktopTipsUIDataFields_kStringUIDataTitleIconUrl";
    public static final String Prop_DesktopTips_UIDataFields_kStringUIDataLeftButtonText = "DesktopTipsUIDataFields_kStringUIDataLeftButtonText";
    public static final String Prop_DesktopTips_UIDataFields_kStringUIDataButtonText = "DesktopTipsUIDataFields_kStringUIDataButtonText";
    public static final String Prop_DesktopTips_UIDataFields_kStringUIDataSummary = "DesktopTipsUIDataFields_kStringUIDataSummary";
    public static final String Prop_DesktopTips_UIDataFields_kBooleanUIDataPagebarVisible = "DesktopTipsUIDataFields_kBooleanUIDataPagebarVisible";
    public static final String Prop_DesktopTips_UIDataFields_kBooleanUIDataNextPageEnable = "DesktopTipsUIDataFields_kBooleanUIDataNextPageEnable";
    public static final String Prop_DesktopTips_UIDataFields_kBooleanUIDataPrePageEnable = "DesktopTipsUIDataFields_kBooleanUIDataPrePageEnable";
    public static final String Prop_DesktopTips_UIDataFields_kIntegerUIDataBusinessType = "DesktopTipsUIDataFields_kIntegerUIDataBusinessType";
    /**
     * The last three keys hold summary subject, host and time strings, kept apart from the single
     * Summary key above.
     */
    public static final String Prop_DesktopTips_UIDataFields_kStringUIDataSummarySubject = "DesktopTipsUIDataFields_kStringUIDataSummarySubject";
    public static final String Prop_DesktopTips_UIDataFields_kStringUIDataSummaryHost = "DesktopTipsUIDataFields_kStringUIDataSummaryHost";
    public static final String Prop_DesktopTips_UIDataFields_kStringUIDataSummaryTime = "DesktopTipsUIDataFields_kStringUIDataSummaryTime";

}
