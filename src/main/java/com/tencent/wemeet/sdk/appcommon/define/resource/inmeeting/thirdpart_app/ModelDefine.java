/*
 * Defines the integer codes of this third-party-app package: one set under the Event annotation
 * and one under the CallFunc annotation, each checked only by lint because both annotations are
 * source-retained.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.thirdpart_app;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    @IntDef(
        {
            ThirdPartApp_kEventUpdateVisibilityChanged,
            ThirdPartApp_kEventDataSourceUpdated,
            ThirdPartApp_kEventItemsUpdate,
            ThirdPartApp_kEventItemWillShow,
            ThirdPartApp_kEventHideMoreBtn,
            ThirdPartApp_kEventHideThirdPartAppTips,
            ThirdPartApp_kEventHideOfficialAppTips,
            ThirdPartApp_kEventOpenThirdApp
        }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetThirdPartAppThirdPartAppEvent { }

    /**
     * Event codes run from 0 to 7 with no gap; ItemWillShow is 4 and HideMoreBtn is 3, so neither
     * declaration nor list order follows the numbers.
     */
    public static final int ThirdPartApp_kEventUpdateVisibilityChanged = 0;

    public static final int ThirdPartApp_kEventDataSourceUpdated = 1;

    public static final int ThirdPartApp_kEventItemsUpdate = 2;

    public static final int ThirdPartApp_kEventItemWillShow = 4;

    public static final int ThirdPartApp_kEventHideMoreBtn = 3;

    public static final int ThirdPartApp_kEventHideThirdPartAppTips = 5;

    public static final int ThirdPartApp_kEventHideOfficialAppTips = 6;

    public static final int ThirdPartApp_kEventOpenThirdApp = 7;

    @IntDef(
        {
            ThirdPartApp_kUpdateDataSource,
            ThirdPartApp_kGetItems,
            ThirdPartApp_kHideMoreBtnByClickItem,
            ThirdPartApp_kItemWillShow,
            ThirdPartApp_kHideThirdPartAppTips,
            ThirdPartApp_kHideOfficialAppTips
        }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetThirdPartAppThirdPartAppCallFunc { }

    /**
     * Call-function codes skip 2 to 4, so list position gives no number: ItemWillShow is 6 here
     * but 4 as an event, and the two hide-tips codes are 7 and 8 against events 5 and 6.
     */
    public static final int ThirdPartApp_kUpdateDataSource = 0;

    public static final int ThirdPartApp_kGetItems = 1;

    public static final int ThirdPartApp_kHideMoreBtnByClickItem = 5;

    public static final int ThirdPartApp_kItemWillShow = 6;

    public static final int ThirdPartApp_kHideThirdPartAppTips = 7;

    public static final int ThirdPartApp_kHideOfficialAppTips = 8;
}
