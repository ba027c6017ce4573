/*
 * Copies a meeting invitation to the clipboard while the context is being prepared, shows a toast
 * and signals start. An empty message is reported through onException with code -100 instead.
 */
package sharing

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.ClipboardUtil
import sharing2.InvitationShareParams

/**
 * description: 复制会议邀请到剪贴板
 */
class InvitationCopySharing(private val params: InvitationShareParams) : Sharing() {

    override fun onPrepareContext(context: Context) {
        super.onPrepareContext(context)
        // The callbacks fire only when they are set, and each call fires either onStart or
        // onException, never both.
        if (params.message.isNotEmpty()) {
            ClipboardUtil.copyTextToClipboard(context, params.message)
            WmToast.makeText(AppGlobals.getApplication(), "已复制会议邀请", Toast.LENGTH_SHORT).show()
            onStart?.invoke()
        } else {
            onException?.invoke(SharingException(this, -100, "Share Message Empty"))
        }
    }

    override fun doShare(activity: Activity) {
        // Nothing is left to do here, because the copy already happened in onPrepareContext.
        return
    }

}
