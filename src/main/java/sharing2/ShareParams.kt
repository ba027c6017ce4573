/*
 * Adds third-party share options that are read from share_param after the base init has run: an
 * origin code, a web page URL, images, HTML content, an email address, a target app type, flags
 * and an activity id. uri, isOpened and extras are not filled from the map; callers can change uri
 * and extras, but only code in this class can change isOpened.
 */
package sharing2

import android.net.Uri
import com.tencent.wemeet.sdk.appcommon.Variant

class ShareParams(thirdParams: Variant.Map) : InvitationShareParams(thirdParams) {
    var uri: Uri? = null
    var isOpened: Boolean = false
        private set
    val from: Int
    val webpageUrl: String

    val extras: MutableMap<String, Any?> = mutableMapOf()
    val imageList: List<String>
    val html: String

    val emailAddress:  String

    val moreAppType: String
    val isSecretMessage: Boolean
    val isPreview: Boolean
    val activityId: String
    val content: String

    init {
        from = getIntFromShareParams("from", thirdParams, 0)
        webpageUrl = getSafetyStrFromShareParams("webpage_url", thirdParams)
        imageList = convertToImageList(thirdParams)
        // html and content both read the content key of share_param and fall back to an empty
        // string; only getHtmlText logs when share_param is missing.
        html = getHtmlText(thirdParams)
        emailAddress = getSafetyStrFromShareParams("email_address", thirdParams)
        moreAppType = getMoreSharingType(thirdParams)
        isSecretMessage = getBooleanFromShareParams("is_secret_message", thirdParams, false)
        // A preview mini program (type 2) is shared only when the params ask for it.
        isPreview = getBooleanFromShareParams("is_preview", thirdParams, false)
        activityId = getSafetyStrFromShareParams("activity_id", thirdParams)
        content = getSafetyStrFromShareParams("content", thirdParams)
    }
}
