/*
 * Routes a URI string to the first handler whose scheme test accepts it: file, then http or https,
 * then a catch-all. The handlers are composed once into a single PartialFunction chain when the
 * object initializes, and process returns the chosen handler's result.
 */
package com.tencent.wemeet.jnilib.base

import android.net.Uri
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal object OperateManager {

    private val fileOperate = fun(): PartialFunction<Uri, Boolean> {
        val canProcess = fun(uri: Uri): Boolean {
            return "file" == uri.scheme
        }
        val handler = fun(uri: Uri): Boolean {
            return FileOperate.operate(uri)
        }
        return PartialFunction(canProcess, handler)
    }

    private val browserOperate = fun(): PartialFunction<Uri, Boolean> {
        val canProcess = fun(uri: Uri): Boolean {
            return "http" == uri.scheme || "https" == uri.scheme
        }
        val handler = fun(uri: Uri): Boolean {
            return BrowserOperate.operate(uri)
        }
        return PartialFunction(canProcess, handler)
    }

    /**
     * The catch-all accepts every URI, so the chain never throws IllegalArgumentException.
     */
    private val anyOperate = fun(): PartialFunction<Uri, Boolean> {
        return PartialFunction({ _ ->
            true
        }, { uri ->
            AnyOperate.operate(uri)
        })
    }

    private val chain = fileOperate().orElse(browserOperate()).orElse(anyOperate())

    fun process(schemeStr: String): Boolean {
        val uri = Uri.parse(schemeStr)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "operateManager process: $uri", null, "OperateManager.kt", "process", 50)
        return chain(uri)
    }

}
