/*
 * Turns a share request map into invitation fields. The constructor pulls title, summary, url,
 * path, message, app name and file path out of the nested "share_param" map, and uses an empty
 * string for any missing key. The icon type is decoded first and then drives createThumb, which
 * decides how the "icon" value is packed into a Thumb alongside a drawable id from getThumbResId.
 * The other internal helpers read booleans, ints, the image path list, HTML content and the
 * more-app type from the same nested map when called. Each returns a fixed default when
 * share_param or the key is absent.
 */
package sharing2

import android.graphics.Bitmap
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.share.impl.data.ShareIconType
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logError

/**
 * Every field is fixed at construction except three: bitmap starts null and is left for callers to
 * set, and message and summary can be reassigned only by code inside this class.
 */
open class InvitationShareParams(baseData: Variant.Map) {
    var bitmap: Bitmap? = null

    val url: String
    var message: String
        private set
    val path: String
    var summary: String
        private set
    val title: String

    val appName: String
    val appPackageName: String
    val filePath: String
    internal val iconType: ShareIconType
    val thumb: Thumb?

    init {
        val myTitle = getSafetyStrFromShareParams("title", baseData)
        title = myTitle
        this.summary = getSafetyStrFromShareParams("summary", baseData)
        this.url = getSafetyStrFromShareParams("url", baseData)
        // iconType must be assigned before createThumb runs on the next line, because createThumb
        // branches on it. Swapping the two lines would read the field before it is set.
        this.iconType = getIconTypeFromShareParam("icon_type", baseData)
        this.thumb = createThumb(baseData)
        // Takes the host package name rather than anything from baseData; a blank package name is
        // replaced by an empty string.
        this.appPackageName = getStringOrDefault(AppGlobals.application.packageName, "")
        this.appName = getSafetyStrFromShareParams("app_name", baseData)
        this.path = getSafetyStrFromShareParams("path", baseData)
        this.message = getSafetyStrFromShareParams("message", baseData)
        this.filePath = getSafetyStrFromShareParams("file_path", baseData)
    }

