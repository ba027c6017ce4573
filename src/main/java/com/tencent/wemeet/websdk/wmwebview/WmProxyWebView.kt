/*
 * WmWebView subclass set aside for proxy-specific handling; isUseSystemWebView only delegates to
 * the parent, so it behaves exactly like WmWebView.
 */
package com.tencent.wemeet.websdk.wmwebview

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.websdk.preload.TmWebUseWay

/**
 * 1. WmProxy 相关处理类，不要和WmWebView了里面的逻辑混合到一起
 * 2. 这里给WmProxyWebView处理，而不是在WmWebView中处理
 */
open class WmProxyWebView(context: Context, attrs: AttributeSet?, mWebUseWay: TmWebUseWay?) :
    WmWebView(context, attrs, mWebUseWay)  {

    override fun isUseSystemWebView(): Boolean {
        return super.isUseSystemWebView()
    }
}
