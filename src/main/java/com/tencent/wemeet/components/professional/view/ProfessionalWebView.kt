/*
 * A PayBrowserView that, after the superclass detach runs, removes the plugin registered under
 * P_PROFESSIONAL_WEB_VIEW.
 */
package com.tencent.wemeet.components.professional.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.components.webcore.view.PayBrowserView

class ProfessionalWebView(context: Context, attrs: AttributeSet) : PayBrowserView(context, attrs) {

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removePlugin(P_PROFESSIONAL_WEB_VIEW, 383)
    }

    companion object {
        private const val P_PROFESSIONAL_WEB_VIEW = "ProfessionalWebViewPlugin"
    }
}
