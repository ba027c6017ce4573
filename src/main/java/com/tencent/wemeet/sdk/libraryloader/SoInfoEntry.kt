package com.tencent.wemeet.sdk.libraryloader

/**
 * so 文件信息.
 *
 * @property soName so 名字
 * @property crc so 的 crc
 * @property fileSize so 的文件大小
 * @property abi so 对应的 abi
 *
 */
internal data class SoInfoEntry(
    val soName: String,
    val crc: Long,
    val fileSize: Long,
    val abi: String,
)
