package com.tencent.wemeet.sdk.appcommon.mvvm.component

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.NavigatorContexts
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMLifecycle
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMLifecycleOwner
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.ObservableLayoutInflater
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelLifecycle
import com.tencent.wemeet.sdk.appcommon.mvvm.internal.observableLayoutInflater
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Activity whose window is the MVVM lifecycle owner of the views in it: its inflater is observable,
 * the views hear of its create, start, resume, pause, stop and destroy, the view models follow its
 * resume, pause and stop, and dialogs on it hear of its destruction afterwards.
 */
abstract class MVVMActivity : AppCompatActivity(), MVVMLifecycleOwner {

    interface ActivityPostDestroyListener {
        fun onActivityPostDestroy(activity: MVVMActivity)
    }

    private val postDestroyListeners = CopyOnWriteArrayList<ActivityPostDestroyListener>()

    fun addPostDestroyListener(listener: ActivityPostDestroyListener) {
        postDestroyListeners.addIfAbsent(listener)
    }

    fun removePostDestroyListener(listener: ActivityPostDestroyListener) {
        postDestroyListeners.remove(listener)
    }

    /**
     * Whether the views of this activity get view models through its MVVM lifecycle; activities
     * whose view models live in another process turn it off.
     */
    open val enableMVVMLifecycle: Boolean
        get() = true

    /**
     * Called for each view model created under this activity, before it is attached.
     */
    open fun initViewModel(view: MVVMView<*>, viewModel: StatefulViewModel) {}

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ObservableLayoutInflater.wrapContext(newBase))
    }

    override val observableLayoutInflater: ObservableLayoutInflater by lazy {
        requireObservableInflater(this)
    }

    override val mvvmLifecycle: MVVMLifecycle by lazy { createMVVMLifecycle() }

    /**
     * The lifecycle that gives this activity's views their view models; activities whose view
     * models live in another process create a remote one.
     */
    protected open fun createMVVMLifecycle(): MVVMLifecycle =
        MVVMLifecycle(this, ViewModelLifecycle { view, vm -> initViewModel(view, vm) })

    override val decorView: ViewGroup get() = window.decorView as ViewGroup

    override val contentView: ViewGroup get() = findViewById<ViewGroup>(android.R.id.content)!!

    /**
     * The navigator context the activity was started with, or an empty map.
     */
    override val navigatorContext: Variant
        get() = intent?.extras?.let { NavigatorContexts.getFromBundle(it) } ?: Variant.newMap().variant

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once the window exists and before any content is set, so the view tree
        // lifecycle sees every view that is added.
        if (enableMVVMLifecycle) {
            mvvmLifecycle
            // The views that a subclass sets as content in its onCreate hear of the creation once
            // it returns (the activity's own ON_CREATE).
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_CREATE) {
                    mvvmLifecycle.viewModelLifecycle.dispatchLifecycleEvent(event)
                }
            })
        }
    }

    override fun onStart() {
        super.onStart()
        if (enableMVVMLifecycle) {
            mvvmLifecycle.viewModelLifecycle.dispatchLifecycleEvent(Lifecycle.Event.ON_START)
        }
    }

    override fun onResume() {
        super.onResume()
        if (enableMVVMLifecycle) {
            mvvmLifecycle.viewModelLifecycle.resumeAllViewModels()
            mvvmLifecycle.viewModelLifecycle.dispatchLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }
    }

    override fun onPause() {
        if (enableMVVMLifecycle) {
            mvvmLifecycle.viewModelLifecycle.dispatchLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            mvvmLifecycle.viewModelLifecycle.pauseAllViewModels()
        }
        super.onPause()
    }

    override fun onStop() {
        if (enableMVVMLifecycle) {
            mvvmLifecycle.viewModelLifecycle.dispatchLifecycleEvent(Lifecycle.Event.ON_STOP)
            mvvmLifecycle.viewModelLifecycle.stopAllViewModels(false)
        }
        super.onStop()
    }

    override fun onDestroy() {
        if (enableMVVMLifecycle) {
            mvvmLifecycle.viewModelLifecycle.dispatchLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            mvvmLifecycle.viewLifecycle.notifyViewTreeOwnerDestroy()
        }
        super.onDestroy()
        postDestroyListeners.forEach { it.onActivityPostDestroy(this) }
    }
}

private fun requireObservableInflater(context: Context): ObservableLayoutInflater =
    context.observableLayoutInflater
        ?: error("the activity's context is not wrapped by ObservableLayoutInflater.wrapContext()")
