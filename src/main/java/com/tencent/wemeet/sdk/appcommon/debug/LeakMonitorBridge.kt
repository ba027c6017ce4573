/*
 * Connects a decor view's attach-state changes and an MVVM lifecycle's view-model events to one
 * shared DebugViewMonitor. The monitor forwards destroy and decor-detach signals to two optional
 * ObjectEvent listeners. initView must run first so that the monitor is registered. When the decor
 * view detaches, the monitor reports it and then unregisters itself. In non-debug builds, it also
 * times each view model from CREATED to ATTACHED and reports spans over 10 ms through Statistics.
 */
package com.tencent.wemeet.sdk.appcommon.debug

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.BuildFlags
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMLifecycle
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelLifecycleEvent
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelLifecycleListener
import java.util.HashMap

class LeakMonitorBridge {
    interface ObjectEvent {
        fun onObjectDestroyEvent(obj: Any)
        fun onDetachedDecorView()
    }

    companion object {
        /**
         * One instance serves every registered view and lifecycle, so the removal in
         * onViewDetachedFromWindow removes the same object that initView added.
         */
        private val monitor = DebugViewMonitor()
        var listenerCanary: ObjectEvent? = null
        var listenerVelleVel: ObjectEvent? = null
        private var sCountRecyclerView : Long = 0
        /**
         * Keyed by the MVVMView's hashCode, with the value being elapsedRealtime at CREATED. Views
         * with equal hash codes share one slot.
         */
        internal val mvvmViewModelAttachDuration : HashMap<Int, Long> = HashMap()

        fun initView(decorView: ViewGroup, mvvmLifecycle: MVVMLifecycle) {
            mvvmLifecycle.viewModelLifecycle.addLifecycleListener(monitor)
            decorView.addOnAttachStateChangeListener(monitor)
        }

        fun notifyDetachedDecorView() {
            listenerCanary?.onDetachedDecorView()
            listenerVelleVel?.onDetachedDecorView()
        }

        /**
         * RecyclerView instances are only counted, and neither listener hears about them.
         * Otherwise the view goes to listenerCanary and the view model to listenerVelleVel, and a
         * null listener is skipped.
         */
        fun notifyObjectEvent(view: Any, viewModel: Any) {
            if (view is RecyclerView) {
                sCountRecyclerView++
            } else {
                listenerCanary?.onObjectDestroyEvent(view)
                listenerVelleVel?.onObjectDestroyEvent(viewModel)
            }
        }
    }

    class DebugViewMonitor : View.OnAttachStateChangeListener,ViewModelLifecycleListener {
        override fun onViewAttachedToWindow(v: View) {
        }

        override fun onViewDetachedFromWindow(v: View) {
            // The detached view is passed as both arguments, so each listener receives the decor
            // view itself.
            notifyObjectEvent(v, v)
            notifyDetachedDecorView()
            // Without this, a later reattach and detach of the same view would report the
            // destruction again.
            v.removeOnAttachStateChangeListener(monitor)
        }

        override fun onViewModelLifecycleEvent(event: ViewModelLifecycleEvent, view: MVVMView<*>, viewModel: StatefulViewModel) {
            // Only CREATED, ATTACHED and DESTROYED lead to any work.
            when (event) {
                is ViewModelLifecycleEvent.PRE_CREATE -> {}
                is ViewModelLifecycleEvent.CREATED -> recordVMCreated(view)
                is ViewModelLifecycleEvent.PRE_ATTACH -> {}
                is ViewModelLifecycleEvent.ATTACHED -> recordVMAttached(view, viewModel)
                is ViewModelLifecycleEvent.TAKEN -> {}
                is ViewModelLifecycleEvent.TAKEN_VIEW_DESTROYED -> {}
                is ViewModelLifecycleEvent.DETACHED -> {}
                is ViewModelLifecycleEvent.DESTROYED -> notifyObjectEvent(view, viewModel)
            }
        }

        private fun recordVMCreated(view: MVVMView<*>){
            insideRelease {
                // A second CREATED for the same hash code before ATTACHED overwrites the start
                // time.
                mvvmViewModelAttachDuration[view.hashCode()] = SystemClock.elapsedRealtime()
            }
        }

        private fun recordVMAttached(view: MVVMView<*>, viewModel: StatefulViewModel){
            insideRelease {
                val time = mvvmViewModelAttachDuration[view.hashCode()]
                if (time != null){
                    val duration = SystemClock.elapsedRealtime() - time
                    // For example, CREATED at 1000 ms and ATTACHED at 1025 ms give a duration of
                    // 25, which is reported. ATTACHED at 1008 ms gives 8, which is not reported.
                    if (duration > 10) {
                        HashMap<String, String>().also {
                            it["vm_func_module_name"] = viewModel.moduleName
                            it["vm_func_type"] = viewModel.viewModelType.toString()
                            it["vm_func_action"] = "0"
                            it["vm_func_kind"] = "2" //1是native 2是java
                            it["vm_func_duration"] = duration.toString()
                            it["vm_class_to_view"] = view::class.java.canonicalName ?: ""
                            Statistics.statSticky("e#vm_function_monitor_report", it)
                        }
                    }
                    // The entry is removed whether or not it was reported, so each CREATED yields
                    // at most one measurement.
                    mvvmViewModelAttachDuration.remove(view.hashCode())
                }
            }
        }

        // Runs the given block only when the build flag check reports false.
        @Suppress("SpellCheckingInspection")
        private fun insideRelease(function: () -> Unit) {
            if (!BuildFlags.isDebug()) {
                function()
            }
        }
    }
}
