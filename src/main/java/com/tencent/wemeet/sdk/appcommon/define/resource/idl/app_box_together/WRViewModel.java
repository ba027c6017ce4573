/*
 * Lists one action code and six property codes for an app box. Every property name carries a kProp
 * prefix, and no String keys describe the fields of the map property.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.app_box_together;

public class WRViewModel {

    // clang-format off
    public static final int Action_AppBoxTogether_kItemClick = 641312;

    public static final int Prop_AppBoxTogether_kPropIconEnable = 189057;

    public static final int Prop_AppBoxTogether_kPropIconNewStyle = 391111;

    public static final int Prop_AppBoxTogether_kPropMapUiData = 519720;

    public static final int Prop_AppBoxTogether_kPropReddotInfo = 603762;

    public static final int Prop_AppBoxTogether_kPropShowBalloonTips = 214091;

    public static final int Prop_AppBoxTogether_kPropTitle = 440568;
    // clang-format on
}
