package com.tencent.wemeet.sdk.wework

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.tencent.wemeet.sdk.base.WeworkSdk

/**
 * Hands a type-select request to [WeWorkSelectActivity]: the callback is kept under a request id
 * that travels in the intent, until the activity releases it.
 */
object WeworkSelectHelper {
    private const val EXTRA_REQUEST_ID = "wework_select_request_id"
    private const val INVALID_REQUEST_ID = -1

    private var nextRequestId = 0
    private val callbacks = HashMap<Int, WeworkSdk.TypeSelectCallback>()

    fun select(context: Context, callback: WeworkSdk.TypeSelectCallback) {
        val requestId = synchronized(callbacks) {
            val id = nextRequestId++
            callbacks[id] = callback
            id
        }
        val intent = Intent(context, WeWorkSelectActivity::class.java)
            .putExtra(EXTRA_REQUEST_ID, requestId)
        // Started from a non-activity context, the activity needs a task of its own.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    fun getRequestIdFromIntent(intent: Intent?): Int =
        intent?.getIntExtra(EXTRA_REQUEST_ID, INVALID_REQUEST_ID) ?: INVALID_REQUEST_ID

    fun isValidRequestId(requestId: Int): Boolean = requestId >= 0

    fun findSelectCallback(requestId: Int): WeworkSdk.TypeSelectCallback? =
        synchronized(callbacks) { callbacks[requestId] }

    fun release(requestId: Int) {
        synchronized(callbacks) { callbacks.remove(requestId) }
    }
}
