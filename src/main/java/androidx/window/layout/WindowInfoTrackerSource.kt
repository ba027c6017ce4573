package androidx.window.layout

import android.app.Activity
import android.content.Context
import android.util.Log
import kotlinx.coroutines.flow.Flow

/**
 * A class that provides the configuration changes in relation to the screen or window.
 */
public interface WindowInfoTrackerSource {
    /** Returns the [Flow] of the current [WindowLayoutInfo]. */
    public fun windowLayoutInfoFlow(activity: Activity): Flow<WindowLayoutInfo>

    public companion object {

        // This is fixed to false, so the failure log below is never emitted.
        private val DEBUG = false

        private val TAG = WindowInfoTrackerSource::class.simpleName

        /** Returns a decorated instance of [WindowInfoTrackerSource] for the given [Context]. */
        public fun createTracker(
            context: Context
        ): WindowInfoTrackerSource {
            // A new tracker and backend lookup happen on every call. Only the fallback backend is
            // shared.
            return trackerDecorator.decorate(
                WindowInfoTrackerImpl(WindowMetricsCalculatorCompat, createBackend(context))
            )
        }

        /** A global decorator to apply to the [WindowInfoTrackerSource]. */
        private var trackerDecorator: WindowInfoTrackerDecorator =
            EmptyDecorator

        public fun createBackend(context: Context): WindowBackend {
            var extensionBackend: WindowBackend? = null
            try {
                // The extension component is preferred. A null result or any throw falls through
                // to the sidecar-based singleton.
                val windowLayoutComponent = SafeWindowLayoutComponentProvider.m()
                if (windowLayoutComponent != null) {
                    extensionBackend =
                        ExtensionWindowLayoutInfoBackend(
                            windowLayoutComponent
                        )
                }
            } catch (e: Throwable) {
                if (DEBUG) {
                    Log.d(TAG, "Failed to load WindowExtensions")
                }
            }
            // The fallback may itself have no sidecar, in which case callers receive empty
            // layouts.
            val fallbackBackend = extensionBackend ?: WindowLayoutBackend.getInstance(context)
            return fallbackBackend
        }
    }
}
