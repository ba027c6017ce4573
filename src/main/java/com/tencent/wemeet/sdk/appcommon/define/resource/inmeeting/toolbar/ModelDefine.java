/*
 * Defines three toolbar event codes and three toolbar call-function codes, each set under its own
 * source-retained IntDef annotation that only lint checks.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.toolbar;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    @IntDef({ Toolbar_kEventToolbarPrioritySortListChanged, Toolbar_kEventToolbarRefreshExtensionStatusBeforeShow, Toolbar_kEventToolbarPositionChangeByScreenChange })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarEvent { }

    public static final int Toolbar_kEventToolbarPrioritySortListChanged = 0;

    public static final int Toolbar_kEventToolbarRefreshExtensionStatusBeforeShow = 1;

    public static final int Toolbar_kEventToolbarPositionChangeByScreenChange = 2;

    @IntDef(
        { Toolbar_kCallFuncGetToolbarPrioritySortList, Toolbar_kCallFuncFireToolbarRefreshExtensionStatusBeforeShow, Toolbar_kCallFuncNotifyToolbarPositionChangeByScreenChange }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarCallFunc { }

    /**
     * Each call function shares its number with the event of related name: the priority sort list
     * pair is 0, the refresh-before-show pair 1, and the position-change pair 2.
     */
    public static final int Toolbar_kCallFuncGetToolbarPrioritySortList = 0;

    public static final int Toolbar_kCallFuncFireToolbarRefreshExtensionStatusBeforeShow = 1;

    public static final int Toolbar_kCallFuncNotifyToolbarPositionChangeByScreenChange = 2;
}
