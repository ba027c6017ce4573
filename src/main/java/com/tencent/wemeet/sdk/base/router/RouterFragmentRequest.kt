package com.tencent.wemeet.sdk.base.router

import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentTarget

/**
 * Fragment路由请求
 * 用于封装路由跳转过程中需要传递的Fragment信息及相关参数
 * 
 * @property target 目标Fragment
 * @property scheme 跳转地址
 * @property bundle 携带的参数Bundle，可以为null
 */
class RouterFragmentRequest(
    val target: RouterFragmentTarget,
    val scheme: String,
    val bundle: Bundle?,
)