    /**
     * 当app没有传icon图片资源名时，自动使用默认的图片。用于分享
     */
    private fun getThumbResId(map: Variant.Map): Int {
        // A map without "icon" skips the resource lookup and logs before returning the bundled
        // logo.
        if (!map.has("icon")) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "[Share_SDK]: key icon param missed, using default app icon!", null,
                "BaseSharingParams.kt", "getThumbResId", 204)
            return R.drawable.wm_share_app_logo
        }
        // getIdentifier returns 0 for a name it cannot find. That result and a thrown exception
        // both fall back to the default logo.
        return try {
            AppGlobals.application.resources.getIdentifier(
                getStringFromParams("icon", map),
                "drawable",
                AppGlobals.application.packageName
            ).takeIf { it != 0 } ?: R.drawable.wm_share_app_logo
        } catch (e: Exception) {
            logError(e, "[Share_SDK]: get identifier res icon exception, use default icon",
                "BaseSharingParams.kt", "getThumbResId", 210)
            R.drawable.wm_share_app_logo
        }
    }

    /**
     * Reads share_param.image_path_list and converts each entry with asString, keeping the order,
     * so a list of two paths yields those two strings. A missing share_param or a missing list
     * gives an empty list rather than null.
     */
    internal fun convertToImageList(data: Variant.Map): List<String> {
        val imageList = mutableListOf<String>()
        if (!data.has("share_param")) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "[Share_SDK]: no share_param", null,
                "BaseSharingParams.kt", "convertToImageList\$auth_productRelease", 90)
            return imageList
        }
        val shareParams = data.get("share_param").asMap()
        if (!shareParams.has("image_path_list")) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: no image_path_list", null,
                "BaseSharingParams.kt", "convertToImageList\$auth_productRelease", 95)
            return imageList
        }
        shareParams.get("image_path_list").asList().forEach {
            imageList.add(it.asString())
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: image_path_list:$imageList", null,
            "BaseSharingParams.kt", "convertToImageList\$auth_productRelease", 101)
        return imageList
    }

    /**
     * Falls back to def both when share_param is absent and when it lacks key, so the result alone
     * cannot tell the two cases apart.
     */
    internal fun getBooleanFromShareParams(key: String, data: Variant.Map, def: Boolean): Boolean {
        if (!data.has("share_param")) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "[Share_SDK]: share_param invalid", null,
                "BaseSharingParams.kt", "getBooleanFromShareParams\$auth_productRelease", 192)
            return def
        }
        val shareParams = data.get("share_param").asMap()
        return if (shareParams.has(key)) {
            shareParams.getBoolean(key)
        } else {
            def
        }
    }


    /**
     * Returns share_param.content, or an empty string when either the outer or the inner key is
     * missing.
     */
    internal fun getHtmlText(data: Variant.Map): String {
        if (!data.has("share_param")) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "[Share_SDK]: share_param invalid", null,
                "BaseSharingParams.kt", "getHtmlText\$auth_productRelease", 108)
            return ""
        }
        val shareParams = data.get("share_param").asMap()
        return if (shareParams.has("content")) {
            shareParams.getString("content")
        } else {
            ""
        }
    }

    /**
     * Maps the integer at key as 1 base64, 2 resource, 3 file and 4 URL. Any other number, such as
     * 0 or 5, and a missing key or a missing share_param all give ICON_TYPE_NONE, which
     * createThumb treats as a plain resource thumb.
     */
    internal fun getIconTypeFromShareParam(key: String, data: Variant.Map): ShareIconType {
        if (!data.has("share_param")) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "[Share_SDK]: share_param invalid", null,
                "BaseSharingParams.kt", "getIconTypeFromShareParam\$auth_productRelease", 144)
            return ShareIconType.ICON_TYPE_NONE
        }
        val shareParams = data.get("share_param").asMap()
        return if (shareParams.has(key)) {
            when (shareParams.getInt(key)) {
                1 -> {
                    ShareIconType.ICON_TYPE_BASE64
                }
                2 -> {
                    ShareIconType.ICON_TYPE_RES
                }
                3 -> {
                    ShareIconType.ICON_TYPE_FILE
                }
                4 -> {
                    ShareIconType.ICON_TYPE_URL
                }
                else -> {
                    ShareIconType.ICON_TYPE_NONE
                }
            }
        } else {
            ShareIconType.ICON_TYPE_NONE
        }
    }

    /**
     * Uses the same lookup as the boolean reader: def is returned for a missing share_param or a
     * missing key.
     */
    internal fun getIntFromShareParams(key: String, data: Variant.Map, def: Int): Int {
        if (!data.has("share_param")) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "[Share_SDK]: share_param invalid", null,
                "BaseSharingParams.kt", "getIntFromShareParam\$auth_productRelease", 133)
            return def
        }
        val shareParams = data.get("share_param").asMap()
        return if (shareParams.has(key)) {
            shareParams.getInt(key)
        } else {
            def
        }
    }

    /**
     * Returns share_param.more_app_type, or an empty string when share_param or that key is
     * absent.
     */
    internal fun getMoreSharingType(data: Variant.Map): String {
        if (!data.has("share_param")) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "[Share_SDK]: share_param invalid", null,
                "BaseSharingParams.kt", "getMoreSharingType\$auth_productRelease", 120)
            return ""
        }
        val shareParams = data.get("share_param").asMap()
        return if (shareParams.has("more_app_type")) {
            shareParams.getString("more_app_type")
        } else {
            ""
        }
    }

    /**
     * The first argument is the value itself, not a map key. It is returned unless blank, so "  "
     * gives defValue.
     */
    fun getStringOrDefault(key: String, defValue: String): String {
        return if (key.isNotBlank()) {
            key
        } else {
            defValue
        }
    }

    /**
     * 在share_param中寻找特定的字段，如果找不到，返回0
     */
    fun getIntFromParams(key: String, params: Variant.Map): Int {
        return if (!params.has(key)) {
            0
        } else {
            params.getInt(key)
        }
    }

    /**
     * Unlike the other share_param readers, this one checks that share_param's type() is 7 before
     * calling asMap, and returns 0 otherwise. Inside the map, a missing key also gives 0 through
     * getIntFromParams.
     */
    internal fun getSafetyIntFromShareParams(key: String, base: Variant.Map): Int {
        return if (base.has("share_param") && base.get("share_param").type() == 7) {
            getIntFromParams(key, base.get("share_param").asMap())
        } else {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "[Share_SDK]: no share_params or share_params is not a map", null,
                "BaseSharingParams.kt", "getSafetyIntFromShareParams\$auth_productRelease", 61)
            0
        }
    }

    /**
     * 在share_param中寻找key字段，若无share_param或无该字段，则返回空字符串
     */
    internal fun getSafetyStrFromShareParams(key: String, base: Variant.Map): String {
        // No type check is made on share_param here: when present it goes straight to asMap, and a
        // missing key inside it yields an empty string.
        return if (!base.has("share_param")) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "[Share_SDK]: no share_params", null,
                "BaseSharingParams.kt", "getSafetyStrFromShareParams\$auth_productRelease", 51)
            ""
        } else {
            getStringFromParams(key, base.get("share_param").asMap())
        }
    }

    /**
     * 在share_param中寻找特定的字段，如果找不到，返回空字符串
     */
    fun getStringFromParams(key: String, params: Variant.Map): String {
        return if (!params.has(key)) {
            ""
        } else {
            params.getString(key)
        }
    }

    /**
     * Returns null only when share_param is missing; every other path yields a Thumb. Each branch
     * looks up a drawable id with getThumbResId using the same "icon" value. For base64, URL and
     * file types, that string is therefore also tried as a drawable name, and the id falls back to
     * the default logo unless it happens to match one.
     */
    internal fun createThumb(base: Variant.Map): Thumb? {
        if (!base.has("share_param")) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "[Share_SDK]: share_param invalid", null,
                "BaseSharingParams.kt", "getThumb\$auth_productRelease", 165)
            return null
        }
        val shareParams = base.get("share_param").asMap()

        // Relies on iconType having been set by the constructor. The icon string goes into a
        // different argument slot for each type: fifth for base64, third for URL and fourth for
        // file, with empty strings filling the unused slots.
        return when (iconType) {
            ShareIconType.ICON_TYPE_BASE64 -> {
                Thumb(
                    "thumbnail",
                    getThumbResId(shareParams),
                    "",
                    "",
                    getStringFromParams("icon", shareParams)
                )
            }
            ShareIconType.ICON_TYPE_RES -> {
                Thumb("thumbnail", getThumbResId(shareParams))
            }
            ShareIconType.ICON_TYPE_URL -> {
                Thumb(
                    "thumbnail",
                    getThumbResId(shareParams),
                    getStringFromParams("icon", shareParams),
                    ""
                )
            }
            ShareIconType.ICON_TYPE_FILE -> {
                Thumb(
                    "thumbnail",
                    getThumbResId(shareParams),
                    "",
                    getStringFromParams("icon", shareParams)
                )
            }
            else -> {
                // ICON_TYPE_NONE lands here and builds the same two-argument Thumb as the resource
                // case, after logging that the default is used.
                LoggerHolder.log(3, LogTag.DEFAULT.name, "[Share_SDK]: icon_type invalid, using default res", null,
                    "BaseSharingParams.kt", "getThumb\$auth_productRelease", 183)
                Thumb("thumbnail", getThumbResId(shareParams))
            }
        }
    }
}
