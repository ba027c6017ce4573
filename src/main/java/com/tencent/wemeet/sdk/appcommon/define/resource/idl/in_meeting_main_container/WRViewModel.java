/*
 * Defines one Map-typed action identifier, four String keys named after its UpdateGlobalRect
 * fields, and two Boolean property identifiers for the in-meeting main container.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.in_meeting_main_container;

public class WRViewModel {

    static public final int Action_InmeetingMainContainer_kMapUpdateGlobalRect = 521397;

    /**
     * Each key string is its constant's name with the Action_ prefix dropped and the underscore
     * after the group name removed. A lookup matches that text, not the Java name, so renaming the
     * constant alone changes nothing at run time.
     */
    static public final String Action_InmeetingMainContainer_UpdateGlobalRectFields_kIntegerHeight = "InmeetingMainContainerUpdateGlobalRectFields_kIntegerHeight";

    static public final String Action_InmeetingMainContainer_UpdateGlobalRectFields_kIntegerLeft = "InmeetingMainContainerUpdateGlobalRectFields_kIntegerLeft";

    static public final String Action_InmeetingMainContainer_UpdateGlobalRectFields_kIntegerTop = "InmeetingMainContainerUpdateGlobalRectFields_kIntegerTop";

    static public final String Action_InmeetingMainContainer_UpdateGlobalRectFields_kIntegerWidth = "InmeetingMainContainerUpdateGlobalRectFields_kIntegerWidth";

    static public final int Prop_InmeetingMainContainer_kBooleanAlwaysShowToolbar = 1050802;

    static public final int Prop_InmeetingMainContainer_kBooleanCooperationVisibleStatus = 322981;

}
