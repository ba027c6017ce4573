package warmup

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Full-screen switching of the warm-up screen: the screen counts as full screen while it is in
 * landscape (the same test the join-meeting warm-up views make); setFullScreen hides or shows the
 * status and navigation bars of the window.
 */
object FullScreenUtil {

    private const val FULL_SCREEN_UI_FLAGS = View.SYSTEM_UI_FLAG_FULLSCREEN or
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE

    /** Whether [view] is laid out in landscape, which the warm-up screen shows full screen. */
    fun isFullScreen(view: View): Boolean =
        view.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    @Suppress("DEPRECATION")
    fun setFullScreen(activity: Activity, fullScreen: Boolean) {
        val window = activity.window
        val decorView = window.decorView
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            decorView.systemUiVisibility = decorView.systemUiVisibility or FULL_SCREEN_UI_FLAGS
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            decorView.systemUiVisibility = decorView.systemUiVisibility and FULL_SCREEN_UI_FLAGS.inv()
        }
    }

    /** Sets the requested orientation of the activity behind [context]; no-op for other contexts. */
    fun setOrientation(context: Context, orientation: Int) {
        findActivity(context)?.requestedOrientation = orientation
    }

    /** Calls [listener] with the new system UI visibility flags each time they change. */
    @Suppress("DEPRECATION")
    fun addSystemUIVisibilityListener(window: Window, listener: (Int) -> Unit) {
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility -> listener(visibility) }
    }

    private fun findActivity(context: Context?): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
