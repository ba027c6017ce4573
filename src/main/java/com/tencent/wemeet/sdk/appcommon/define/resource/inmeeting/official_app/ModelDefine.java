/*
 * Integer codes for official-app events and function calls, each group followed by an empty
 * annotation kept only in source. Both groups start at 0, so event 0 and function 0 share a value,
 * and only the place a number is used says which group it belongs to.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.official_app;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    public static final int OfficialApp_kEventToolBarItemsUpdate = 0;
    public static final int OfficialApp_kEventAppBoxItemsUpdate = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetOfficialAppOfficialAppEvent {

    }

    public static final int OfficialApp_kUpdateDataSource = 0;
    public static final int OfficialApp_kGetExtensionItemByOpenAppId = 1;
    public static final int OfficialApp_kGetToolBarItems = 2;
    public static final int OfficialApp_kGetAppBoxItems = 3;
    public static final int OfficialApp_kCallFuncCgiHasReturn = 4;
    public static final int OfficialApp_kCallMoveOfficialApp = 5;
    public static final int OfficialApp_kGetExtensionItemByExtensionId = 6;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetOfficialAppOfficialAppCallFunc {

    }

}
