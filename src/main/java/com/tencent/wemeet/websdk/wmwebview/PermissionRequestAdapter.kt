/*
 * Exposes an smtt SDK permission request, possibly null, as a platform PermissionRequest; each
 * call forwards to it, and with a null request the getters return null and grant or deny do
 * nothing.
 */
package com.tencent.wemeet.websdk.wmwebview

import android.net.Uri
import android.webkit.PermissionRequest

class PermissionRequestAdapter internal constructor(private val request: com.tencent.smtt.export.external.interfaces.PermissionRequest?): PermissionRequest() {
    override fun deny() {
        request?.deny()
    }

    override fun getOrigin(): Uri? {
        return request?.origin
    }

    override fun getResources(): Array<String>? {
        return request?.resources
    }

    override fun grant(resources: Array<out String>?) {
        request?.grant(resources)
    }
}
