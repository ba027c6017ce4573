/*
 * Serves one fixed object, given at construction, as a ValueProvider's value.
 */
package com.tencent.wemeet.module.member.view

import com.tencent.wemeet.sdk.provider.ValueProvider

/**
 * 始终返回构造时传入的对象
 */
class ProviderValue(val provided: Any) : ValueProvider<Any> {
    override val value: Any
        get() = provided
}
