/*
 * Shares plain text through the system chooser: doShare wraps an ACTION_SEND intent carrying
 * params.message in a chooser titled with params.title, and isAppInstalled always answers true, so
 * this option needs no installed-app check.
 */
package app.share

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import sharing2.ShareParams

/**
 * 更多App（Android原生系统分享）
 */
class MoreAppsTextSharing(private val params: ShareParams) : Sharing() {

    override fun doShare(activity: Activity) {
        try {
            activity.startActivity(Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, params.message)
            }.let {
                // The chooser lets the user pick any app that accepts text/plain instead of
                // starting a default handler directly.
                Intent.createChooser(it, params.title)
            })
        } catch (e: ActivityNotFoundException) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "share to apps error: ${e.message}", null, "MoreAppsTextSharing.kt", "onSend", 26)
        }
    }

    /**
     * 直接返回true，更多App总是可用
     */
    override fun isAppInstalled(context: Context) = true

}
