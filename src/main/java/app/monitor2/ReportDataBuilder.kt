/*
 * Builds a JSON report object for a given base type and sub type. It fills the object from the
 * user metadata in AppConfigHolder, the package name, a fresh per-call identifier and the launch
 * id. Device details (OS version, model, brand, unique id, account) go into a separate resource
 * object, which is serialized to text and passed through NetworkUtil.a before being stored under
 * "Resource". Errors in either object are caught and logged, so callers receive the fields put
 * before the failure instead of an exception.
 */
package app.monitor2

import android.text.TextUtils
import app.device.DeviceInfo
import app.launch.LaunchIdHelper
import app.monitor.AppConfigHolder
import com.tencent.qmethod.monitor.base.PMonitorInitParam
import com.tencent.qmethod.monitor.base.util.AppInfo
import com.tencent.qmethod.monitor.base.util.NetworkUtil
import com.tencent.qmethod.monitor.base.util.g_2
import com.tencent.qmethod.pandoraex.core.q_2
import org.json.JSONObject
import java.util.UUID
import java.util.regex.Pattern

/**
 * 构建上报的 reportData。
 */
object ReportDataBuilder {
    private const val TAG = "ReportDataBuilder"
    /**
     * Accepts up to two dotted numeric parts followed by a final part with no leading zero; find()
     * on "Android 12.1.3" yields "12.1.3".
     */
    private val VERSION_PATTERN = Pattern.compile("(([1-9]\\d*|0)\\.){0,2}([1-9]\\d*)")

    /**
     * Null or empty becomes "unknown"; any other value passes through unchanged.
     */
    private fun orUnknown(value: String?): String? = if (TextUtils.isEmpty(value)) "unknown" else value

    private fun extractVersion(version: String): String? {
        // Trims characters at or below space from both ends: start advances to the first non-blank
        // character, then end moves back. For "  13 " this leaves start=2, end=3, giving "13".
        var start = 0
        var end = version.length - 1
        var foundStart = false
        while (start <= end) {
            val isSpace = version[if (foundStart) end else start] <= ' '
            if (!foundStart) {
                if (!isSpace) foundStart = true else start++
            } else {
                if (!isSpace) break else end--
            }
        }
        val clean = version.subSequence(start, end + 1).toString()
        // All-blank input ends with start past end, so clean is empty and "unknown" is returned.
        if (TextUtils.isEmpty(clean)) return "unknown"
        val matcher = VERSION_PATTERN.matcher(clean)
        val only = if (matcher.find()) matcher.group() else null
        // When the pattern finds nothing, the trimmed text is returned as is.
        return if (TextUtils.isEmpty(only)) clean else only
    }

    private fun getPackageName(): String = AppInfo.d.a().packageName

    /**
     * Combines a random UUID with the current milliseconds, so each call gives a different value.
     */
    private fun generateUniqueId(): String = g_2.b(UUID.randomUUID().toString() + System.currentTimeMillis())

    private fun buildResource(): JSONObject {
        val resource = JSONObject()
        try {
            resource.put("hardware_os", "android")

            val osVersion = DeviceInfo.getProperty(PMonitorInitParam.Property.SYS_VERSION_INT)
            // A missing, empty or "unknown" value leaves the key out of the resource entirely.
            if ("unknown" != osVersion && !TextUtils.isEmpty(osVersion)) {
                resource.put("os_version", extractVersion(osVersion))
            }

            val model = DeviceInfo.getProperty(PMonitorInitParam.Property.SYS_MODEL)
            if ("unknown" != model && !TextUtils.isEmpty(model)) {
                resource.put("model", model)
            }

            resource.put("unique_id", AppConfigHolder.userMeta.uniqueId)

            val brand = DeviceInfo.getProperty(PMonitorInitParam.Property.SYS_BRAND)
            // Brand and account id are only compared against "unknown", unlike the OS version and
            // model checks above.
            if ("unknown" != brand) {
                resource.put("brand", brand)
            }

            val accountId = AppConfigHolder.userMeta.uin
            if ("unknown" != accountId) {
                resource.put("account_id", accountId)
            }
        } catch (t: Throwable) {
            // A failure stops filling, and the partly built resource is still returned.
            q_2.e(TAG, t.message)
        }
        return resource
    }

    /**
     * eventTime defaults to the current time in whole seconds.
     */
    fun buildReport(baseType: String, subType: String, eventTime: Long = System.currentTimeMillis() / 1000L): JSONObject {
        // With either type empty, an empty object is returned and no fields are gathered.
        if (TextUtils.isEmpty(baseType) || TextUtils.isEmpty(subType)) return JSONObject()

        val json = JSONObject()
        try {
            val meta = AppConfigHolder.userMeta
            json.put("product_id", orUnknown(meta.appId))
            json.put("app_key", meta.appKey)
            json.put("event_time", eventTime)
            json.put("base_type", orUnknown(baseType))
            json.put("sub_type", orUnknown(subType))
            json.put("app_version", orUnknown(meta.appVersion))
            json.put("sdk_version", orUnknown(meta.sdkVersion))
            json.put("bundle_id", getPackageName())
            json.put("build_number", meta.uuid)
            // The client identifier is regenerated on every report.
            json.put("client_identify", orUnknown(generateUniqueId()))
            json.put("platform", "Android")

            // Stored as the string returned by NetworkUtil.a, not as a nested JSON object.
            json.put("Resource", NetworkUtil.a(buildResource().toString()))

            json.put("launch_id", LaunchIdHelper.getLaunchId(AppInfo.d.a()))
        } catch (t: Throwable) {
            // Caught errors are logged, and the object is returned with whatever fields were put
            // so far.
            q_2.c(TAG, t.message)
        }
        return json
    }
}
