/*
 * Holds int codes for a debug video analysis model and a debug ability config model: one event,
 * two save modes, six call-function IDs and two ability-config call IDs. Each is a compile-time
 * constant that callers inline, so changing a value means recompiling its users.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.debug;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    /**
     * The only event in its group. Its 0 is also the value of kImage and kUpdateDumpConfig.
     */
    public static final int DebugVideoAnalysis_kEventDumpFileUpdate = 0;  // 更新YuvDump文件

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface wemeetDebugVideoAnalysisDebugVideoAnalysisEvent {
    }

    public static final int DebugVideoAnalysis_kImage = 0;  // 图片数据

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface wemeetDebugVideoAnalysisDebugYuvSaveMode {
    }

    public static final int DebugVideoAnalysis_kUpdateDumpConfig = 0;  // 更新YuvDump配置
    public static final int DebugVideoAnalysis_kGetYuvDumpList = 1;  // 获取本地Yuv图片列表
    public static final int DebugVideoAnalysis_kGetYuvDumpById = 2;  // 根据id获取YuvDump数据
    public static final int DebugVideoAnalysis_kCreateYuvDumpOutput = 3;  // 创建YuvDump文件保存路径
    public static final int DebugVideoAnalysis_kDeleteYuvDump = 4;  // 删除YuvDump图片
    /**
     * Sits among the call-function IDs but shares value 1 with kGetYuvDumpList, so the number
     * alone doesn't show which group a code came from.
     */
    public static final int DebugVideoAnalysis_kFrameRate = 1;  // 帧率数据
    public static final int DebugVideoAnalysis_kGetYuvDumpDir = 5;  // 获取YuvDump目录

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface wemeetDebugVideoAnalysisDebugVideoAnalysisCallFunc {
    }

    public static final int DebugAbilityConfig_kGetRecentSearch = 0;  // 获取最近搜索结果

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface wemeetDebugAbilityConfigDebugAbilityConfigCallFunc {
    }

    /**
     * With kGetRecentSearch at 0 this completes the ability-config call pair 0–1. It comes after
     * that group's annotation, not before it.
     */
    public static final int DebugAbilityConfig_kSearchAbilityConfig = 1;  // 根据关键字和分类获取能力检索结果
}
