/*
 * Carries the integer push options read from a push URI's query string and writes them back into a
 * Variant map. parse reads each key as an Int, and a missing key becomes 0, except is_need_auth,
 * which becomes 1. fillMap writes into the caller's map, and toMap into a fresh one.
 */
package com.tencent.wemeet.sdk.push

import android.net.Uri
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * 推送url中的参数
 *
 * @property pushType 推送类型
 * @property pushFrom 推送来源
 * @property displayType 推送样式
 * @property removeFlag 移除标志
 * @property isNeedAuth 需要鉴权
 */
data class PushParams(
    val pushType: Int,
    val pushFrom: Int,
    val displayType: Int,
    val removeFlag: Int,
    private var isNeedAuth: Int
) {
    companion object {
        fun parse(uri: Uri): PushParams {
            return PushParams(
                uri.getIntParam("push_type"),
                uri.getIntParam("push_from"),
                uri.getIntParam("display_type"),
                uri.getIntParam("remove_flag"),
                uri.getIntParam("is_need_auth", 1)
            )
        }

        private fun Uri.getIntParam(key: String, default: Int = 0): Int {
            // A value that is present but not numeric makes toInt throw NumberFormatException,
            // which parsePushParam catches.
            return getQueryParameter(key)?.toInt() ?: default
        }
    }

    fun toMap(): Variant.Map {
        return this.fillMap(Variant.newMap())
    }

    fun fillMap(map: Variant.Map): Variant.Map {
        // A zero push type is left out, while the other fields are always written; is_need_auth
        // goes in as a string, e.g. "1".
        if (pushType != 0) {
            map.set("push_type", this.pushType)
        }
        map.set("push_from", pushFrom)
        map.set("display_type", displayType)
        map.set("remove_flag", removeFlag)
        map.set("is_need_auth", isNeedAuth.toString())
        return map
    }
}
