/*
 * Defines the identifiers of the MeetingResourceHint view model: int IDs for properties and
 * actions, and String keys for entries inside its map-valued properties. Each group of keys shares
 * a Fields name with its map, for example ResourceHintFields with kMapResourceHint and
 * PositionFields with kMapPosition. The keys cover animation geometry, hint layout and styling, a
 * ResourcePstnHint variant, window position and size, corner radii and bind info. As these are
 * constant fields, other classes keep the values they were built with, so a changed value means
 * rebuilding those classes too.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.inmeeting_resource_hint;

/** MeetingResourceHint View model */
public class WRViewModel {
    // in meeting hint
    static public final int Prop_MeetingResourceHint_kMapAnimationHint = 479525;
    /**
     * First of six AnimationHintFields keys for kMapAnimationHint: a colour string, then the
     * highlight radius, the target rect's centre (Cx, Cy) and its top-left corner (X, Y).
     */
    static public final String Prop_MeetingResourceHint_AnimationHintFields_kStringColor = "MeetingResourceHintAnimationHintFields_kStringColor";
    // 高亮的圆弧角
    static public final String Prop_MeetingResourceHint_AnimationHintFields_kIntegerRadius = "MeetingResourceHintAnimationHintFields_kIntegerRadius";
    // 动画插值rect的 cx
    static public final String Prop_MeetingResourceHint_AnimationHintFields_kIntegerDstRectCx = "MeetingResourceHintAnimationHintFields_kIntegerDstRectCx";
    // 动画插值rect的 cy
    static public final String Prop_MeetingResourceHint_AnimationHintFields_kIntegerDstRectCy = "MeetingResourceHintAnimationHintFields_kIntegerDstRectCy";
    // 动画插值rect的 ltx
    static public final String Prop_MeetingResourceHint_AnimationHintFields_kIntegerDstRectX = "MeetingResourceHintAnimationHintFields_kIntegerDstRectX";
    // 动画插值rect的 lty
    static public final String Prop_MeetingResourceHint_AnimationHintFields_kIntegerDstRectY = "MeetingResourceHintAnimationHintFields_kIntegerDstRectY";
    /**
     * Action IDs for the end of the dismiss animation and for closing the hint; they sit between
     * map groups, so declaration order does not separate props from actions.
     */
    static public final int Action_MeetingResourceHint_kDismissAnimationCompleted = 769638;
    static public final int Action_MeetingResourceHint_kClose = 962848;
    // 是否需要展示自动收起动画
    static public final int Prop_MeetingResourceHint_kBooleanShowDismissAnimation = 877293;
    // in meeting hint
    static public final int Prop_MeetingResourceHint_kMapResourceHint = 748002;
    /**
     * ResourceHintFields keys for kMapResourceHint start here: layout values (maximum width, start
     * and end positions, own height, horizontal margin) first, then visibility, colour, text, icon
     * and button settings.
     */
    static public final String Prop_MeetingResourceHint_ResourceHintFields_kIntegerMaxWidth = "MeetingResourceHintResourceHintFields_kIntegerMaxWidth";
    static public final String Prop_MeetingResourceHint_ResourceHintFields_kIntegerStartPos = "MeetingResourceHintResourceHintFields_kIntegerStartPos";
    static public final String Prop_MeetingResourceHint_ResourceHintFields_kIntegerEndPos = "MeetingResourceHintResourceHintFields_kIntegerEndPos";
    static public final String Prop_MeetingResourceHint_ResourceHintFields_kIntegerSelfHeight = "MeetingResourceHintResourceHintFields_kIntegerSelfHeight";
    static public final String Prop_MeetingResourceHint_ResourceHintFields_kIntegerHorizontalMargin = "MeetingResourceHintResourceHintFields_kIntegerHorizontalMargin";
    static public final String Prop_MeetingResourceHint_ResourceHintFields_kBooleanBtnVisible = "MeetingResourceHintResourceHintFields_kBooleanBtnVisible";
    static public final String Prop_MeetingResourceHint_ResourceHintFields_kStringBgColor = "MeetingResourceHintResourceHintFields_kStringBgColor";
    static public final String Prop_MeetingResourceHint_ResourceHintFields_kStringContent = "MeetingResourceHintResourceHintFields_kStringContent";
    static public final String Prop_MeetingResourceHint_ResourceHintFields_kBooleanVisible = "MeetingResourceHintResourceHintFields_kBooleanVisible";
    /**
     * Icon type key; the icon resource name has a dark variant below and a plain
     * kStringIconResName key declared further down, after kUpdateInit.
     */
    static public final String Prop_MeetingResourceHint_ResourceHintFields_kStringIconType = "MeetingResourceHintResourceHintFields_kStringIconType";
    static public final String Prop_MeetingResourceHint_ResourceHintFields_kBooleanCloseBtnVisible = "MeetingResourceHintResourceHintFields_kBooleanCloseBtnVisible";
    static public final String Prop_MeetingResourceHint_ResourceHintFields_kStringBtnText = "MeetingResourceHintResourceHintFields_kStringBtnText";
    static public final String Prop_MeetingResourceHint_ResourceHintFields_kIntegerBtnFontSize = "MeetingResourceHintResourceHintFields_kIntegerBtnFontSize";
    /**
     * Hyperlink flag for the button text; ResourcePstnHintFields has no key to match it.
     */
    static public final String Prop_MeetingResourceHint_ResourceHintFields_kBooleanBtnIsHyperlink = "MeetingResourceHintResourceHintFields_kBooleanBtnIsHyperlink";
    static public final String Prop_MeetingResourceHint_ResourceHintFields_kStringIconResNameDark = "MeetingResourceHintResourceHintFields_kStringIconResNameDark";
    static public final String Prop_MeetingResourceHint_ResourceHintFields_kIntegerContentFontSize = "MeetingResourceHintResourceHintFields_kIntegerContentFontSize";
    // in meeting hint
    static public final int Prop_MeetingResourceHint_kMapResourcePstnHint = 1042393;
    /**
     * ResourcePstnHintFields keys mirror the first ResourceHintFields entries but with different
     * string values, so keys of one map cannot stand in for the other; this group has no icon,
     * close-button or hyperlink keys.
     */
    static public final String Prop_MeetingResourceHint_ResourcePstnHintFields_kIntegerMaxWidth = "MeetingResourceHintResourcePstnHintFields_kIntegerMaxWidth";
    static public final String Prop_MeetingResourceHint_ResourcePstnHintFields_kIntegerStartPos = "MeetingResourceHintResourcePstnHintFields_kIntegerStartPos";
    static public final String Prop_MeetingResourceHint_ResourcePstnHintFields_kIntegerEndPos = "MeetingResourceHintResourcePstnHintFields_kIntegerEndPos";
    static public final String Prop_MeetingResourceHint_ResourcePstnHintFields_kIntegerSelfHeight = "MeetingResourceHintResourcePstnHintFields_kIntegerSelfHeight";
    static public final String Prop_MeetingResourceHint_ResourcePstnHintFields_kIntegerHorizontalMargin = "MeetingResourceHintResourcePstnHintFields_kIntegerHorizontalMargin";
    static public final String Prop_MeetingResourceHint_ResourcePstnHintFields_kBooleanBtnVisible = "MeetingResourceHintResourcePstnHintFields_kBooleanBtnVisible";
    static public final String Prop_MeetingResourceHint_ResourcePstnHintFields_kStringBgColor = "MeetingResourceHintResourcePstnHintFields_kStringBgColor";
    static public final String Prop_MeetingResourceHint_ResourcePstnHintFields_kStringContent = "MeetingResourceHintResourcePstnHintFields_kStringContent";
    static public final String Prop_MeetingResourceHint_ResourcePstnHintFields_kBooleanVisible = "MeetingResourceHintResourcePstnHintFields_kBooleanVisible";
    static public final String Prop_MeetingResourceHint_ResourcePstnHintFields_kStringBtnText = "MeetingResourceHintResourcePstnHintFields_kStringBtnText";
    static public final String Prop_MeetingResourceHint_ResourcePstnHintFields_kIntegerBtnFontSize = "MeetingResourceHintResourcePstnHintFields_kIntegerBtnFontSize";
    static public final String Prop_MeetingResourceHint_ResourcePstnHintFields_kIntegerContentFontSize = "MeetingResourceHintResourcePstnHintFields_kIntegerContentFontSize";
    /**
     * Initial-update action ID; unlike kMapUpdateSize it has no Map tag and no Fields keys in this
     * class.
     */
    static public final int Action_MeetingResourceHint_kUpdateInit = 923252;
    /**
     * Belongs to ResourceHintFields, and so to kMapResourceHint, despite coming after the
     * ResourcePstnHint group; it pairs with kStringIconResNameDark above.
     */
    static public final String Prop_MeetingResourceHint_ResourceHintFields_kStringIconResName = "MeetingResourceHintResourceHintFields_kStringIconResName";
    /**
     * Despite the kString tag this is an int property ID, not a String key inside any map.
     */
    static public final int Prop_MeetingResourceHint_kStringDismiss = 213304;
    /**
     * Action ID for the hint button, matching the BtnText and BtnVisible keys of both hint maps.
     */
    static public final int Action_MeetingResourceHint_kButtonClick = 238477;
    // Window state coordinate param
    static public final int Prop_MeetingResourceHint_kMapPosition = 232635;
    /**
     * X and Y keys for the kMapPosition map above.
     */
    static public final String Prop_MeetingResourceHint_PositionFields_kIntegerX = "MeetingResourceHintPositionFields_kIntegerX";
    static public final String Prop_MeetingResourceHint_PositionFields_kIntegerY = "MeetingResourceHintPositionFields_kIntegerY";
    /**
     * Action with a map payload keyed by the two UpdateSizeFields keys below; those keys carry the
     * Action_ prefix instead of Prop_, and their values drop it the same way.
     */
    static public final int Action_MeetingResourceHint_kMapUpdateSize = 265835;
    static public final String Action_MeetingResourceHint_UpdateSizeFields_kIntegerSizeWidth = "MeetingResourceHintUpdateSizeFields_kIntegerSizeWidth";
    static public final String Action_MeetingResourceHint_UpdateSizeFields_kIntegerSizeHeight = "MeetingResourceHintUpdateSizeFields_kIntegerSizeHeight";
    // Window position query
    static public final int Prop_MeetingResourceHint_kMapQuerySuperWindowPosition = 449628;
    // inmeeting window radius
    static public final int Prop_MeetingResourceHint_kMapBorderRadius = 162993;
    /**
     * Four corner keys for kMapBorderRadius, one integer each, in the order top-left, top-right,
     * bottom-left, bottom-right.
     */
    static public final String Prop_MeetingResourceHint_BorderRadiusFields_kIntegerTopLeft = "MeetingResourceHintBorderRadiusFields_kIntegerTopLeft";
    static public final String Prop_MeetingResourceHint_BorderRadiusFields_kIntegerTopRight = "MeetingResourceHintBorderRadiusFields_kIntegerTopRight";
    static public final String Prop_MeetingResourceHint_BorderRadiusFields_kIntegerBottomLeft = "MeetingResourceHintBorderRadiusFields_kIntegerBottomLeft";
    static public final String Prop_MeetingResourceHint_BorderRadiusFields_kIntegerBottomRight = "MeetingResourceHintBorderRadiusFields_kIntegerBottomRight";
    /**
     * Map property for bind info, holding the three TipsBindInfoUpdateFields keys that follow: a
     * scheme string, a top margin and a screen-share flag.
     */
    static public final int Prop_MeetingResourceHint_kMapTipsBindInfoUpdate = 786963;
    static public final String Prop_MeetingResourceHint_TipsBindInfoUpdateFields_kStringBindScheme = "MeetingResourceHintTipsBindInfoUpdateFields_kStringBindScheme";
    static public final String Prop_MeetingResourceHint_TipsBindInfoUpdateFields_kIntegerTopMargin = "MeetingResourceHintTipsBindInfoUpdateFields_kIntegerTopMargin";
    static public final String Prop_MeetingResourceHint_TipsBindInfoUpdateFields_kBooleanScreenShareMode = "MeetingResourceHintTipsBindInfoUpdateFields_kBooleanScreenShareMode";
    /**
     * Window move action ID; unlike kMapUpdateSize it has no Fields keys in this class.
     */
    static public final int Action_MeetingResourceHint_kWindowMoveEvent = 785940;
    // window状态发生变化
    static public final int Action_MeetingResourceHint_kWindowStateUpdated = 795809;
};
