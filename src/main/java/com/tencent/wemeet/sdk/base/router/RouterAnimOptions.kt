package com.tencent.wemeet.sdk.base.router

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.reflect.KClass

/**
 * 页面跳转动画选项注解
 * 
 * @property animOption 动画选项类Class
 * 使用方式：在要跳转的目标页面添加此注解
 * ```
 * @RouterAnimOptions(AnimClass::class)
 * class TargetPage : BasePage()
 * ```
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class RouterAnimOptions(val animOption: KClass<out RouterBase>)
