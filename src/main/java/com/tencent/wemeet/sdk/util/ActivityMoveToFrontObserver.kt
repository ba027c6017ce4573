/*
 * Exposes a lazily created, read-only view of an ExtrasReceiver list.
 */
package com.tencent.wemeet.sdk.util

internal val activityObservers get() = simpleActivityObserverList

private val simpleActivityObserverList: List<ExtrasReceiver> by lazy {
    ArrayList<ExtrasReceiver>()
}
