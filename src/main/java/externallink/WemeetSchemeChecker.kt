/*
 * Accepts a scheme only when it exactly equals one of five fixed names or either auth key; the
 * match is case-sensitive, and null or any other value returns false.
 */
package externallink

import com.tencent.wemeet.sdk.auth.AuthConstants

class WemeetSchemeChecker : SchemeChecker {
    /**
     * 识别方案是否在app中需要被处理的方案中
     */
    override fun isAllowedScheme(scheme: String?): Boolean {
        return when (scheme) {
            "wemeet"-> {
                true
            }
            "tencentmeet"-> {
                true
            }
            "wemeet2"-> {
                true
            }
            "voov"-> {
                true
            }
            AuthConstants.wwAuthKey-> {
                true
            }
            AuthConstants.wwAuth3rdKey-> {
                true
            }
            "wemeet3"-> {
                true
            }
            else -> false
        }
    }
}
