/*
 * Defines the SchemeInputDialog codes as three small int groups: dialog events, the scene the
 * dialog was opened from, and calls. Each group is closed by a SOURCE-retained @IntDef that lint
 * uses to check annotated values.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.scheme_input_dialog;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * All three groups reuse 0 and 1, and the event and call groups line up value for value, with
 * dismiss at 0 and confirm at 1. The same int therefore means different things depending on its
 * group. In the scene group, 0 is the unknown-source entry rather than a real caller.
 */
public class ModelDefine {

    //
    // modelName: SchemeInputDialog
    //
    // 提供的定义
    //
    /**
     * 弹窗消失
     */
    public static final int SchemeInputDialog_kEventInputDialogDissmiss = 0;
    /**
     * 确定
     */
    public static final int SchemeInputDialog_kEventInputDialogConfirm = 1;

    /**
     * 弹窗事件
     */
    @IntDef({SchemeInputDialog_kEventInputDialogDissmiss,SchemeInputDialog_kEventInputDialogConfirm
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSchemeInputDialogEvent{}

    /**
     * 未知来源
     */
    public static final int SchemeInputDialog_kFromUnKnown = 0;
    /**
     * 弹窗输入昵称
     */
    public static final int SchemeInputDialog_kFromInputNikname = 1;

    /**
     * 弹窗来源
     */
    @IntDef({SchemeInputDialog_kFromUnKnown,SchemeInputDialog_kFromInputNikname
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSchemeInputDialogSceneFrom{}

    /**
     * 关闭弹窗
     */
    public static final int SchemeInputDialog_kCallInputDialogDissmiss = 0;
    /**
     * 确认
     */
    public static final int SchemeInputDialog_kCallInputDialogConfirm = 1;

    /**
     * 提供的调用
     */
    @IntDef({SchemeInputDialog_kCallInputDialogDissmiss,SchemeInputDialog_kCallInputDialogConfirm
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSchemeInputDialogCallFunc{}

}
