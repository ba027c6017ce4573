/*
 * Holds two action codes and two property codes for an annotation menu, with no String field keys.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.annotation_menu;

public class WRViewModel {

    // clang-format off
    public static final int Action_AnnotationMenu_kItemClick = 1061064;

    public static final int Action_AnnotationMenu_kShowTitleMenu = 630207;

    public static final int Prop_AnnotationMenu_kArrayList = 369354;

    public static final int Prop_AnnotationMenu_kBooleanMenuClose = 456693;
    // clang-format on
}
