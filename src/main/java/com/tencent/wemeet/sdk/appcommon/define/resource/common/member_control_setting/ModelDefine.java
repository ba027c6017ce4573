/*
 * A single call-function code, 0, for getting the member control configuration, tagged by one
 * marker annotation kept only in source.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.member_control_setting;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    public static final int MemberControlSetting_kCallFuncGetMemberControlConfig = 0;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMemberControlSettingCallFunc {}
}
