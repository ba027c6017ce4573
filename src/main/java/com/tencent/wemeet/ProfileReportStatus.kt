package com.tencent.wemeet

/**
 * 上报数据
 */
data class ProfileReportStatus(
    var pgoProfileInstallStatus: Int = -1, //安装记录的状态
    var pgoProfileCompileStatus: Int = -1, //odex文件生成状态
    var pgoProfileResetStatus: Int = -1, //重置的状态
    var pgoProfileInstallCost: Long = -1L, //安装记录耗时
    var pgoProfileCompileCost: Long = -1L, //生成odex文件耗时
    var pgoProfileResetCost: Long = -1L, //重置操作的耗时
    var lastOdexFileSize: Long = 0L,
    var newestOdexFileSize: Long = 0L,
    var lastVdexFileSize: Long = 0L,
    var newestVdexFileSize: Long = 0L,
) {
}
