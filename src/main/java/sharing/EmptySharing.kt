/*
 * Implements Sharing with both steps left empty: it prepares nothing, shares nothing and does not
 * call the base onPrepareContext.
 */
package sharing

import android.app.Activity
import android.content.Context
import com.tencent.wemeet.sdk.sharing.Sharing
import sharing2.ShareContentMapper

/**
 * description: 空分享，不做任何处理
 */
class EmptySharing(private val params: ShareContentMapper) : Sharing() {

    override fun onPrepareContext(context: Context) {
    }

    override fun doShare(activity: Activity) {
    }

}
