/*
 * Adapts an MVVMPopupWindow to MVVMLifecycleOwner so view models can bind to views inside the
 * popup. Construction takes the owner and the ObservableLayoutInflater from the popup's context,
 * and creates the MVVMLifecycle with the popup's view-model initializer. Both contentView and
 * decorView resolve to the popup's rootView. When the popup supplies an AllowReAttachRootView,
 * this class observes that parent lifecycle and permanently detaches the view tree when the parent
 * is destroyed.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm.component

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMLifecycle
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMLifecycleOwner
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.ObservableLayoutInflater
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelLifecycle

internal class MVVMPopupWindowLifecycle(
    private val popupWindow: MVVMPopupWindow,
    vmInitializer: ((MVVMView<*>, StatefulViewModel) -> Unit)? = null
) : MVVMLifecycleOwner, DefaultLifecycleObserver {
    private val mvvmLifecycleOwner: MVVMLifecycleOwner?
    private val allowReAttachRootView: AllowReAttachRootView?
    private val layoutInflater: ObservableLayoutInflater
    private val mMVVMLifecycle: MVVMLifecycle

    init {
        (popupWindow.context as? MVVMLifecycleOwner?).let {
            // Null when the popup's context does not implement MVVMLifecycleOwner;
            // navigatorContext then falls back to a new empty map.
            mvvmLifecycleOwner = it
        }

        allowReAttachRootView = popupWindow.allowReAttachRootView

        // Throws IllegalStateException, failing construction, if no ObservableLayoutInflater is
        // found.
        layoutInflater =
            observableLayoutInflaterOf(popupWindow.context)
                ?: error("You must wrap context by ObservableLayoutInflater.wrapContext() to use mvvm dialog lifecycle")

        mMVVMLifecycle = MVVMLifecycle(this, ViewModelLifecycle(vmInitializer))
        // Registers for parent lifecycle events only when re-attach is allowed, so onDestroy is
        // reached only in that case.
        allowReAttachRootView?.parentLifecycle?.addObserver(this)
    }

    private fun hasObservableLayoutInflater(context: Context): Boolean {
        return context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) is ObservableLayoutInflater
    }

    private fun layoutInflaterOf(context: Context): LayoutInflater {
        return context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override val contentView: ViewGroup
        get() = popupWindow.rootView
    override val decorView: ViewGroup
        get() = popupWindow.rootView

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        mvvmLifecycle.viewLifecycle.permanentlyDetachViewTree("popup's activity destroy")
        // Non-null here because only a non-null allowReAttachRootView registered this observer;
        // removing it stops further callbacks.
        allowReAttachRootView!!.parentLifecycle.removeObserver(this)
    }

    override val mvvmLifecycle: MVVMLifecycle
        get() = mMVVMLifecycle

    override val navigatorContext: Variant
        get() = mvvmLifecycleOwner?.navigatorContext ?: Variant.newMap().variant
    override val observableLayoutInflater: ObservableLayoutInflater
        get() = layoutInflater
    /**
     * Re-attach is supported exactly when the popup supplied an AllowReAttachRootView.
     */
    override val allowReAttach: Boolean
        get() = allowReAttachRootView != null

    // 依次在context及其baseContext上查找ObservableLayoutInflater
    private fun observableLayoutInflaterOf(context: Context): ObservableLayoutInflater? {
        // Checks the context's own inflater first, then only one level down through a
        // ContextThemeWrapper's baseContext; other wrapper types are not unwrapped.
        return layoutInflaterOf(context).let {
            if (it is ObservableLayoutInflater) it
            else if (context is ContextThemeWrapper) {
                val baseContext = context.baseContext
                layoutInflaterOf(baseContext) as? ObservableLayoutInflater

            } else null
        }


    }
}
