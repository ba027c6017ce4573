/*
 * Holds an OAuth2 authorization code with its method, an optional state and a bundle, as an
 * AuthCallback.
 */
package auth.oauth

import android.os.Bundle

open class OAuth2Param(
    val authCode: String,
    override val method: String,
    private val state: String = "",
    val bundle: Bundle? = null
) : AuthCallback() {
    override fun toString(): String {
        return "OAuth2Param(authCode='$authCode')"
    }
}
