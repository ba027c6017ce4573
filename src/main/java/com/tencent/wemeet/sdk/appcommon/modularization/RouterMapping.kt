/*
 * Resolves route keys to targets by exact SCHEME_MAP lookup; unregistered keys give null.
 */
package com.tencent.wemeet.sdk.appcommon.modularization

abstract class RouterMapping {
    abstract val SCHEME_MAP: Map<String, RouterTarget>

    open fun getRouterTarget(path: String): RouterTarget? = SCHEME_MAP[path]
}
