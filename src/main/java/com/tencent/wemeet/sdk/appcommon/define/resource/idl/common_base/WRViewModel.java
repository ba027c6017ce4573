/*
 * Declares a single int id for a screen-rect entry.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.common_base;

public class WRViewModel {

    // getScreenRect属性
    public static final int Prop_CommonBase_kScreenRect = 431093;
}
