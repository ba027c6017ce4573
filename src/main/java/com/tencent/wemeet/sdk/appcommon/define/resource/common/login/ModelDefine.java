/*
 * Integer codes for passing login UI actions: eleven call-function codes (0 to 10) and nine event
 * codes (0 to 8), each set grouped by its own marker annotation. The two numberings are
 * independent, so a call and the event with a similar name often carry different values.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.login;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    public static final int LoginUIEventTransfer_kCallFuncWindowVisible = 0;
    public static final int LoginUIEventTransfer_kCallFuncWindowMove = 1;
    public static final int LoginUIEventTransfer_kCallFuncSetWindowLocation = 2;
    public static final int LoginUIEventTransfer_kCallFuncGetWindowLocation = 3;
    public static final int LoginUIEventTransfer_kCallFuncTakeWndLocationFromNxUi = 4;
    public static final int LoginUIEventTransfer_kCallFuncBindPhoneWndVisible = 5;
    public static final int LoginUIEventTransfer_kCallFuncCloseNavGuideWnd = 6;
    public static final int LoginUIEventTransfer_kCallFuncLoadCreateAccountSelectUrl = 7;
    public static final int LoginUIEventTransfer_kCallFuncOnGuideNewParam = 8;
    public static final int LoginUIEventTransfer_kCallFuncPageBackButtonVisible = 9;
    public static final int LoginUIEventTransfer_kCallFuncSetNavGuideWndVisible = 10;
    /**
     * Event numbering does not follow the call numbering. Bind-phone window visibility is 5 as a
     * call but 3 here, and the set-location and get-location calls (2 and 3) have no event with a
     * matching name.
     */
    public static final int LoginUIEventTransfer_kEventWindowVisible = 0;
    public static final int LoginUIEventTransfer_kEventWindowMove = 1;
    public static final int LoginUIEventTransfer_kEventTakeWndLocation = 2;
    public static final int LoginUIEventTransfer_kEventBindPhoneWndVisible = 3;
    public static final int LoginUIEventTransfer_kEventCloseNavGuideWnd = 4;
    public static final int LoginUIEventTransfer_kEventLoadCreateAccountSelectUrl = 5;
    public static final int LoginUIEventTransfer_kEventOnGuideNewParam = 6;
    public static final int LoginUIEventTransfer_kEventPageBackButtonVisible = 7;
    public static final int LoginUIEventTransfer_kEventNavGuideWndVisible = 8;
    /**
     * This annotation has no members and is kept only in source, so the grouping helps the
     * compiler and readers but is gone at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetLoginUIEventTransferLoginUIBizModelsCallFunc {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetLoginUIEventTransferLoginUIBizModelEvent {}
}
