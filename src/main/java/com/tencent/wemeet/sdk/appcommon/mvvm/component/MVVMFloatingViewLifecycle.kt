/*
 * Acts as the MVVMLifecycleOwner for a floating ViewGroup, which serves as both the decor view and
 * the content view. There is no navigator, so each read of navigatorContext yields a new empty
 * map. An observable inflater must be reachable from the view's context, or construction throws.
 * Nothing is torn down automatically: onDestroy must be called to detach the view tree.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm.component

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMLifecycle
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMLifecycleOwner
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.ObservableLayoutInflater
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelLifecycle

internal class MVVMFloatingViewLifecycle(private val floatingView: ViewGroup, private val viewModelInitializer: (v: MVVMView<*>, vm: StatefulViewModel) -> Unit) : MVVMLifecycleOwner {

    override val decorView: ViewGroup get() = floatingView
    override val contentView: ViewGroup get() = floatingView
    override val navigatorContext: Variant get() = Variant.CREATOR.newMap().variant

    private fun getHasObservableLayoutInflater(context: Context): Boolean {
        return context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) is ObservableLayoutInflater
    }

    private fun getLayoutInflater(context: Context): LayoutInflater {
        return context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    /**
     * The lookup goes through the private extension below, which also accepts the inflater of a
     * theme wrapper's base context.
     */
    override val observableLayoutInflater: ObservableLayoutInflater = floatingView.context.getObservableLayoutInflater()
        ?: error("You must wrap context by ObservableLayoutInflater.wrapContext() to use mvvm floating view lifecycle")

    override val mvvmLifecycle = MVVMLifecycle(this, ViewModelLifecycle(viewModelInitializer))

    fun onDestroy() {
        mvvmLifecycle.viewLifecycle.permanentlyDetachViewTree("Manually destroying MVVMFloatingViewLifecycle")
    }

    // Looks at the context's own inflater first, then at the base context of a theme wrapper
    private fun Context.getObservableLayoutInflater(): ObservableLayoutInflater? {
        val inflater = getLayoutInflater(this)
        if (inflater is ObservableLayoutInflater) {
            return inflater
        }
        // A ContextThemeWrapper answers the inflater service with an inflater cloned for itself
        // from its base, so one level down is also checked; deeper wrappers are not searched.
        if (this is ContextThemeWrapper) {
            val baseInflater = getLayoutInflater(baseContext)
            if (baseInflater is ObservableLayoutInflater) {
                return baseInflater
            }
        }
        return null
    }
}
