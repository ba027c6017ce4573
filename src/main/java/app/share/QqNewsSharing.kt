/*
 * Overrides only the bundle handed to QQSharing, filling title, summary, app name and target link
 * from the invitation parameters.
 */
package app.share

import android.os.Bundle
import com.tencent.wemeet.sdk.share.impl.QQSharing
import sharing2.InvitationShareParams

/**
 * QQ 好友消息
 */
open class QqNewsSharing(private val params: InvitationShareParams) : QQSharing(params) {

    /**
     * 图文分享参数：标题、摘要、App名称和跳转链接
     */
    override fun createShareBundle(): Bundle {
        return Bundle().apply {
            // Each key is a fixed string, so renaming one changes what the receiving side reads.
            putInt("req_type", 1)
            putString("title", params.title)
            putString("summary", params.summary)
            putString("appName", params.appName)
            putString("targetUrl", params.url)
        }
    }

}
