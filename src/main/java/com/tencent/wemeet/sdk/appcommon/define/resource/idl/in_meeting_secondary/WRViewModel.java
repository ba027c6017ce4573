/*
 * Collects identifiers for the in-meeting secondary window: Boolean and Map property ids; Map
 * action ids for the initial position, an updated position, a move to another monitor and the
 * screen position; and String keys for each map's fields. Every edge-based key set here names Top,
 * Left, Right and Bottom as Integer values. These are four edges, unlike the main container's
 * left, top, width and height. Nothing here holds state, so the class serves only as a shared
 * table of names and values.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.in_meeting_secondary;

public class WRViewModel {

    /**
     * These Boolean property ids carry no key set. kNeedUpdateScreenPos, further down, also has
     * none and has no type word in its name.
     */
    static public final int Prop_InMeetingSecondary_kBooleanNeedUpdatePos = 643147;

    static public final int Prop_InMeetingSecondary_kBooleanUpdateMaxmizeState = 507832;

    /**
     * Five keys belong to this map by name: four Integer window edges, plus a kMapWnd key whose
     * name marks it as Map-typed, like the id itself.
     */
    static public final int Prop_InMeetingSecondary_kMapPos = 645782;

    static public final String Prop_InMeetingSecondary_PosFields_kIntegerWndBottom = "InMeetingSecondaryPosFields_kIntegerWndBottom";

    static public final String Prop_InMeetingSecondary_PosFields_kIntegerWndLeft = "InMeetingSecondaryPosFields_kIntegerWndLeft";

    static public final String Prop_InMeetingSecondary_PosFields_kIntegerWndRight = "InMeetingSecondaryPosFields_kIntegerWndRight";

    static public final String Prop_InMeetingSecondary_PosFields_kIntegerWndTop = "InMeetingSecondaryPosFields_kIntegerWndTop";

    static public final String Prop_InMeetingSecondary_PosFields_kMapWnd = "InMeetingSecondaryPosFields_kMapWnd";

    static public final int Prop_InMeetingSecondary_kBooleanUpdateFullScreenState = 425536;

    /**
     * This key set mirrors PosFields, with four Integer screen edges plus a kMapScreenRect key,
     * but every string differs, so keys from one map never match the other.
     */
    static public final int Prop_InMeetingSecondary_kMapGetWindowSizeInNewScreen = 437937;

    static public final String Prop_InMeetingSecondary_GetWindowSizeInNewScreenFields_kIntegerScreenRectBottom = "InMeetingSecondaryGetWindowSizeInNewScreenFields_kIntegerScreenRectBottom";

    static public final String Prop_InMeetingSecondary_GetWindowSizeInNewScreenFields_kIntegerScreenRectLeft = "InMeetingSecondaryGetWindowSizeInNewScreenFields_kIntegerScreenRectLeft";

    static public final String Prop_InMeetingSecondary_GetWindowSizeInNewScreenFields_kIntegerScreenRectRight = "InMeetingSecondaryGetWindowSizeInNewScreenFields_kIntegerScreenRectRight";

    static public final String Prop_InMeetingSecondary_GetWindowSizeInNewScreenFields_kIntegerScreenRectTop = "InMeetingSecondaryGetWindowSizeInNewScreenFields_kIntegerScreenRectTop";

    static public final String Prop_InMeetingSecondary_GetWindowSizeInNewScreenFields_kMapScreenRect = "InMeetingSecondaryGetWindowSizeInNewScreenFields_kMapScreenRect";

    /**
     * The four action maps InitPos, UpdatePos, MovedToAnotherMonitor and ScreenPos each define
     * four edge keys and no nested map key. The first three name SecondaryWnd edges; the last
     * names CurrentScreen edges.
     */
    static public final int Action_InMeetingSecondary_kMapInitPos = 667396;

    /**
     * Key text is the constant name without the Action_ prefix and without the underscore after
     * InMeetingSecondary. Editing only one of the two breaks the match between the Java name and
     * the string.
     */
    static public final String Action_InMeetingSecondary_InitPosFields_kIntegerSecondaryWndBottom = "InMeetingSecondaryInitPosFields_kIntegerSecondaryWndBottom";

    static public final String Action_InMeetingSecondary_InitPosFields_kIntegerSecondaryWndLeft = "InMeetingSecondaryInitPosFields_kIntegerSecondaryWndLeft";

    static public final String Action_InMeetingSecondary_InitPosFields_kIntegerSecondaryWndRight = "InMeetingSecondaryInitPosFields_kIntegerSecondaryWndRight";

    static public final String Action_InMeetingSecondary_InitPosFields_kIntegerSecondaryWndTop = "InMeetingSecondaryInitPosFields_kIntegerSecondaryWndTop";

    static public final int Action_InMeetingSecondary_kMapUpdatePos = 742727;

    static public final String Action_InMeetingSecondary_UpdatePosFields_kIntegerSecondaryWndBottom = "InMeetingSecondaryUpdatePosFields_kIntegerSecondaryWndBottom";

    static public final String Action_InMeetingSecondary_UpdatePosFields_kIntegerSecondaryWndLeft = "InMeetingSecondaryUpdatePosFields_kIntegerSecondaryWndLeft";

    static public final String Action_InMeetingSecondary_UpdatePosFields_kIntegerSecondaryWndRight = "InMeetingSecondaryUpdatePosFields_kIntegerSecondaryWndRight";

    static public final String Action_InMeetingSecondary_UpdatePosFields_kIntegerSecondaryWndTop = "InMeetingSecondaryUpdatePosFields_kIntegerSecondaryWndTop";

    static public final int Action_InMeetingSecondary_kMapMovedToAnotherMonitor = 143325;

    static public final String Action_InMeetingSecondary_MovedToAnotherMonitorFields_kIntegerSecondaryWndBottom = "InMeetingSecondaryMovedToAnotherMonitorFields_kIntegerSecondaryWndBottom";

    static public final String Action_InMeetingSecondary_MovedToAnotherMonitorFields_kIntegerSecondaryWndLeft = "InMeetingSecondaryMovedToAnotherMonitorFields_kIntegerSecondaryWndLeft";

    static public final String Action_InMeetingSecondary_MovedToAnotherMonitorFields_kIntegerSecondaryWndRight = "InMeetingSecondaryMovedToAnotherMonitorFields_kIntegerSecondaryWndRight";

    static public final String Action_InMeetingSecondary_MovedToAnotherMonitorFields_kIntegerSecondaryWndTop = "InMeetingSecondaryMovedToAnotherMonitorFields_kIntegerSecondaryWndTop";

    static public final int Action_InMeetingSecondary_kMapScreenPos = 678112;

    static public final String Action_InMeetingSecondary_ScreenPosFields_kIntegerCurrentScreenBottom = "InMeetingSecondaryScreenPosFields_kIntegerCurrentScreenBottom";

    static public final String Action_InMeetingSecondary_ScreenPosFields_kIntegerCurrentScreenLeft = "InMeetingSecondaryScreenPosFields_kIntegerCurrentScreenLeft";

    static public final String Action_InMeetingSecondary_ScreenPosFields_kIntegerCurrentScreenRight = "InMeetingSecondaryScreenPosFields_kIntegerCurrentScreenRight";

    static public final String Action_InMeetingSecondary_ScreenPosFields_kIntegerCurrentScreenTop = "InMeetingSecondaryScreenPosFields_kIntegerCurrentScreenTop";

    static public final int Prop_InMeetingSecondary_kNeedUpdateScreenPos = 729980;

    /**
     * These last two actions carry no key set. kBooleanSetActive names a Boolean value, and no
     * String key in this class is named after ExitMeeting, even though that action's name marks it
     * as Map-typed.
     */
    static public final int Action_InMeetingSecondary_kBooleanSetActive = 768736;

    static public final int Action_InMeetingSecondary_kMapExitMeeting = 930968;

}
