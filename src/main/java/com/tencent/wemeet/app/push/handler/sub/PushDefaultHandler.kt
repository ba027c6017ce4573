/*
 * Fallback push handler that logs the uri and bundle, passes a fixed code to the application view
 * model and returns false; it is open so that subclasses can override handle.
 */
package com.tencent.wemeet.app.push.handler.sub

import android.content.Context
import android.net.Uri
import android.os.Bundle

import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import pushhandler.PushHandler

open class PushDefaultHandler : PushHandler {
    override fun handle(context: Context, uri: Uri, bundle: Bundle?): Boolean {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "uri = $uri, bundle = $bundle",
            null, "PushDefaultHandler.kt", "handle", 16
        )
        AppInitializer.applicationVm.handle(21)
        return false
    }
}
