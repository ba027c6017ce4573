/*
 * A dialog base class that runs an MVVM lifecycle for its content. Each constructor wraps the
 * context with ObservableLayoutInflater so that the MVVMDialogLifecycle built during construction
 * can find an observable inflater. onStart and onStop switch all view models visible and
 * invisible. dismiss marks the dialog as finished and unregisters the lifecycle from its parent
 * activity. MVVMDialogFragment passes its navigator context in through navigatorParams.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm.component

import android.content.Context
import android.content.DialogInterface
import android.view.Window

import androidx.appcompat.app.AppCompatDialog

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.ObservableLayoutInflater
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * MVVM风格Dialog基类
 */
open class MVVMDialog : AppCompatDialog {

    /**
     * Without this wrap, MVVMDialogLifecycle fails during construction with the error about
     * ObservableLayoutInflater.wrapContext.
     */
    constructor(context: Context?) : super(ObservableLayoutInflater.wrapContext(context))

    constructor(context: Context?, theme: Int) : super(ObservableLayoutInflater.wrapContext(context), theme)

    constructor(context: Context?, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(ObservableLayoutInflater.wrapContext(context), cancelable, cancelListener)

    /**
     * Subclasses bind a view to its view model here; the lifecycle receives this method as its
     * view-model initializer.
     */
    open fun initViewModel(view: MVVMView<*>, viewModel: StatefulViewModel) {}

    override fun onStart() {
        super.onStart()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onStart: $this", null, "MVVMDialog.kt", "onStart", 88)
        mvvmDialogLifecycle.mvvmLifecycle.viewModelLifecycle.setAllViewModelsVisible(true)
    }

    override fun onStop() {
        super.onStop()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onStop: $this", null, "MVVMDialog.kt", "onStop", 94)
        mvvmDialogLifecycle.mvvmLifecycle.viewModelLifecycle.setAllViewModelsVisible(false)
    }

    private var dismissed = false

    override fun show() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "show: $this", null, "MVVMDialog.kt", "show", 99)
        // A dismissed dialog has already unregistered from its parent activity; this branch only
        // logs, and the show still goes ahead.
        if (dismissed) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "show a dismissed dialog is not supported: $this", null, "MVVMDialog.kt", "show", 101)
        }
        super.show()
    }

    override fun dismiss() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "dismiss: $this", null, "MVVMDialog.kt", "dismiss", 107)
        super.dismiss()
        // This is set after super.dismiss so that a later show gets logged as reuse. onDestroy
        // then stops listening for the parent activity's destruction.
        this.dismissed = true
        onDestroy()
    }

    override fun getWindow(): Window? {
        return super.getWindow()
    }

    /**
     * MVVMDialogFragment.onCreateDialog fills this in; while it is null, the lifecycle reports an
     * empty map as the navigator context.
     */
    internal var navigatorParams: Variant? = null

    private val mvvmDialogLifecycle = MVVMDialogLifecycle(this) { v, vm -> initViewModel(v, vm) }

    private fun onDestroy() {
        mvvmDialogLifecycle.onDestroy()
    }
}
