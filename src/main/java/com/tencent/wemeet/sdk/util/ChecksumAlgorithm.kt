package com.tencent.wemeet.sdk.util

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * ## 校验算法
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class ChecksumAlgorithm
