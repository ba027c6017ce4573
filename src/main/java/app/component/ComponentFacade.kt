/*
 * Gives Java and Kotlin callers one static entry point that passes each call unchanged to
 * ComponentManager or, for activity lifecycle callbacks, to ActivityCallbackDispatcher. With
 * @JvmStatic, Java can call ComponentFacade.init(...) directly instead of going through INSTANCE.
 */
package app.component

import android.app.Activity
import android.app.Application
import app.core.ActivityCallbackDispatcher
import app.core.ComponentManager
import app.core.Config

object ComponentFacade {

    @JvmStatic
    fun launchActivity(activity: Activity?, type: Int) = ComponentManager.launchActivity(activity, type)

    @JvmStatic
    fun preloadComponent(componentName: String) = ComponentManager.preloadComponent(componentName)

    /**
     * Always asks for the foreground component by passing isBackGround = false.
     */
    @JvmStatic
    fun getComponent() = ComponentManager.getComponent(isBackGround = false)

    @JvmStatic
    fun registerLifecycleCallback(callback: android.app.Application.ActivityLifecycleCallbacks) =
        ActivityCallbackDispatcher.registerCallback(callback)

    @JvmStatic
    fun setDebugEnabled(enabled: Boolean) = ComponentManager.setDebugEnabled(enabled)

    @JvmStatic
    fun logError(message: String, throwable: Throwable) = ComponentManager.getErrorReporter().report(message, throwable)

    @JvmStatic
    fun init(application: Application, config: Config) = ComponentManager.init(application, config)
}
