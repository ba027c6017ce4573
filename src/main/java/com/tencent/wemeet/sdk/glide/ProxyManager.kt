/*
 * Holds process-wide proxy settings and turns them into an OkHttp client for image loading. Call
 * setProxy before createClient, because createClient reads whatever settings are current. While
 * the proxy is disabled, createClient returns null. Otherwise it builds a client routed through an
 * unresolved host and port, adds Basic proxy credentials when a user name or password is set, and
 * returns the client that NetOkHttpMonitor.inspectOkHttp produces from the builder.
 */
package com.tencent.wemeet.sdk.glide

import com.tencent.qmethod.pandoraex.monitor.NetOkHttpMonitor

import java.net.InetSocketAddress
import java.net.Proxy

import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

object ProxyManager {
    /**
     * Starts out disabled, so createClient returns null until setProxy turns the proxy on.
     */
    private var proxyEnabled: Boolean = false
    private var proxyType: Int = 0
    private var proxyData = ProxyData("", 0, "", "")

    data class ProxyData(val host: String, val port: Int, val userName: String, val password: String)

    private fun toProxyType(type: Int): Proxy.Type {
        // Only type 1 selects SOCKS; 0 or any other value falls back to HTTP.
        if (type == 1) {
            return Proxy.Type.SOCKS
        }
        return Proxy.Type.HTTP
    }

    private fun addProxyAuthorization(route: Route?, response: Response): Request {
        val credentials = Credentials.basic(proxyData.userName, proxyData.password)
        // Repeats the request that got the proxy challenge, adding a Proxy-Authorization header;
        // the route argument is not used.
        return response.request
            .newBuilder().header("Proxy-Authorization", credentials).build()
    }

    fun createClient(): OkHttpClient?{
        if (!proxyEnabled) {
            // 不使用代理
            return null
        }

        val clientBuilder = OkHttpClient()
            .newBuilder()
            .proxy(
                Proxy(
                    toProxyType(proxyType),
                    InetSocketAddress.createUnresolved(proxyData.host, proxyData.port)
                )
            )
        // Either field being non-empty is enough; with both empty, as in the initial ProxyData, no
        // authenticator is installed.
        if (proxyData.userName.isNotEmpty() || proxyData.password.isNotEmpty()) {
            clientBuilder.proxyAuthenticator { route, response ->
                addProxyAuthorization(route, response)
            }
        }
        return NetOkHttpMonitor.inspectOkHttp(clientBuilder)
    }

    fun setProxy(type: Int, enabled: Boolean, host: String, port: Int, userName: String, password: String) {
        proxyEnabled = enabled
        proxyType = type
        proxyData = ProxyData(host, port, userName, password)
    }
}
