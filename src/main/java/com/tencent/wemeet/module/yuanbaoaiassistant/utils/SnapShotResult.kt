package com.tencent.wemeet.module.yuanbaoaiassistant.utils

// 截屏结果数据类
data class SnapShotResult(
    val errorCode: Int,
     // 截图文件路径
    val filePath: String = "",
)
