/*
 * Extends the invitation share fields with conversation data read from share_param: extension info
 * flattened to a string, a CommunicateCtrl built from scene_info, an action code and a few plain
 * strings. The base init runs first, so title is already set when cachedTitle copies it, and the
 * base helpers give each field its empty-string or zero fallback.
 */
package sharing2

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.json.JSONObject
import melvitro.CommunicateCtrl

open class MelviTroContentHolder(sharingParams: Variant.Map) : InvitationShareParams(sharingParams) {
    val cachedTitle: String
    val extInfo: String
    val sceneInfo: CommunicateCtrl
    val actionType: Int
    val statisticSource: String
    val trid: String
    val jsonPrompt: String

    init {
        cachedTitle = title
        extInfo = parseExtInfo(sharingParams)
        sceneInfo = parseSceneInfo(sharingParams)
        // Uses the type-checked helper, so a share_param that is not a map gives 0 here.
        actionType = getSafetyIntFromShareParams("action_type", sharingParams)
        statisticSource = getSafetyStrFromShareParams("statistic_source", sharingParams)
        trid = getSafetyStrFromShareParams("trid", sharingParams)
        jsonPrompt = getSafetyStrFromShareParams("json_prompt", sharingParams)
    }

    private fun parseExtInfo(data: Variant.Map): String {
        if (!data.has("share_param")) {
            return ""
        }

        // A share_param that getMap cannot return as a map gives an empty string.
        val shareParams = data.getMap("share_param") ?: return ""
        if (!shareParams.has("ext_info")) {
            return ""
        }

        // ext_info 可以是字符串（type 2）或 map（type 7）
        val keys = shareParams.get("ext_info")
        // A type 2 string is returned as is, a type 7 map is turned into JSON text, and any other
        // type gives an empty string; for example a map holding a=1 becomes {"a":1}.
        if (keys.type() == 2) {
            return keys.asString()
        } else if (keys.type() == 7) {
            val extInfoMap = keys.asMap().toJavaMap()
            return try {
                JSONObject(extInfoMap).toString()
            } catch (e: Exception) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "ext_info invalid, e: ${e.message}", null,
                    "MelviTroSharingParams.kt", "getExtInfoFromShareParams", 42)
                ""
            }
        }
        return ""
    }

    private fun getIntFromMap(data: Variant.Map, field: String): Int {
        return if (data.has(field)) {
            data.getInt(field)
        } else {
            0
        }
    }

    private fun parseSceneInfo(data: Variant.Map): CommunicateCtrl {
        if (!data.has("share_param")) {
            return CommunicateCtrl()
        }

        // Each missing level, whether share_param, its map form or scene_info, gives a default
        // CommunicateCtrl rather than null.
        val shareParams = data.getMap("share_param") ?: return CommunicateCtrl()

        if (!shareParams.has("scene_info")) {
            return CommunicateCtrl()
        }
        val info = shareParams.getMap("scene_info") ?: return CommunicateCtrl()

        // Missing scene_info fields become empty strings, and a missing scene_type becomes 0.
        return CommunicateCtrl().apply {
            intentId = getStringFromMap(info, "intent_id")
            openSessionId = getStringFromMap(info, "open_session_id")
            sessionToken = getStringFromMap(info, "session_token")
            sessionExt = getStringFromMap(info, "session_ext")
            sceneType = getIntFromMap(info, "scene_type")
        }
    }

    private fun getStringFromMap(data: Variant.Map, field: String): String {
        return if (data.has(field)) {
            data.getString(field)
        } else {
            ""
        }
    }
}
