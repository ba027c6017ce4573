/*
 * Tracks the system UI mode and fans theme changes out to weakly held listeners; the abstract
 * hooks are left to subclasses. Construction registers component callbacks on the application.
 * When the configuration's uiMode changes, the stored value is updated, applyThemeType gets the
 * raw uiMode, and AppThemeUtil.updateUiMode realigns the resources' night bits. Subclasses can map
 * a uiMode to theme type 1 (light) or 2 (dark) with toThemeType, then call notifyAppThemeChanged
 * to reach each live listener.
 */
package com.tencent.wemeet.sdk.theme

import android.content.ComponentCallbacks
import android.content.res.Configuration
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.lang.ref.WeakReference

abstract class AppThemeBase {
    /**
     * Weak references keep registration from holding listeners alive. Entries whose listener was
     * collected stay in the list and are skipped when notifying.
     */
    private val listeners = arrayListOf<WeakReference<AppThemeListener>>()
    /**
     * Snapshot taken at construction, which onConfigurationChanged compares against to detect a
     * real change.
     */
    private var uiMode = AppGlobals.application.resources.configuration.uiMode

    private fun registerComponentCallbacks() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[app_theme], sysUiMode = $uiMode",
            null, "AppThemeBase.kt", "registerComponentCallbacks", 24
        )
        AppGlobals.application.registerComponentCallbacks(object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) {
                // Configuration changes that leave uiMode alone, such as rotation, are ignored.
                if (uiMode != newConfig.uiMode) {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "[app_theme], sysUiMode = $uiMode, newUiMode = ${newConfig.uiMode}",
                        null, "AppThemeBase.kt", "onConfigurationChanged", 28
                    )
                    // Stored before applyThemeType runs, so getUiMode already returns the new
                    // value inside that hook.
                    uiMode = newConfig.uiMode
                    applyThemeType(uiMode)
                    AppThemeUtil.updateUiMode(AppGlobals.application)
                }
            }

            override fun onLowMemory() {
            }
        })
    }

    protected fun getUiMode(): Int {
        return uiMode
    }

    protected abstract fun applyThemeType(themeType: Int)

    protected fun notifyAppThemeChanged(followSystem: Boolean, newThemeType: Int) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "[app_theme], followSystem = $followSystem, newThemeType = $newThemeType, size = ${listeners.size}",
            null, "AppThemeBase.kt", "notifyAppThemeChanged", 60
        )
        listeners.forEach {
            // A cleared reference means the listener was collected, so it is skipped.
            val listener = it.get() ?: return@forEach
            listener.onAppThemeChanged(followSystem, newThemeType)
        }
    }

    abstract fun getCurrentThemeType(): Int

    protected fun toThemeType(uiMode: Int): Int {
        // Only the night bits decide. For example, uiMode 0x21 (night yes, normal type) masks to
        // 0x20 and gives 2, while night-undefined (0) falls through to 1.
        when (uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                return 2
            }
            Configuration.UI_MODE_NIGHT_NO -> {
                return 1
            }
        }
        // 非深色或者浅色
        return 1
    }

    internal fun registerListener(listener: AppThemeListener) {
        // Listeners are matched by equality of the referent, so a second registration of an equal
        // listener is logged and dropped.
        val set = listeners.find {
            it.get() == listener
        }
        if (set != null) {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "don't duplicate register. $listener",
                null, "AppThemeBase.kt", "registerListener\$module_core_productMainlandRelease", 43
            )
            return
        }
        listeners.add(WeakReference(listener))
    }

    fun unregisterListener(listener: AppThemeListener) {
        val set = listeners.find {
            it.get() == listener
        }
        if (set != null) {
            // Removes only the first match; registerListener keeps at most one.
            listeners.remove(set)
        }
    }

    /**
     * Declared after the properties, so listeners and uiMode are already set when the callbacks
     * are registered.
     */
    init {
        registerComponentCallbacks()
    }

    companion object
}
