/*
 * Defines small int codes for the in-meeting documents module: call-function codes 0–6, event
 * codes 0–6 and upload-permission codes 1 and 2, plus three source-only marker annotations. The
 * call-function and event sets reuse the same numbers, so what a code means depends on which set
 * it is read against.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.document;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    public static final int Docs_kCallFuncSetDocsAllowUploadPermission = 0;//  设置允许上传权限
    public static final int Docs_kCallFuncSetDocAllowModifyPermission = 1;//  设置允许修改权限
    public static final int Docs_kCallFuncQueryDocsListUrl = 2;//  查询文档列表url地址
    public static final int Docs_kCallFuncRefreshToken = 3;//  刷新token
    public static final int Docs_kCallFuncQueryDocsShieldUrl = 4;//  查询文档屏蔽地址
    public static final int Docs_kCallFuncGetDocsEntranceShield = 5;//  文档屏蔽入口
    public static final int Docs_kCallFuncCheckShowNewFeature = 6;//  检查是否展示新功能

    /**
     * The event codes are declared out of numeric order but still cover 0–6, each exactly once.
     */
    public static final int Docs_kEventDocsAllowUploadPermission = 3;//  文档上传权限
    public static final int Docs_kEventDocsInfoUpdate = 2;//  文档信息变更
    public static final int Docs_kEventSetDocsAllowUploadPermissionComplete = 0;//  设置允许上传权限完成
    public static final int Docs_kEventSetDocAllowModifyPermissionComplete = 1;//  设置允许修改权限完成
    public static final int Docs_kEventDocsAllowModifyPermission = 4;//  文档修改权限
    public static final int Docs_kEventDocsInfoUpdateForH5 = 5;//  共享文档信息更新事件（给H5）
    public static final int Docs_kEventDocsSigRefresh = 6;//  文档sig更新事件

    /**
     * Permission codes start at 1; no permission constant here is 0.
     */
    public static final int Docs_kUploadPermissionHost = 1;//  主持人
    public static final int Docs_kUploadPermissionAll = 2;//  所有人

    /**
     * SOURCE retention drops this annotation at compile time, so it exists only in source and
     * cannot be read by reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDocsUploadPermission {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDocsDocsEvent {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDocsDocsCallFunc {}
}
