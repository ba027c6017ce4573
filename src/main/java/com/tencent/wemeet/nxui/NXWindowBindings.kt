/*
 * Connects an NXWindow's declared properties and native events to the Android activity window and
 * to the NXWindow's host. Each key in the property map sends its value through a small binder
 * class to a private setter. Some setters change the activity's Window: the status and navigation
 * bar colours and the light-bar flags. The others forward to the host: padding, display mode and
 * interactivity. Event ids map to ViewEventHandler factories. A handler's start installs a
 * listener or callback, its stop removes it, and it dispatches under its own id.
 */
package com.tencent.wemeet.nxui

import android.graphics.Point
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import app.context.findActivity
import com.tencent.wemeet.sdk.appcommon.Variant
import kotlin.math.roundToInt

class NXWindowBindings(view: NXWindow) : NXViewPropertyBindings<NXWindow>(view) {
    companion object Factory {
        fun create(view: NXWindow): NXContainerView {
            // The returned container joins these window bindings with VisibilityPropertyBindings
            // built on the same view.
            return combine(NXWindowBindings(view), VisibilityPropertyBindings(view))
        }
    }

    private inner class StatusBarColorHandler : NXViewValueBinder {
        override fun bindValue(view: View, value: Any?) {
            // A null or non-numeric value makes the cast throw; a Double is truncated by toInt, so
            // 255.9 becomes 255.
            setStatusBarColor(view as NXWindow, (value as Number).toInt())
        }
    }

    private inner class NavigationBarColorHandler : NXViewValueBinder {
        override fun bindValue(view: View, value: Any?) {
            setNavigationBarColor(view as NXWindow, (value as Number).toInt())
        }
    }

    private inner class StatusBarBrightnessHandler : NXViewValueBinder {
        override fun bindValue(view: View, value: Any?) {
            setStatusBarBrightness(view as NXWindow, (value as Number).toInt())
        }
    }

    private inner class NavigationBarBrightnessHandler : NXViewValueBinder {
        override fun bindValue(view: View, value: Any?) {
            setNavigationBarBrightness(view as NXWindow, (value as Number).toInt())
        }
    }

    /**
     * Receives the whole Variant rather than an unwrapped value, because setPosition reads both
     * the x and y keys from its map.
     */
    private inner class WindowPositionHandler : NXViewVariantBinder {
        override fun bindVariant(view: View, variant: Variant) {
            setPosition(view as NXWindow, variant)
        }
    }

    private inner class FitsSystemWindowHandler : NXViewValueBinder {
        override fun bindValue(view: View, value: Any?) {
            setFitsSystemWindow(view as NXWindow, value as Boolean)
        }
    }

    private inner class WindowPositionAlignmentHandler : NXViewVariantBinder {
        override fun bindVariant(view: View, variant: Variant) {
            setPositionAlignment(view as NXWindow, variant)
        }
    }

    override fun getProperties(): Map<String, Any> = properties
    /**
     * Position and alignment handlers are stored bare because they take a Variant, while the
     * others are wrapped in typed Integer or Boolean bindings.
     */
    private val properties = hashMapOf(
        "status_bar_color" to IntegerPropertyBinding(StatusBarColorHandler()),
        "navigation_bar_color" to IntegerPropertyBinding(NavigationBarColorHandler()),
        "status_bar_brightness" to IntegerPropertyBinding(StatusBarBrightnessHandler()),
        "navigation_bar_brightness" to IntegerPropertyBinding(NavigationBarBrightnessHandler()),
        "window_position" to WindowPositionHandler(),
        "fits_system_window" to BooleanPropertyBinding(FitsSystemWindowHandler()),
        "window_position_alignment" to WindowPositionAlignmentHandler(),
    )

    override fun onAttach() {
        super.onAttach()
        // back press and touch outside
        handleNativeEvent(21L)
        // Ids 21 and 22 are requested here on attach, so the back-press and touch-outside handlers
        // are set up without being asked for separately; ids 23 and 31 are not requested here.
        handleNativeEvent(22L)
    }

    /**
     * The same numeric ids are reused by each handler as the id it dispatches back through the
     * EventDispatcher.
     */
    override val eventMap = hashMapOf(
        31L to { view: NXWindow, eventDispatcher: EventDispatcher -> WindowFocusChangedEvent(view, eventDispatcher) },
        21L to { view: NXWindow, eventDispatcher: EventDispatcher -> BackPressEvent(view, eventDispatcher) },
        22L to { view: NXWindow, eventDispatcher: EventDispatcher -> TouchOutsideEvent(view, eventDispatcher) },
        23L to { view: NXWindow, eventDispatcher: EventDispatcher -> ScreenConstraintsEvent(view, eventDispatcher) },
    )

    /**
     * Does nothing when the window has no host; the mode is the integer under the "type" key.
     */
    private fun setPositionAlignment(view: NXWindow, variant: Variant) {
        val host = view.host ?: return
        host.setDisplayMode(variant.asMap().getInt("type"))
    }

