/*
 * Presents the smtt SDK's file chooser parameters as the platform
 * WebChromeClient.FileChooserParams, so a handler written against the platform type serves both
 * engines; createIntent and every getter forward straight to the wrapped object.
 */
package com.tencent.wemeet.websdk.wmwebview

import android.content.Intent
import android.webkit.WebChromeClient

class FileChooserParamsAdapter internal constructor(private val params: com.tencent.smtt.sdk.WebChromeClient.FileChooserParams): WebChromeClient.FileChooserParams() {
    override fun createIntent(): Intent {
        return params.createIntent()
    }

    override fun getAcceptTypes(): Array<String> {
        return params.acceptTypes
    }

    override fun getFilenameHint(): String? {
        return params.filenameHint
    }

    override fun getMode(): Int {
        return params.mode
    }

    override fun getTitle(): CharSequence? {
        return params.title
    }

    override fun isCaptureEnabled(): Boolean {
        return params.isCaptureEnabled
    }
}
