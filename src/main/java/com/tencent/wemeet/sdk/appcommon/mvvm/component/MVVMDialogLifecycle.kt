/*
 * Connects a Dialog to the MVVM lifecycle by exposing the dialog window's decor and content views,
 * its navigator parameters and its observable inflater to an MVVMLifecycle built at construction.
 * At construction it also looks for a hosting MVVMActivity through the context wrapper chain and
 * registers for that activity's post-destroy callback. The view tree is permanently detached
 * either when that activity is post-destroyed or when onDestroy is called, and both paths
 * unregister the listener.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm.component

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.ViewGroup

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMLifecycle
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMLifecycleOwner
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.ObservableLayoutInflater
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelLifecycle
import com.tencent.wemeet.sdk.appcommon.mvvm.internal.observableLayoutInflater
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * MVVM风格Dialog融入mvvm生命周期体系的胶水
 */
internal class MVVMDialogLifecycle(private val dialog: Dialog, vmInitializer: ((v: MVVMView<*>, vm: StatefulViewModel) -> Unit)? = null) : MVVMLifecycleOwner, MVVMActivity.ActivityPostDestroyListener {
    private val mvvmLifecycleOwner = if (dialog.context is MVVMLifecycleOwner) dialog.context as MVVMLifecycleOwner else null

    // Unwrap the ContextWrapper chain until an MVVMActivity is found
    private val parentActivity: MVVMActivity? = run {
        var context: Context = dialog.context
        // The loop stops at an MVVMActivity, at a context that is not a wrapper, or at a wrapper
        // whose base is itself, so it cannot spin forever; if no activity is found, the result is
        // null and no listener is registered.
        while (context !is MVVMActivity && context is ContextWrapper && context != context.baseContext) {
            context = context.baseContext
        }
        context as? MVVMActivity
    }

    override val decorView: ViewGroup
        get() = dialog.window!!.decorView as ViewGroup

    override val contentView: ViewGroup
        get() = decorView.findViewById<ViewGroup>(android.R.id.content)!!

    override val navigatorContext: Variant
        get() {
            // This throws ClassCastException unless the dialog is an MVVMDialog; without navigator
            // parameters it returns a fresh empty map.
            return (dialog as MVVMDialog).navigatorParams ?: Variant.CREATOR.newMap().variant
        }

    private fun getHasObservableLayoutInflater(context: Context): Boolean {
        return context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) is ObservableLayoutInflater
    }

    private fun getLayoutInflater(context: Context): LayoutInflater {
        return context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    /**
     * This is evaluated at construction, so an unwrapped context fails immediately with
     * IllegalStateException.
     */
    override val observableLayoutInflater: ObservableLayoutInflater = dialog.context.observableLayoutInflater
        ?: error("You must wrap context by ObservableLayoutInflater.wrapContext() to use mvvm dialog lifecycle")

    override val mvvmLifecycle = MVVMLifecycle(this, ViewModelLifecycle(vmInitializer))

    override fun onActivityPostDestroy(activity: MVVMActivity) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "activity = $activity", null, "MVVMDialog.kt", "onActivityPostDestroy", 157)
        mvvmLifecycle.viewLifecycle.permanentlyDetachViewTree("dialog's activity destroy")
        parentActivity?.removePostDestroyListener(this)
    }

    init {
        // Initializers run in declaration order, so mvvmLifecycle already exists before the
        // activity can call back.
        parentActivity?.addPostDestroyListener(this)
    }

    fun onDestroy() {
        mvvmLifecycle.viewLifecycle.permanentlyDetachViewTree("dialog destroy")
        parentActivity?.removePostDestroyListener(this)
    }

    override fun toString(): String {
        return "MVVMDialogLifecycle(dialog=$dialog, decorView=$decorView)"
    }
}
