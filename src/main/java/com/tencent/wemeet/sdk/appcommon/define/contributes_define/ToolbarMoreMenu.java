/*
 * Defines the three category values used to group apps in the More dropdown of the in-meeting
 * toolbar.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// 会中底部工具栏的 更多 摁钮的分类选项，
// 按照如下分类划分下拉框中的应用区域
public class ToolbarMoreMenu{

    /**
     * Values run 0, 1, 2 in the order official, third-party, other; SOURCE retention limits the
     * IntDef check to lint and compile time.
     */
    @IntDef({kToolbarMoreMenuAreaOfficalApp,kToolbarMoreMenuAreaThirdApp,kToolbarMoreMenuAreaOtherApp})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToolbarMoreMenuArea{}
    // 官方应用下拉框选项
    public static final int kToolbarMoreMenuAreaOfficalApp                         = 0;
    // 第三方应用下拉框选项
    public static final int kToolbarMoreMenuAreaThirdApp                         = 1;
    // 其他应用下拉框选项
    public static final int kToolbarMoreMenuAreaOtherApp                         = 2;
}
