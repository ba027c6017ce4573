package com.tencent.wemeet.sdk.module

import java.io.File

/**
 * 模块位置
 * @param metaData 模块信息
 * @param index 模块位置索引
 * @param dir 模块目录，可为null
 */
class ModuleLocation (val metaData: ModuleInfo, val index: Int, val dir: File? = null)
