package proxy

import android.content.SharedPreferences

/**
 * Keeps the network proxy that the settings screen saved, in the preferences it is given (the
 * launch preferences), so that it is there at the next start. An empty server with port 0 and
 * type 0 means no proxy.
 */
object ProxyConfigManager {
    fun saveProxy(
        username: String,
        password: String,
        server: String,
        port: Int,
        type: Int,
        prefs: SharedPreferences
    ) {
        prefs.edit()
            .putString("proxy_username", username)
            .putString("proxy_password", password)
            .putString("proxy_server", server)
            .putInt("proxy_port", port)
            .putInt("proxy_type", type)
            .apply()
    }
}
