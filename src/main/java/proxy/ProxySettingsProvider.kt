package proxy

/**
 * The network proxy that web views go through: set from the settings service's proxy config
 * (type 1 is SOCKS, any other type HTTP, as for the image loader's proxy) and read by the web
 * view clients, which route their traffic through it and answer its authentication requests.
 * Until a proxy is applied, none is enabled.
 */
object ProxySettingsProvider {

    class ProxyConfigInfo(
        private val enabled: Boolean,
        private val type: Int,
        private val host: String,
        private val port: Int,
        private val userName: String,
        private val password: String
    ) {
        fun isEnabled(): Boolean = enabled

        fun isProxyEnabled(): Boolean = enabled

        fun getScheme(): String = if (type == 1) "socks" else "http"

        fun getHost(): String = host

        fun getPort(): Int = port

        fun getUserName(): String = userName

        fun getPassword(): String = password
    }

    @Volatile
    private var config = ProxyConfigInfo(false, 0, "", 0, "", "")

    fun applyProxy(type: Int, server: String, port: Int, userName: String, password: String) {
        config = ProxyConfigInfo(true, type, server, port, userName, password)
    }

    fun getProxyConfig(): ProxyConfigInfo = config

    fun currentConfig(): ProxyConfigInfo? = config
}
