/*
 * Two integer function-call codes, 0 and 1, followed by an empty annotation that SOURCE retention
 * keeps out of compiled classes.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.open_app_gray;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    public static final int OpenAppGray_kCallFuncSupportWideSidebarSwitch = 0;
    public static final int OpenAppGray_kCallFuncIsOpenAppInBlockListByAppId = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetOpenAppGrayCallFunc {

    }

}
