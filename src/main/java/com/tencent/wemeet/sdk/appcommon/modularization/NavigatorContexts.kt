/*
 * Passes navigator-context Variants through a Bundle in one of two ways. One stores the Variant
 * under a key; the other stores an int id that points into a process-wide ConcurrentHashMap.
 * putInBundle chooses the way from NavigatorContextParceling, and getFromBundle checks the parcel
 * key before the id key. Entries stored by id stay in the map until removeNavigatorContext is
 * called, because the read methods never remove them.
 */
package com.tencent.wemeet.sdk.appcommon.modularization

import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.putVariant
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * 通过 Bundle 传递 NavigatorContext 的工具集合
 */
internal object NavigatorContexts {

    /**
     * bundle 中携带的 NavigatorContext id 的 key
     */
    private const val NAVIGATOR_CONTEXT_ID = "navigator_context_id"

    /**
     * bundle 中携带的 NavigatorContext 的 key
     */
    private const val NAVIGATOR_CONTEXT = "navigator_context"

    /**
     * Starts at 1 so that 0, returned when the bundle or key is missing, never names a stored
     * context.
     */
    private val nextNavigatorContextId = AtomicInteger(1)

    private val remoteNavigatorContexts = ConcurrentHashMap<Int, Variant>()

    /**
     * 读取 bundle 中的 NavigatorContext
     */
    fun getFromBundle(extras: Bundle): Variant? {
        return when {
            // If both keys are present, the parceled context wins over the id.
            extras.containsKey(NAVIGATOR_CONTEXT) -> extras.getParcelable(NAVIGATOR_CONTEXT)
            extras.containsKey(NAVIGATOR_CONTEXT_ID) -> {
                val navigatorContextId = getNavigatorContextIdFromBundle(extras)
                remoteNavigatorContexts[navigatorContextId]
            }
            else -> null
        }
    }

    /**
     * 通过 id 获取 NavigatorContext
     */
    fun getNavigatorContext(id: Int): Variant? = remoteNavigatorContexts[id]

    /**
     * 读取 bundle 中的 NavigatorContext id
     */
    fun getNavigatorContextIdFromBundle(extras: Bundle?): Int = extras?.getInt(NAVIGATOR_CONTEXT_ID) ?: 0

    /**
     * 写入 NavigatorContext 到 bundle
     */
    fun putInBundle(
        extras: Bundle,
        navigatorContext: Variant,
        parcelingType: NavigatorContextParceling,
    ) {
        when (parcelingType) {
            NavigatorContextParceling.BY_BUNDLE -> {
                // Read back through getParcelable under the same key.
                extras.putVariant(NAVIGATOR_CONTEXT, navigatorContext)
            }
            NavigatorContextParceling.IN_MEMORY -> {
                // getAndIncrement gives each call its own id even across threads: the first
                // IN_MEMORY call gets 1 and the next gets 2.
                val navigatorContextId = nextNavigatorContextId.getAndIncrement()
                extras.putInt(NAVIGATOR_CONTEXT_ID, navigatorContextId)
                remoteNavigatorContexts[navigatorContextId] = navigatorContext.copy()
            }
        }
    }

    /**
     * 清除 NavigatorContext
     */
    fun removeNavigatorContext(id: Int): Variant? = remoteNavigatorContexts.remove(id)
}
