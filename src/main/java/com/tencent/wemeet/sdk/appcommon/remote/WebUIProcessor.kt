/*
 * Drives web alerts across a Binder link, with two halves. The first half is buildAlert,
 * showAlert, updateAlert and disposeAlert. Each takes a Bundle, hops to the main thread and acts
 * on the shared alerts store by id, but only while a handler is bound and a top activity exists.
 * The second half is buildAlertByWebProcess. It gives an alert a new id, stores its listener and
 * sends the id, parameters and a callback binder through MainServiceController. It then returns a
 * dialog whose show, update and dismiss send that same id onward.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import android.os.Bundle
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmp.WebUIActionCallback
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object WebUIProcessor {

    /**
     * Keyed by the long id carried in each Bundle, so the same id must be used for build, show,
     * update and dispose of one alert.
     */
    private val alerts = StatefulViewModel.Alerts()

    /**
     * Until this is called, every Bundle-driven function below returns without doing anything.
     */
    fun bindWelteVoHandler(handler: StatefulViewModel.UIAlertHandler) {
        alerts.handler = handler
    }

    fun checkAlertHandlerValid(): Boolean {
        return AppGlobals.getTopActivity() != null && alerts.handler != null
    }

    fun buildAlert(params: Bundle?) {
        // The validity check runs inside the posted block, so it reflects the state when the block
        // runs, not when buildAlert was called.
        AppGlobals.runOnMainThread {
            if (!checkAlertHandlerValid()) {
                return@runOnMainThread
            }
            params?.let {
                // Bundle.getLong returns 0 when "id" is absent, so a Bundle without an id acts on
                // alert 0.
                val id = it.getLong("id")
                val paramBundle = it.getBundle("param")
                // The class loader is set before toVariant so that Parcelable values inside the
                // nested Bundle can be unmarshalled with the app's classes.
                paramBundle?.classLoader = AppGlobals.getApplication().classLoader
                val variant = paramBundle?.toVariant()?.variant
                // If the parameters or the callback binder are missing, nothing is built and
                // nothing is logged.
                if (variant != null) {
                    val binder = it.getBinder("callback")
                    if (binder != null) {
                        val alertAction = WebUIActionCallback.WebUIActionCallbackStub.asInterface(binder)
                        if (alertAction == null) {
                            LoggerHolder.log(3, LogTag.DEFAULT.name, "web ui action callback get failed", null, "WebUIProcessor.kt", "invoke", 33)
                            return@runOnMainThread
                        }
                        alerts.build(variant, object : StatefulViewModel.UIActionListener {
                            override fun onAction(action: Int, params: Variant) {
                                // An exception from the remote callback is logged and swallowed,
                                // so one failed delivery does not break the alert.
                                try {
                                    alertAction.onAlertAction(id, action, params)
                                } catch (e: Exception) {
                                    LoggerHolder.log(3, LogTag.DEFAULT.name, "web ui alert action error, id: $id, action: $action, params: $params, detail: $e", null, "WebUIProcessor.kt", "onAction", 43)
                                }
                            }
                        }, id)
                    }
                }
            }
        }
    }

    /**
     * Same guards and id handling as buildAlert.
     */
    fun disposeAlert(params: Bundle?) {
        AppGlobals.runOnMainThread {
            if (!checkAlertHandlerValid()) {
                return@runOnMainThread
            }
            params?.let {
                val id = it.getLong("id")
                alerts.dispose(id)
            }
        }
    }

    fun showAlert(params: Bundle?) {
        AppGlobals.runOnMainThread {
            if (!checkAlertHandlerValid()) {
                return@runOnMainThread
            }
            params?.let {
                val id = it.getLong("id")
                alerts.show(id)
            }
        }
    }

    fun updateAlert(params: Bundle?) {
        AppGlobals.runOnMainThread {
            if (!checkAlertHandlerValid()) {
                return@runOnMainThread
            }
            params?.let {
                val id = it.getLong("id")
                val paramBundle = it.getBundle("param")
                paramBundle?.classLoader = AppGlobals.getApplication().classLoader
                // An update whose parameters do not convert to a Variant is ignored silently.
                val variant = paramBundle?.toVariant()?.variant
                if (variant != null) {
                    alerts.update(id, variant)
                }
            }
        }
    }

    // web ui 事件处理
    private val nextAlertId = AtomicLong(1)

    /**
     * An entry stays until the callback receives action -1; dismissing the dialog does not remove
     * it.
     */
    private val uiActionListeners =
        ConcurrentHashMap<Long, StatefulViewModel.UIActionListener>()

    /**
     * The listener is stored before the id is returned, so a callback for that id can always find
     * it.
     */
    private fun getNextAlertId(uiActionListener: StatefulViewModel.UIActionListener): Long {
        val id = nextAlertId.getAndIncrement()
        uiActionListeners[id] = uiActionListener
        return id
    }

    fun buildAlertByWebProcess(
        listener: StatefulViewModel.UIActionListener,
        param: Variant.Map
    ): StatefulViewModel.IAlertDialog {
        val id = getNextAlertId(listener)
        val params = Bundle().apply {
            putLong("id", id)
            putBundle("param", param.toBundle())
            putBinder("callback", object : WebUIActionCallback.WebUIActionCallbackStub() {
                override fun onAlertAction(id: Long, action: Int, params: Variant) {
                    // Action -1 only removes the listener. Any later action for this id finds no
                    // listener and is dropped.
                    if (action == -1) {
                        uiActionListeners.remove(id)
                        return
                    }

                    // Binder callbacks arrive off the main thread, so the listener is invoked by
                    // posting to the main thread.
                    AppGlobals.runOnMainThread {
                        uiActionListeners[id]?.onAction(action, params)
                    }
                }
            })
        }
        // The listener is registered before this call, so a callback can find it as soon as the
        // action is sent.
        MainServiceController.handleAction(7, params)
        // Shared by show and dismiss, since both need only the id.
        val paramBundle = Bundle().apply {
            putLong("id", id)
        }
        val alertDialog = object : StatefulViewModel.IAlertDialog {
            override fun show() {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "show alert id: $id", null, "WebUIProcessor.kt", "show", 116)
                MainServiceController.handleAction(8, paramBundle)
            }

            override fun update(params: Variant) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "update alert param: $params", null, "WebUIProcessor.kt", "update", 126)
                // Only a Variant whose type is 7 is sent, because it is converted through asMap;
                // other types are dropped without a log.
                if (params.type() != 7) return
                val updateBundle = Bundle().apply {
                    putLong("id", id)
                    putBundle("param", params.asMap().toBundle())
                }
                MainServiceController.handleAction(10, updateBundle)
            }

            override fun dismiss() {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "dismiss alert id: $id", null, "WebUIProcessor.kt", "dismiss", 121)
                MainServiceController.handleAction(9, paramBundle)
            }
        }
        return alertDialog
    }
}
