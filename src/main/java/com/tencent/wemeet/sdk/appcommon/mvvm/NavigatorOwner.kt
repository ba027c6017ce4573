/*
 * Exposes a Variant that carries the navigator context of the place where a view sits.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import com.tencent.wemeet.sdk.appcommon.Variant

interface NavigatorOwner {
    /**
     * [navigatorContext] 导航器上下文参数，可以用Variant类型的参数表示所处View所在的上下文信息
     */
    val navigatorContext: Variant
}
