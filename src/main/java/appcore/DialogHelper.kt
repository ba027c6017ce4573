package appcore

import android.app.Activity
import android.content.Context
import com.tencent.wemeet.sdk.app.isContextDestroyed

/**
 * Guards for showing dialogs: a dialog is shown only while its host activity is alive.
 */
object DialogHelper {

    @JvmStatic
    fun isContextGone(context: Context?): Boolean = isContextDestroyed(context)

    /** Runs [show] on the activity's UI thread unless the activity is finishing or destroyed. */
    @JvmStatic
    fun showIfAlive(activity: Activity, show: () -> Unit) {
        if (isContextGone(activity)) return
        activity.runOnUiThread {
            if (!isContextGone(activity)) show()
        }
    }
}
