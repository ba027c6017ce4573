/*
 * Intercepts web page URLs that ask to get or set the ad recommendation switch and answers them
 * through service client 28. It reads the device, interest and type query parameters and sends
 * them in one synchronous call. It also passes the same values to updateAmsAdRecommend on a class
 * loaded by name through reflection. The reply's device and interest fields go back to the page by
 * loading a javascript: URL that calls the page's callback name. isAdRecommendationUrl applies the
 * same substring test that handleJsBridge runs first.
 */
package com.tencent.wemeet.components.webcore.utils

import android.net.Uri
import android.text.TextUtils
import com.tencent.qmethod.pandoraex.monitor.ReflectMonitor
import com.tencent.wemeet.sdk.appcommon.remote.WebClient
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.wmwebview.WmWebView
import org.json.JSONObject

object AdRecommendationBridge {


    /**
     * A missing interest parameter becomes an empty string, never null.
     */
    private fun getInterest(url: String): String {
        return Uri.parse(url).getQueryParameter("interest") ?: ""
    }

    private fun getDevice(url: String): Boolean {
        // If device is absent the result is false. Android's getBooleanQueryParameter also reads
        // "false" or "0" as false and any other value as true.
        return Uri.parse(url).getBooleanQueryParameter("device", false)
    }

    private fun getCallback(url: String): String {
        val callback = Uri.parse(url).getQueryParameter("callback") ?: ""
        // Only a function name is taken, so the page cannot hand in script to run.
        return if (callback.matches(Regex("[A-Za-z_$][\\w$.]*"))) callback else ""
    }

    private fun getType(url: String): String {
        return Uri.parse(url).getQueryParameter("type") ?: ""
    }

    /**
     * Builds an instance through the no-arg constructor and calls updateAmsAdRecommend(String,
     * boolean, String) via ReflectMonitor. Boolean::class.java is the primitive boolean type. Any
     * exception is logged and swallowed, so the bridge still answers the page.
     */
    private fun reflectUpdateAmsAdRecommend(type: String, device: Boolean, interest: String) {
        try {
            LogTag.DEFAULT.v("updateAmsAdRecommend")
            val amsClazz = "com.tencent.wemeet.module.splash.ams.WeMeetAms"
            val clazz = Class.forName(amsClazz)
            val clazzInstance = clazz.getDeclaredConstructor()?.apply {
                isAccessible = true
            }?.newInstance()
            val setIgnoreMethod = clazz.getMethod(
                "updateAmsAdRecommend",
                String::class.java,
                Boolean::class.java,
                String::class.java
            ).apply { isAccessible = true }

            ReflectMonitor.invoke(setIgnoreMethod, clazzInstance, type, device, interest)
            LogTag.DEFAULT.v("updateAmsAdRecommend success")
        } catch (e: Exception) {
            LogTag.DEFAULT.d("updateAmsAdRecommend error!")
            e.printStackTrace()
            LogTag.DEFAULT.d(e.message)
        }

    }

    // 拦截并处理 getAdRecommendationSwitch 和 setAdRecommendationSwitch 的 url，成功-返回true，失败-返回false
    fun handleJsBridge(url: String, webView: WmWebView): Boolean {
        if (!url.contains("getAdRecommendationSwitch") && !url.contains("setAdRecommendationSwitch")) {
            return false
        }
        LogTag.DEFAULT.v("handleJsBridge = $url")
        // Without this client the URL is reported as not handled, and neither the reflection call
        // nor the page callback runs.
        val amsService = WebClient.getServiceClient(28) ?: return false
        val device = getDevice(url)
        val interest = getInterest(url)
        val type = getType(url)
        val args = mapOf("device" to device, "interest" to interest, "type" to type)
        // The get test comes first, so a URL naming both switches takes call 0. The cast gives
        // null when the reply is not a map.
        val res = if (url.contains("getAdRecommendationSwitch")) {
            amsService.callSync(0, args) as? Map<String, Any>
        } else if (url.contains("setAdRecommendationSwitch")){
            amsService.callSync(1, args) as? Map<String, Any>
        } else null

        // 操作保持与AMS一致
        reflectUpdateAmsAdRecommend(type, device, interest)
        LogTag.DEFAULT.v("$res")
        val callbackFunc = getCallback(url)
        // Js callback结果拼接
        val retVal = JSONObject()
        // A null reply still triggers the callback, with an empty object {}. JSONObject.put with a
        // null value drops the key, so fields missing from the reply are left out.
        res?.also {
            retVal.put("device", it["device"])
            retVal.put("interest", it["interest"])
        }
        if (!TextUtils.isEmpty(callbackFunc)) {
            // For example, callback cb with reply device=true and interest "a" loads
            // javascript:cb({"device":true,"interest":"a"}).
            val jsx = "javascript:$callbackFunc($retVal)"
            webView.loadUrl(jsx)
        }
        // Returns true once the URL is recognised and the service exists, even when no callback
        // name was valid.
        return true
    }

    fun isAdRecommendationUrl(url: String): Boolean {
        return url.contains("getAdRecommendationSwitch") || url.contains("setAdRecommendationSwitch")
    }

}
