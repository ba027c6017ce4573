/*
 * Wraps the given context with ObservableLayoutInflater.wrapContext before the superclass gets it,
 * so that the MVVMPopupWindowLifecycle built in init can find the observable inflater. A fixed
 * FrameLayout root is the popup's real content. Subclasses hook in through initViewModel and
 * allowReAttachRootView.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.ObservableLayoutInflater

/**
 * 将[StatefulViewModel]绑定到[MVVMPopupWindow]实例
 * context会通过[ObservableLayoutInflater.wrapContext]包装
 */
abstract class MVVMPopupWindow @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ContextAvailablePopupWindow(
        ObservableLayoutInflater.wrapContext(context),
        attributeSet,
        defStyleAttr,
        defStyleRes,
        null
    ) {
    internal val rootView: FrameLayout = FrameLayout(super.context)
    private val mvvmPopupWindowLifecycle: MVVMPopupWindowLifecycle

    init {
        // The lifecycle is built during this class's init, before any subclass constructor body or
        // property initializer has run.
        mvvmPopupWindowLifecycle = MVVMPopupWindowLifecycle(this) { view, viewModel ->
            initViewModel(view, viewModel)
        }
        super.setContentView(rootView)
    }

    /**
     * Keeps rootView installed as the popup content so the lifecycle's contentView and decorView
     * stay the same; a null view just empties the root.
     */
    override fun setContentView(contentView: View?) {
        rootView.removeAllViews()
        contentView?.let {
            rootView.addView(it)
        }
    }

    /**
     * Read once inside the lifecycle's init, which runs before subclass properties are set, so an
     * override must not depend on subclass state.
     */
    open val allowReAttachRootView: AllowReAttachRootView?
        get() = null

    @Suppress("UNUSED_PARAMETER")
    open fun initViewModel(view: MVVMView<*>, viewModel: StatefulViewModel) {
    }
}
