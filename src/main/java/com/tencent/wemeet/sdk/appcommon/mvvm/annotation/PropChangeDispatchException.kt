/*
 * Wraps a failure raised while delivering a view-model property change to a view method, and keeps
 * the original cause.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm.annotation

import java.lang.reflect.Method

internal class PropChangeDispatchException(
    view: Any,
    vmType: Int,
    prop: Int,
    method: Method,
    override val cause: Throwable,
) : RuntimeException(
    "error occurred when dispatch prop $prop change of view model $vmType to method $method of view $view: $cause"
)