    private fun setStatusBarBrightness(view: NXWindow, brightness: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = windowOf(view)
            val decorView = window?.decorView ?: return
            // Brightness 0 sets the light-status-bar flag, which makes the system draw dark icons;
            // any other value clears only that bit and keeps the other visibility flags. Below API
            // 23 the call is ignored.
            decorView.systemUiVisibility = if (brightness == 0) {
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    private fun setStatusBarColor(view: NXWindow, color: Int) {
        val window = windowOf(view) ?: return
        // The window must draw the system bar backgrounds and must not be translucent, or
        // statusBarColor has no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = color
    }

    private fun setFitsSystemWindow(view: NXWindow, interactive: Boolean) {
        val host = view.host ?: return
        host.setInteractive(interactive)
    }

    private fun setNavigationBarBrightness(view: NXWindow, brightness: Int) {
        // The light navigation bar flag exists only from API 26, so older devices skip this
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val window = windowOf(view)
            val decorView = window?.decorView ?: return
            decorView.systemUiVisibility = if (brightness == 0) {
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            } else {
                decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            }
        }
    }

    private fun setNavigationBarColor(view: NXWindow, color: Int) {
        val window = windowOf(view) ?: return
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.navigationBarColor = color
    }

    private fun setPosition(view: NXWindow, variant: Variant) {
        val host = view.host ?: return
        val x = variant.asMap().getDouble("x")
        val y = variant.asMap().getDouble("y")
        // Coordinates are rounded to whole pixels, for example x=12.5 becomes 13 and y=-0.4
        // becomes 0.
        host.setPadding(x.roundToInt(), y.roundToInt())
    }

    /**
     * Returns null when findActivity yields no activity, and every caller then returns without
     * changing anything.
     */
    private fun windowOf(view: View): Window? {
        val activity = view.context.findActivity()
        return activity?.window
    }

    @Suppress("DEPRECATION")
    private inner class ScreenConstraintsEvent(view: NXWindow, eventDispatcher: EventDispatcher): ViewEventHandler(view, eventDispatcher) {
        // 物理分辨率，包含statusbar
        private val screenSize = Point()
        /**
         * screenSize starts at 0x0, so the first call normally dispatches. For example, a real
         * size of 1080x2400 sends max_width 1080.0 and max_height 2400.0 with both minimums 0.0.
         * Later calls dispatch only when either dimension changes. A detached view with no display
         * returns early.
         */
        private fun checkScreenSize() {
            val display = view.display ?: return
            val (lastX, lastY) = Pair(screenSize.x, screenSize.y)
            display.getRealSize(screenSize)
            if (lastX != screenSize.x || lastY != screenSize.y) {
                eventDispatcher.dispatch(23L, Variant.ofMap(
                    "min_width" to 0.0,
                    "min_height" to 0.0,
                    "max_width" to screenSize.x.toDouble(),
                    "max_height" to screenSize.y.toDouble(),
                ))
            }
        }

        /**
         * Reports the current size at once, then again on each possible change signalled by the
         * NXWindow.
         */
        override fun start() {
            checkScreenSize()
            (view as NXWindow).screenSizeMaybeChangedListener = {
                checkScreenSize()
            }
        }

        override fun stop() {
            (view as NXWindow).screenSizeMaybeChangedListener = null
        }
    }

    private inner class TouchOutsideEvent(view: NXWindow, eventDispatcher: EventDispatcher): ViewEventHandler(view, eventDispatcher) {
        /**
         * The lambda reads variant only when it is invoked, which happens after construction, so
         * the later declaration of variant is initialised by then.
         */
        private val callback: () -> Unit = { eventDispatcher.dispatch(22L, variant) }
        private val variant = Variant.empty()

        override fun start() {
            (view as NXWindow).host?.setBackHandler(callback)
        }

        /**
         * Clears the host's handler unconditionally, replacing whatever callback is installed at
         * that moment.
         */
        override fun stop() {
            (view as NXWindow).host?.setBackHandler(null)
        }
    }

    private inner class BackPressEvent(view: NXWindow, eventDispatcher: EventDispatcher): ViewEventHandler(view, eventDispatcher) {
        private val callback = BackPressCallback(eventDispatcher)

        /**
         * Created enabled, so while it is registered it receives back presses from the host's
         * dispatcher.
         */
        inner class BackPressCallback(private val eventDispatcher: EventDispatcher): OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                eventDispatcher.dispatch(21L, Variant.NULLPTR)
            }
        }

        override fun start() {
            (view as NXWindow).host?.backPressedDispatcher?.addCallback(callback)
        }

        override fun stop() {
            // remove detaches the callback from any dispatcher it was added to; if the host or
            // dispatcher was null in start, there is nothing to detach.
            callback.remove()
        }
    }

    private inner class WindowFocusChangedEvent(view: NXWindow, eventDispatcher: EventDispatcher): ViewEventHandler(view, eventDispatcher) {
        /**
         * Each focus change is sent with its boolean under "is_focused"; stop clears the listener
         * so no events follow.
         */
        override fun start() {
            (view as NXWindow).onWindowFocusChangeListener = {
                eventDispatcher.dispatch(31L, Variant.ofMap(
                    "is_focused" to it
                ))
            }
        }

        override fun stop() {
            (view as NXWindow).onWindowFocusChangeListener = null
        }
    }
}
