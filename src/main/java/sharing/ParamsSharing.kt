/*
 * Implements Sharing by leaving preparation to the base class and doing nothing when asked to
 * share; the params it holds are never read.
 */
package sharing

import android.app.Activity
import android.content.Context
import com.tencent.wemeet.sdk.sharing.Sharing
import sharing2.ShareContentMapper

class ParamsSharing(private val params: ShareContentMapper) : Sharing() {

    override fun onPrepareContext(context: Context) {
        super.onPrepareContext(context)
    }

    override fun doShare(activity: Activity) {
    }

}
