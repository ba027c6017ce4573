/*
 * Declares two int property ids for the document web view model, 150008 and 150009, and a
 * source-only marker annotation.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.document;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RProp {
    public static final int DocsWebviewVm_kWebviewDependencePrepared = 150008;// 相互依赖的内容是否就绪
    public static final int DocsWebviewVm_kDocTitleText = 150009;//  当前共享文档的标题

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropDocsWebviewVmDocsWebviewVm {}
}
