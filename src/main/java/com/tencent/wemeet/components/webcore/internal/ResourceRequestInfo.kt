/*
 * Holds one intercepted web resource request so it can be listed as unloaded, and compares by
 * value across all seven fields.
 */
package com.tencent.wemeet.components.webcore.internal

internal class ResourceRequestInfo(
    private val url: String,
    private val refer: String,
    private val webViewHash: Int,
    private val resourceType: String,
    private val requestTime: Long,
    private val method: String,
    private val mainFrame: Boolean
) {
    override fun toString(): String {
        // The URL is left out because the pending map prints it as the key.
        return "refer: ${refer}, webview: ${webViewHash}, resourceType: ${resourceType}, requestTime: $requestTime, method: $method, isMainFrame: $mainFrame"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceRequestInfo) return false

        if (url != other.url) return false
        if (refer != other.refer) return false
        if (webViewHash != other.webViewHash) return false
        if (resourceType != other.resourceType) return false
        if (requestTime != other.requestTime) return false
        if (method != other.method) return false
        if (mainFrame != other.mainFrame) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 fold over the same fields that equals compares, so equal
        // objects always hash equally.
        var result = url.hashCode()
        result = 31 * result + refer.hashCode()
        result = 31 * result + webViewHash
        result = 31 * result + resourceType.hashCode()
        // Long.hashCode mixes the high and low 32 bits of the millisecond timestamp.
        result = 31 * result + requestTime.hashCode()
        result = 31 * result + method.hashCode()
        result = 31 * result + mainFrame.hashCode()
        return result
    }
}
