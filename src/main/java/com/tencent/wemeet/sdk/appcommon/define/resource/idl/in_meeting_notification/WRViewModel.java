/*
 * Gathers identifiers for the in-meeting notification view model: int constants prefixed Action_
 * or Prop_, plus String keys whose names tie them to four Map-typed identifiers for hybrid-link
 * results, hover, show and update. All values are compile-time constants, so Java copies them into
 * the classes that use them. A changed value therefore takes effect only where those classes are
 * recompiled.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.in_meeting_notification;

public class WRViewModel {

    /**
     * The key set for this map appears further down, after the action constants, in the
     * ShowNotificationFields block. No two int constants in this class share a value, so a value
     * alone names exactly one identifier.
     */
    static public final int Prop_InmeetingNotification_kMapShowNotification = 1090405;

    static public final int Action_InmeetingNotification_kStringResultCustomClick = 738856;

    static public final int Action_InmeetingNotification_kStringSetShowPageScheme = 610816;

    static public final int Action_InmeetingNotification_kSetWindowIdentifier = 891896;

    static public final int Action_InmeetingNotification_kMapSetHover = 711778;

    /**
     * By name, this id pairs with the two ResultHybridLinkFields keys below, and kMapSetHover
     * above pairs with the two SetHoverFields keys.
     */
    static public final int Action_InmeetingNotification_kMapResultHybridLink = 918449;

    /**
     * Unlike the String and Map actions around them, the dismiss, negative and positive result
     * actions carry no type word in their names.
     */
    static public final int Action_InmeetingNotification_kResultDismiss = 955741;

    static public final int Action_InmeetingNotification_kResultNegative = 592224;

    static public final int Action_InmeetingNotification_kResultPositive = 176876;

    /**
     * Every key's text is the constant name minus its Action_ or Prop_ prefix and minus the
     * underscore after the group name. The two must be edited together, or the Java name and the
     * matched string drift apart.
     */
    static public final String Action_InmeetingNotification_ResultHybridLinkFields_kIntegerAcitonType = "InmeetingNotificationResultHybridLinkFields_kIntegerAcitonType";

    static public final String Action_InmeetingNotification_ResultHybridLinkFields_kStringUri = "InmeetingNotificationResultHybridLinkFields_kStringUri";

    static public final String Action_InmeetingNotification_SetHoverFields_kBooleanIsHover = "InmeetingNotificationSetHoverFields_kBooleanIsHover";

    static public final String Action_InmeetingNotification_SetHoverFields_kIntegerToken = "InmeetingNotificationSetHoverFields_kIntegerToken";

    static public final int Prop_InmeetingNotification_kDoublePositionChanged = 976194;

    /**
     * The show and update maps both use IsAnimation, Token, Type and Params keys, but with
     * different text. Only the show map adds IsShow and ShowPosition, so a key from one map never
     * matches the other.
     */
    static public final String Prop_InmeetingNotification_ShowNotificationFields_kBooleanIsAnimation = "InmeetingNotificationShowNotificationFields_kBooleanIsAnimation";

    static public final String Prop_InmeetingNotification_ShowNotificationFields_kBooleanIsShow = "InmeetingNotificationShowNotificationFields_kBooleanIsShow";

    static public final String Prop_InmeetingNotification_ShowNotificationFields_kIntegerShowPosition = "InmeetingNotificationShowNotificationFields_kIntegerShowPosition";

    static public final String Prop_InmeetingNotification_ShowNotificationFields_kIntegerToken = "InmeetingNotificationShowNotificationFields_kIntegerToken";

    static public final String Prop_InmeetingNotification_ShowNotificationFields_kIntegerType = "InmeetingNotificationShowNotificationFields_kIntegerType";

    static public final String Prop_InmeetingNotification_ShowNotificationFields_kPtrParams = "InmeetingNotificationShowNotificationFields_kPtrParams";

    static public final int Prop_InmeetingNotification_kMapUpdateNotification = 757764;

    static public final String Prop_InmeetingNotification_UpdateNotificationFields_kBooleanIsAnimation = "InmeetingNotificationUpdateNotificationFields_kBooleanIsAnimation";

    static public final String Prop_InmeetingNotification_UpdateNotificationFields_kIntegerToken = "InmeetingNotificationUpdateNotificationFields_kIntegerToken";

    static public final String Prop_InmeetingNotification_UpdateNotificationFields_kIntegerType = "InmeetingNotificationUpdateNotificationFields_kIntegerType";

    static public final String Prop_InmeetingNotification_UpdateNotificationFields_kPtrParams = "InmeetingNotificationUpdateNotificationFields_kPtrParams";

    /**
     * From here to the end come flat property identifiers, each with a type word in its name and
     * no key set of its own.
     */
    static public final int Prop_InmeetingNotification_kBooleanSubTitleVisible = 177551;

    static public final int Prop_InmeetingNotification_kStringSubTitle = 749587;

    static public final int Prop_InmeetingNotification_kBooleanSubTitleCloseBtnVisible = 290642;

    static public final int Prop_InmeetingNotification_kBooleanTitleVisible = 745429;

    static public final int Prop_InmeetingNotification_kStringTitle = 1096374;

    static public final int Prop_InmeetingNotification_kStringIconUrl = 1099574;

    static public final int Prop_InmeetingNotification_kIntegerIconType = 194064;

    static public final int Prop_InmeetingNotification_kBooleanContentVisible = 867043;

    static public final int Prop_InmeetingNotification_kStringContent = 136874;

    static public final int Prop_InmeetingNotification_kIntegerContentMaxLine = 1060582;

    static public final int Prop_InmeetingNotification_kBooleanContentCloseBtnVisible = 660447;

    static public final int Prop_InmeetingNotification_kBooleanTitleBarVisible = 107298;

    static public final int Prop_InmeetingNotification_kBooleanCloseBtnVisible = 165350;

    /**
     * Positive and negative buttons each get a String text id and a Boolean visibility id. The
     * positive button also has a separate Boolean id for the content-overflow case.
     */
    static public final int Prop_InmeetingNotification_kStringPositiveText = 737463;

    static public final int Prop_InmeetingNotification_kStringNegativeText = 518536;

    static public final int Prop_InmeetingNotification_kBooleanPositiveVisibleIfContentOverFlow = 456451;

    static public final int Prop_InmeetingNotification_kBooleanPositiveVisible = 490621;

    static public final int Prop_InmeetingNotification_kBooleanNegativeVisible = 1051212;

    /**
     * This plain Integer token property is an int id, distinct from the String Token keys inside
     * the show, update and hover maps.
     */
    static public final int Prop_InmeetingNotification_kIntegerToken = 773753;

    static public final int Prop_InmeetingNotification_kDoubleWinOffsetX = 582814;

    static public final int Prop_InmeetingNotification_kDoubleWinOffset = 240097;

    static public final int Prop_InmeetingNotification_kIntegerType = 518895;

}
