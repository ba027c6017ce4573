/*
 * Shows a small vertical column of two labels in a system overlay window: a red recording label
 * and a shared-audio label whose text switches between on and off. create builds and adds the
 * window, and close removes it. setRecordWindowVisible and updateShareAudioState change the label
 * views whether or not a window is showing, because those views outlive any one window. root is
 * non-null exactly while a window is added, so create does nothing when a window is already shown
 * and onConfigurationChanged does nothing when none is.
 */
package meeting.floatingwindow

import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * The overlay the in-meeting foreground service shows over other apps while the meeting runs in
 * the background: a recording mark and, while the screen is shared, the shared-audio state.
 * Nothing is added without the overlay permission.
 */
class FloatingWindowView(private val context: Context) {

    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private var root: ViewGroup? = null
    /**
     * Both labels are built once per instance and reused across create and close cycles, so text
     * and visibility set while closed carry into the next window.
     */
    private val recordView = TextView(context).apply {
        setText(R.string.recording)
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.RED)
    }
    private val shareAudioView = TextView(context).apply {
        setText(R.string.in_meeting_floating_share_audio_off)
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.DKGRAY)
    }

    fun create(recordVisible: Boolean, shareAudioVisible: Boolean) {
        if (root != null) return
        // On API 23 and above without overlay permission, nothing is built and root stays null, so
        // a later create call tries again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) return
        val container = LayoutInflater.from(context).inflate(R.layout.floating_window_layout, null) as ViewGroup
        // A new column is built for every window. The labels are first detached from the previous
        // window's column, which also held shareAudioView, because adding a view that still has a
        // parent throws IllegalStateException.
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        (recordView.parent as? ViewGroup)?.removeAllViews()
        column.addView(recordView)
        column.addView(shareAudioView)
        container.addView(column)
        setRecordWindowVisible(recordVisible)
        shareAudioView.visibility = if (shareAudioVisible) View.VISIBLE else View.GONE
        // root is set only after addView returns, so a failed add leaves the instance in its
        // closed state.
        windowManager.addView(container, layoutParams())
        root = container
    }

    fun close() {
        // Removes the window synchronously, then clears root so a later create can build a fresh
        // one.
        root?.let { windowManager.removeViewImmediate(it) }
        root = null
    }

    fun setRecordWindowVisible(visible: Boolean) {
        recordView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** "share_audio_state" tells whether the shared screen's audio goes out. */
    fun updateShareAudioState(params: Variant.Map) {
        shareAudioView.setText(if (params.getBoolean("share_audio_state")) {
            R.string.in_meeting_floating_share_audio_on
        } else {
            R.string.in_meeting_floating_share_audio_off
        })
    }

    /** Lays the window out again, for a screen turned or resized while it was away. */
    fun onConfigurationChanged() {
        root?.let { windowManager.updateViewLayout(it, layoutParams()) }
    }

    /**
     * Uses the overlay window type on API 26 and above and TYPE_PHONE below it. The flags pass
     * touches outside the window to the windows beneath and keep the window from taking focus.
     * Gravity pins it to the top end corner, and it is sized to its content.
     */
    private fun layoutParams() = WindowManager.LayoutParams().apply {
        type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            @Suppress("DEPRECATION")
            WindowManager.LayoutParams.TYPE_PHONE
        }
        format = PixelFormat.RGBA_8888
        flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        gravity = Gravity.END or Gravity.TOP
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
    }
}
