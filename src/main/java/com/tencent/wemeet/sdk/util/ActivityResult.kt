/*
 * Exposes a lazily created, read-only view of a ViewLifecycleHost list.
 */
package com.tencent.wemeet.sdk.util

internal val activityResultObservers get() = simpleActivityObserverList

private val simpleActivityObserverList: List<ViewLifecycleHost> by lazy {
    ArrayList<ViewLifecycleHost>()
}
