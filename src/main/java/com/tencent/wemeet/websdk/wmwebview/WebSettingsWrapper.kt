/*
 * Wraps either a system android.webkit.WebSettings or a TBS (com.tencent.smtt.sdk) WebSettings
 * behind one API, so callers can configure a web view without knowing which engine backs it. The
 * constructor checks the runtime type of its argument and stores it in the matching field, leaving
 * the other null. Each setter then forwards its value through safe calls to whichever field is
 * set. App-cache settings reach the system object by reflection, while the TBS object gets direct
 * calls. An argument of any other type leaves both fields null, so every setter does nothing.
 */
package com.tencent.wemeet.websdk.wmwebview

import com.tencent.qmethod.pandoraex.monitor.ReflectMonitor
import com.tencent.smtt.sdk.WebSettings
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class WebSettingsWrapper(settings: Any) {
    private var webkitSettings: android.webkit.WebSettings? = null
    private var tbsSettings: WebSettings? = null

    /**
     * Only the TBS settings get built-in zoom controls switched on here; system settings are
     * stored untouched.
     */
    init {
        @Suppress("UNCHECKED_CAST")
        when (settings) {
            is WebSettings -> {
                tbsSettings = settings
                tbsSettings?.setBuiltInZoomControls(true)
            }
            is android.webkit.WebSettings -> {
                webkitSettings = settings
            }
        }
    }

    /**
     * Reads from the system settings when present, otherwise from the TBS settings, so the
     * constructor must have received one of the two types or the second branch throws
     * NullPointerException.
     */
    fun getUserAgent(): String {
        if (webkitSettings != null) {
            return webkitSettings!!.userAgentString
        } else {
            return tbsSettings!!.userAgentString
        }
    }

    fun setAllowFileAccess(e:Boolean){
        webkitSettings?.allowFileAccess = e;
        tbsSettings?.allowFileAccess = e;
    }

    //系统 WebSettings 不一定有 setAppCacheEnabled 方法，这里通过反射调用
    fun setAppCacheEnabled(e: Boolean) {
        try {
            if (webkitSettings != null) {
                // The method is looked up on the runtime class, so a missing method raises
                // NoSuchMethodException, which is caught below and only logged.
                val setAppCacheEnabled =
                    webkitSettings!!.javaClass.getMethod("setAppCacheEnabled", Boolean::class.javaPrimitiveType)
                // setAccessible(true) keeps the reflective call from being refused by access
                // checks on the runtime class.
                setAppCacheEnabled.setAccessible(true)
                // The call goes through ReflectMonitor.invoke rather than Method.invoke directly,
                // with the settings object as receiver and e as the only argument.
                val invoke = ReflectMonitor.invoke(setAppCacheEnabled, webkitSettings, e)
                // Any result that is neither null nor a Boolean throws here and is logged as a
                // failure.
                invoke as Boolean?
            }
            LoggerHolder.logd(LogTag.DEFAULT, "web set app cache enable success!")
        } catch (ex: Exception) {
            LoggerHolder.loge(LogTag.DEFAULT, "web set app cache enable failed! : ${ex.message}")
            ex.printStackTrace()
        } catch (ex: Throwable) {
            LoggerHolder.loge(LogTag.DEFAULT, "web set app cache enable failed! : ${ex.message}")
            LoggerHolder.loge(LogTag.DEFAULT, ex.message)
        }
        // This sits outside the try, so the TBS setting is applied even when the reflective call
        // on the system object failed.
        tbsSettings?.setAppCacheEnabled(e);
    }

    //系统 WebSettings 不一定有 setAppCachePath 方法，这里通过反射调用
    fun setAppCachePath(e: String?) {
        try {
            if (webkitSettings != null) {
                // This follows the same reflective path as setAppCacheEnabled, here looking up a
                // one-argument String method, and a null path is passed on as is.
                val setAppCacheEnabled =
                    webkitSettings!!.javaClass.getMethod("setAppCachePath", String::class.java)
                setAppCacheEnabled.setAccessible(true)
                ReflectMonitor.invoke(setAppCacheEnabled, webkitSettings, e)
            }
            LoggerHolder.logd(LogTag.DEFAULT, "web set app cache path success!")
        } catch (ex: Exception) {
            LoggerHolder.loge(LogTag.DEFAULT, "web set app cache path failed! ${ex.message}")
            ex.printStackTrace()
        } catch (ex: Throwable) {
            LoggerHolder.loge(LogTag.DEFAULT, "web set app cache path failed!  ${ex.message}")
        }
        tbsSettings?.setAppCachePath(e);
    }

    fun setBlockNetworkImage(e: Boolean) {
        webkitSettings?.blockNetworkImage = e;
        tbsSettings?.blockNetworkImage = e;
    }

    fun setSupportZoom(e: Boolean) {
        webkitSettings?.setSupportZoom(e);
        tbsSettings?.setSupportZoom(e);
    }

    /**
     * mode is forwarded to both engines unchecked, so it must be a value their cache-mode setters
     * accept.
     */
    fun setCacheMode(mode: Int) {
        webkitSettings?.cacheMode = mode;
        tbsSettings?.cacheMode = mode;
    }

    fun setDomStorageEnabled(enabled: Boolean) {
        webkitSettings?.domStorageEnabled = enabled;
        tbsSettings?.domStorageEnabled = enabled;
    }

    fun setGeolocationEnabled(enabled: Boolean) {
        webkitSettings?.setGeolocationEnabled(enabled);
        tbsSettings?.setGeolocationEnabled(enabled);
    }

    @Synchronized
    fun setJavaScriptCanOpenWindowsAutomatically(accept: Boolean) {
        webkitSettings?.javaScriptCanOpenWindowsAutomatically = accept
        tbsSettings?.javaScriptCanOpenWindowsAutomatically = accept
    }

    fun setJavaScriptEnabled(e: Boolean) {
        webkitSettings?.javaScriptEnabled = e;
        tbsSettings?.javaScriptEnabled = e;
    }

    fun setLoadWithOverviewMode(e: Boolean) {
        webkitSettings?.loadWithOverviewMode = e;
        tbsSettings?.loadWithOverviewMode = e;
    }

    fun setMixedContentMode(mode: Int) {
        webkitSettings?.mixedContentMode = mode
        tbsSettings?.mixedContentMode = mode
    }

    /**
     * This forwards exactly like setSupportZoom.
     */
    fun setSupportZoomEnabled(enable: Boolean) {
        webkitSettings?.setSupportZoom(enable)
        tbsSettings?.setSupportZoom(enable)
    }

    @Synchronized
    fun setTextZoom(zoom: Int) {
        webkitSettings?.textZoom = zoom;
        tbsSettings?.textZoom = zoom;
    }

    fun setUseWideViewPort(enable: Boolean) {
        webkitSettings?.useWideViewPort = enable;
        tbsSettings?.useWideViewPort = enable;
    }

    /**
     * A null userAgent is forwarded unchanged to both engines.
     */
    fun setUserAgentString(userAgent: String?) {
        webkitSettings?.userAgentString = userAgent;
        tbsSettings?.userAgentString = userAgent;
    }
}
