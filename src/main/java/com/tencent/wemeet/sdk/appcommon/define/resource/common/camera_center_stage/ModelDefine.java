/*
 * Defines one call-func id and one event id for a camera center-stage state change, both valued 0,
 * each under its own source-only @IntDef, so lint tells them apart by annotation rather than by
 * value.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.camera_center_stage;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    public static final int CameraCenterStage_kCallFuncCameraCenterStateChanged = 0;

    public static final int CameraCenterStage_kEventCameraCenterStateChanged = 0;

    @IntDef({
            CameraCenterStage_kCallFuncCameraCenterStateChanged,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCameraCenterStageCameraCenterStageMessageCallFunc {
    }

    @IntDef({
            CameraCenterStage_kEventCameraCenterStateChanged,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCameraCenterStageCameraCenterStageMessageEvent {
    }
}
