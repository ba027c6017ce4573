/*
 * Gives the joint-logo event id and call-function id, each behind its own source-only IntDef so
 * lint checks event values and call values separately.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.joint_logo;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    public static final int RoomsJointLogo_kEventJointLogoUpdateNotify = 0;
    /**
     * Shares the value 0 with the event id above; only the annotation on the receiving int tells
     * which meaning applies.
     */
    public static final int RoomsJointLogo_kCallFuncGetJointLogoPath = 0;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({RoomsJointLogo_kEventJointLogoUpdateNotify})
    public @interface wemeetRoomsJointLogoRoomsJointLogoEvent {}
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({RoomsJointLogo_kCallFuncGetJointLogoPath})
    public @interface wemeetRoomsJointLogoRoomsJointLogoCallFunc {}
}
