/*
 * A single overlay window that belongs to the application context rather than to any activity.
 * show adds a full-screen container to the WindowManager only from API 26 on and only with the
 * overlay permission. pop removes the container and then calls the dismiss listener. The shown
 * flag pairs every add with exactly one remove, so repeated calls to show or pop do nothing. Set
 * the listener before pop to hear that pop.
 */
package com.tencent.wemeet.nxui.app

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.view.WindowManager
import android.widget.FrameLayout
import com.tencent.wemeet.nxui.NXRuntime
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * A window above every screen of the app, for NX content that belongs to the application rather
 * than to one activity. It passes touches through and holds no route of its own.
 */
object NXApplicationOverlayWindow {

    /**
     * Built on first access from NXRuntime.application, so the window does not hold any activity's
     * context.
     */
    val overlay: Showable by lazy { OverlayEntry(NXRuntime.application) }

    private class OverlayEntry(private val context: Context) : Showable {
        private val container = FrameLayout(context)
        /**
         * Read at the start of both show and pop, so the container is never added twice or removed
         * while it is not attached.
         */
        private var shown = false
        private var dismissListener: (() -> Unit)? = null

        private val windowManager: WindowManager
            get() = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        override fun getRouteId(): Int = 0

        /**
         * Shows nothing without the overlay permission; a failure is logged, not thrown.
         */
        override fun show() {
            if (shown) return
            // TYPE_APPLICATION_OVERLAY exists only from API 26, so older devices stop here just as
            // they do without the permission.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !Settings.canDrawOverlays(context)) {
                LoggerHolder.log(4, LogTag.DEFAULT.name, "application overlay not permitted", null,
                    "NXApplicationOverlayWindow.kt", "show", 0)
                return
            }
            // FLAG_NOT_TOUCHABLE sends touches to the windows below, and FLAG_NOT_FOCUSABLE leaves
            // key input with the activity.
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT
            )
            try {
                windowManager.addView(container, params)
                // Set only after addView returns, so a failed add leaves shown false and a later
                // show tries again.
                shown = true
            } catch (e: Throwable) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "show application overlay failed", e,
                    "NXApplicationOverlayWindow.kt", "show", 0)
            }
        }

        override fun pop() {
            if (!shown) return
            windowManager.removeView(container)
            shown = false
            // Runs after shown is reset, so the listener may call show again.
            dismissListener?.invoke()
        }

        override fun setOnDismissListener(listener: () -> Unit) {
            dismissListener = listener
        }
    }
}
