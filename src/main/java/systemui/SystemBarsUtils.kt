package systemui

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.Window
import warmup.FullScreenUtil

/**
 * System bars and orientation of the warm-up screen, as the join-meeting warm-up views call them;
 * the work is FullScreenUtil's (landscape counts as full screen there too).
 */
object SystemBarsUtils {

    /** Whether [view] is laid out in landscape. */
    fun isLandscape(view: View): Boolean = FullScreenUtil.isFullScreen(view)

    fun setOrientation(context: Context, orientation: Int) =
        FullScreenUtil.setOrientation(context, orientation)

    /** Hides the status and navigation bars when [fullScreen] is true, shows them otherwise. */
    fun setSystemBarsVisible(activity: Activity, fullScreen: Boolean) =
        FullScreenUtil.setFullScreen(activity, fullScreen)

    /** Calls [listener] with the system UI visibility flags each time they change. */
    fun setVisibilityListener(window: Window, listener: (Int) -> Unit) =
        FullScreenUtil.addSystemUIVisibilityListener(window, listener)
}
