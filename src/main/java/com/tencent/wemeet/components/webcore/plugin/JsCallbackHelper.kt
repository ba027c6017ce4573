/*
 * Builds "javascript:" strings that call page functions, either as a callback that receives a JSON
 * result or as a call with literal arguments. Both paths escape backslashes and then single
 * quotes, so text can sit inside a single-quoted JavaScript string.
 */
package com.tencent.wemeet.components.webcore.plugin

import org.json.JSONObject

object JsCallbackHelper {
    // JS 回调格式封装
    fun buildCallbackScript(callBackId: String, callback: String, success: Boolean, data: JSONObject = JSONObject()): String {
        // Success gives code 1 with "success"; failure gives 10001 with "unknown fail".
        val (code, message) = if (success) {
            1 to "success"
        } else {
            10001 to "unknown fail"
        }

        val callbackObj = JSONObject().apply {
            put("code", code)
            put("message", message)
            put("callId", callBackId)
            put("data", data)
        }
        // Backslashes must be doubled before quotes are escaped; reversing the order would double
        // the backslash just added in front of each quote. For example, it's becomes it\'s.
        val callbackStr = callbackObj.toString().replace("\\", "\\\\").replace("'", "\\'")
        return ensureJavascriptPrefix("$callback('$callbackStr')")
    }

    // 保证以javascript:为前缀的调用入口
    fun ensureJavascriptPrefix(jsMethod: String): String {
        // The prefix is only recognised at index 0; a string that contains "javascript:" further
        // in still gets the prefix added.
        return if (jsMethod.indexOf("javascript:") != 0) {
            "javascript:$jsMethod"
        } else {
            jsMethod
        }
    }

    // 构造JS调用表达式
    fun buildJsCall(jsMethod: String, vararg params: Any): String {
        // Strings are quoted and escaped, while other values are appended through toString without
        // quotes; buildJsCall("f", "a'b", 2) gives javascript:f('a\'b',2).
        val paramsStr = StringBuilder()

        for (param in params) {
            var p: Any = param
            if (p is String) {
                p = "'${p.replace("\\", "\\\\").replace("'", "\\'")}'"
            }
            paramsStr.append(p).append(",")
        }

        // 去掉末尾多余的逗号
        if (paramsStr.isNotEmpty()) {
            // Drops the trailing comma; with no params the builder is empty and the call becomes
            // f().
            paramsStr.deleteCharAt(paramsStr.lastIndex)
        }

        val jsCall = "${if (jsMethod.indexOf("javascript:") != 0) "javascript:" else ""}$jsMethod($paramsStr)"
        paramsStr.clear()
        return jsCall

    }
}
