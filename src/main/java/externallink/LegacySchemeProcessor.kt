/*
 * Rewrites a link containing either of two auth keys into the wemeet form, replacing every
 * occurrence anywhere in the string; the first key is checked first and, if found, the second is
 * not touched.
 */
package externallink

import com.tencent.wemeet.sdk.auth.AuthConstants

/**
 * 将旧的方案链接转换为wemeet的方案
 */
class LegacySchemeProcessor : ExternalLinkProcessor {
    override fun normalizeLegacyLink(content: String): String {
        //将旧的方案变为wemeet的方案
        if (content.indexOf(AuthConstants.wwAuthKey) != -1) {
            return content.replace(AuthConstants.wwAuthKey, "wemeet")
        } else if (content.indexOf(AuthConstants.wwAuth3rdKey) != -1) {
            return content.replace(AuthConstants.wwAuth3rdKey, "wemeet")
        }
        return content
    }
}
