package com.tencent.wemeet.sdk.appcommon.mvvm.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * RouterAnimOptions
 *
 * 路由的时候， 需要加一些动画
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class RouterAnimOptions(val enterAnimRes: Int, val exitAnimRes: Int)
