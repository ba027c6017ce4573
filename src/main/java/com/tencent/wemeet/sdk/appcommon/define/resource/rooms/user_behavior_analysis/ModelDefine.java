/*
 * Holds the int codes for user behaviour analysis: one event code and five call-function codes.
 * Each set is tied to its own source-retained IntDef annotation, which lint uses to flag ints
 * outside the set.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.user_behavior_analysis;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    @IntDef(
        value = {
            UserBehaviorAnalysis_kEventInitFinished,
        }
    )
    @Retention(
        RetentionPolicy.SOURCE
    )
    public @interface wemeetUserBehaviorAnalysisEvent {
    }

    @IntDef(
        value = {
            UserBehaviorAnalysis_kCallFuncIsActiveUser,
            UserBehaviorAnalysis_kCallFuncMarkBizActive,
            UserBehaviorAnalysis_kCallFuncRecordUserAction,
            UserBehaviorAnalysis_kCallFuncShouldIdeaPreloading,
            UserBehaviorAnalysis_kCallFuncIsUserAnalysisInit,
        }
    )
    @Retention(
        RetentionPolicy.SOURCE
    )
    public @interface wemeetUserBehaviorAnalysisCallFunc {
    }

    /**
     * Event codes and call-function codes are separate numbering schemes. InitFinished and
     * IsActiveUser are both 0, so an int alone does not say which kind it is.
     */
    public static final int UserBehaviorAnalysis_kEventInitFinished = 0;

    public static final int UserBehaviorAnalysis_kCallFuncIsActiveUser = 0;
    public static final int UserBehaviorAnalysis_kCallFuncMarkBizActive = 1;
    public static final int UserBehaviorAnalysis_kCallFuncRecordUserAction = 2;
    public static final int UserBehaviorAnalysis_kCallFuncShouldIdeaPreloading = 3;
    public static final int UserBehaviorAnalysis_kCallFuncIsUserAnalysisInit = 4;
}
