/*
 * Bridges a foreground/background detection component to the monitor's AppStateManager interface.
 * init builds a Config with a logger and a state listener, hands it to ComponentFacade, registers
 * this object with MethodMonitor and subscribes to config switches. State changes reported to the
 * listener go to every registered AppStateCallback. Activity-result and new-intent events are
 * forwarded into ComponentFacade.
 */
package com.tencent.qmethod.monitor.base.defaultImpl

import android.app.Activity
import android.content.Intent
import com.tdsrightly.tds.fg.observer.StateObserver
import com.tencent.qmethod.monitor.base.util.ProcessForegroundHelper
import com.tencent.qmethod.pandoraex.api.ItemChangeFieldReader
import com.tencent.qmethod.pandoraex.api.WebKitCallback
import com.tencent.qmethod.pandoraex.core.DismissProvider
import com.tencent.qmethod.pandoraex.core.VisibilityWatcher
import com.tencent.qmethod.pandoraex.monitor.MethodMonitor
import app.component.ComponentFacade
import fgstate.AppStateListener
import app.core.Config
import fgstate.DpUtil
import monitorconfig.ProcessStateListener
import monitorcore.DeviceInfo
import java.util.concurrent.CopyOnWriteArrayList

object BumblebeeAppStateManager : ItemChangeFieldReader, AppStateManager, WebKitCallback {
    private val TAG = "BumblebeeAppStateManager"

    /**
     * Adapts the DpUtil logging interface onto VisibilityWatcher, so the component's debug and
     * error output goes to the same log as this class.
     */
    private val logger = object : DpUtil {
        override fun d(tag: String, msg: String) {
            VisibilityWatcher.debug(tag, msg)
        }

        override fun e(tag: String, msg: String) {
            VisibilityWatcher.error(tag, msg)
        }

        override fun e(tag: String, msg: String, e: Throwable?) {
            VisibilityWatcher.error(tag, msg, e)
        }
    }

    /**
     * Installed as the config's tracker in init. State 1 goes to onAppForeground and 2 to
     * onAppBackground; any other value is logged but not dispatched.
     */
    private val appStateListener = object : AppStateListener {
        override fun onAppStateChanged(
            state: Int,
            observer: StateObserver
        ) {
            VisibilityWatcher.debug(TAG, "appState=$state, observer=${observer.name}")
            when (state) {
                1 -> callbacks.forEach {
                    it.onAppForeground(observer)
                }
                2 -> callbacks.forEach {
                    it.onAppBackground(observer)
                }
            }
        }
    }

    /**
     * Copy-on-write, so addCallback may run while the listener iterates; the loop sees a snapshot,
     * and a new callback gets only later events.
     */
    private val callbacks = CopyOnWriteArrayList<AppStateCallback>()

    override fun init() {
        val config = Config(DeviceInfo.config.stateConfigArg, true)
        val application = DeviceInfo.config.application
        config.also {
            it.setLogger(logger)
            it.setTracker(appStateListener)
            it.setFallback(null)
            // Enabled only when DismissProvider or DeviceInfo reports debug.
            it.setEnabled(DismissProvider.isDebug() || DeviceInfo.isDebug())
        }
        ComponentFacade.init(application, config)
        MethodMonitor.registerImplClass(this)
        registerConfigListener()
        VisibilityWatcher.debug(TAG, "INIT")
    }

    private fun registerConfigListener() {
        DeviceInfo.registerConfigChangeListener(TSwitchListener())
    }

    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        ComponentFacade.launchActivity(activity, 1)
    }

    override fun onNewIntent(activity: Activity?, intent: Intent?) {
        ComponentFacade.launchActivity(activity, 0)
    }

    override fun isForeground(): Boolean {
        val appStateInfo = ComponentFacade.getComponent()
        // state 2 is background; every other state counts as foreground
        val isForeground = 2 != appStateInfo.state
        // Each query also pushes the result and the component name into ProcessForegroundHelper,
        // so calling this has a side effect.
        ProcessForegroundHelper.updateAppState(isForeground, appStateInfo.name)
        return isForeground
    }

    override fun addCallback(callback: AppStateCallback) {
        // No duplicate check: adding the same callback twice makes it fire twice per event.
        callbacks.add(callback)
    }

    /**
     * 参数配置中心配置变更监听
     */
    private class TSwitchListener : ProcessStateListener {

        override fun onSwitchChanged(newValue: Boolean) {
            ComponentFacade.setDebugEnabled(newValue)
            VisibilityWatcher.debug(TAG, "registerConfigChangeListener,value=$newValue")
        }
    }
}
