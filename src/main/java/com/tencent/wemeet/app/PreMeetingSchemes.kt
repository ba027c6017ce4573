package com.tencent.wemeet.app

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.json.JSONArray

/**
 * 获取预会议外链schemes
 */
object PreMeetingSchemes {

    private val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(AppGlobals.application)

    // 默认预会议外链schemes
    private val DEFAULT_SCHEMES = listOf(
        "wemeet://page/quick_meeting_setting",
        "wemeet://page/premeeting/join",
        "wemeet://page/premeeting/schedule",
        "wemeet://page/quick_record/record_voice_pen"
    )

    /**
     * Stays null until the first call and is never reset, so a preference change made later in the
     * same process is not seen.
     */
    private var cachedSchemes: List<String>? = null

    fun getPreMeetingExternalLinkSchemes(): List<String> {
        cachedSchemes?.let { return it }
        // The empty default sends a missing key down the same branch as an empty value.
        val configJson = preferences.getString("pre_meeting_external_link_schemes", "")
        val schemes = if (configJson.isNullOrEmpty()) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "No pre-meeting schemes config found, using default schemes",
                null, "ExternalLinkActivity.kt", "getPreMeetingExternalLinkSchemes", 132
            )
            DEFAULT_SCHEMES
        } else {
            try {
                JSONArray(configJson).let { array ->
                    val result = ArrayList<String>()
                    for (i in 0 until array.length()) {
                        result.add(array.getString(i))
                    }
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name,
                        "Using configured pre-meeting schemes: $result",
                        null, "ExternalLinkActivity.kt", "getPreMeetingExternalLinkSchemes", 125
                    )
                    result
                }
            } catch (e: Exception) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name,
                    "Failed to parse pre-meeting schemes config: $e, using default schemes",
                    null, "ExternalLinkActivity.kt", "getPreMeetingExternalLinkSchemes", 128
                )
                DEFAULT_SCHEMES
            }
        }
        // The defaults are cached too, so a bad config is parsed and logged only once per process.
        cachedSchemes = schemes
        return schemes
    }

}
