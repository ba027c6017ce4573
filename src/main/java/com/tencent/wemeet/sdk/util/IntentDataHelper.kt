package com.tencent.wemeet.sdk.util

import android.content.Intent
import android.os.Bundle
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the extras of an intent too big for the binder (see IntentMonitor) in this process, and
 * leaves only a key in the intent; the started page puts them back with restoreBigData.
 */
object IntentDataHelper {
    private const val KEY_CACHED_EXTRAS = "intent_big_data_cache_key"

    private val cache = ConcurrentHashMap<String, Bundle>()

    /** False when the caller asked to keep its large extras in the intent. */
    fun needHandleBigData(intent: Intent): Boolean =
        !intent.getBooleanExtra("skip_handle_intent_big_data", false)

    fun moveExtrasToCache(intent: Intent) {
        val extras = intent.extras ?: return
        val key = UUID.randomUUID().toString()
        cache[key] = extras
        intent.replaceExtras(Bundle().apply { putString(KEY_CACHED_EXTRAS, key) })
    }

    /** Puts cached extras back into the intent; an intent without a cache key is left alone. */
    fun restoreBigData(intent: Intent) {
        val key = intent.getStringExtra(KEY_CACHED_EXTRAS) ?: return
        val extras = cache.remove(key) ?: return
        intent.replaceExtras(extras)
    }
}
