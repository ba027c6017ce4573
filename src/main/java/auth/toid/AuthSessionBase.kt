package auth.toid

import auth.oauth.AuthCallback
import com.tencent.wemeet.sdk.auth.LoginProcessor
import com.tencent.wemeet.sdk.auth.WeworkAuthCallback
import com.tencent.wemeet.sdk.auth.toid.ToidPlugin

internal abstract class AuthSessionBase(private val delegate: LoginProcessor?) : LoginProcessor(), WeworkAuthCallback, OnAuthCallback,
    AuthSessionHandler {
    private var authParams: AuthCallback? = null
    override fun onStart() {
    }

    override fun onError(code: Int, detail: String) {
        notifyFailed(code, detail)
    }

    override fun onCancel() {
        // Cancellation is reported through notifyFinished rather than notifyFailed, so it is not
        // treated as an error.
        notifyFinished()
    }

    /**
     * Registering this here passes the instance out before subclass constructors run, so subclass
     * state may not be initialized yet if a callback arrives during construction.
     */
    init {
        delegate?.addCallback(this)
        ToidPlugin.addLogoutCallback(this)
    }

    /**
     * A null callback reports failure code -1 and starts no login; otherwise notifyStarted runs
     * and the callback is stored in authParams before ToidPlugin.login is called with it.
     */
    override fun setShareListener(callback: AuthCallback?) {
        callback?.also {
            notifyStarted()
            authParams = callback
            ToidPlugin.login(callback)
        } ?: notifyFailed(-1, "toid: missing auth params")
    }

    companion object
}
