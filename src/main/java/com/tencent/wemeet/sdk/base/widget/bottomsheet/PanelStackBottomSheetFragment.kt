/*
 * Shows a stack of panels inside the bottom sheet. The content view is a PanelStackLayout inflated
 * from the subclass's layout id, with this fragment as its owner. A back press goes to the panel
 * stack first and reaches the base class only if the stack does not consume it. When the fragment
 * starts, the current panel is closed. When it stops, the panels are told they are hidden.
 */
package com.tencent.wemeet.sdk.base.widget.bottomsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 栈式展示多种面板的底部对话框
 */
abstract class PanelStackBottomSheetFragment : BottomSheetFragment() {

    companion object {
        /**
         * Used as panelListener while no panel view exists. It only writes a log entry when asked
         * to show a panel.
         */
        private val pushLogger: PanelListener = object : PanelListener {
            override fun showPanelById(panelId: Int) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, null, null, "PanelStackBottomSheetFragment.kt", "push", 81)
            }
        }
    }

    protected abstract fun getPanelLayoutId(): Int

    /**
     * This is final, so the root view is always the panel stack that panelView casts back to.
     */
    protected final override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return PanelStackLayout(inflater.context, getPanelLayoutId(), this)
    }

    override fun onBackPressed(): Boolean {
        panelView?.run {
            if (handleBackPress()) {
                return true
            }
        }
        return super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        panelView?.closeCurrentPanel()
    }

    override fun onStop() {
        super.onStop()
        panelView?.notifyPanelsHidden()
    }

    fun dismissPanel() {
        // Runs the subclass hook before dismissal. Dismissing with state loss allowed lets this be
        // called after the state has been saved.
        onBeforeDismiss()
        dismissAllowingStateLoss()
    }

    protected val panelListener: PanelListener
        get() {
            return panelView ?: pushLogger
        }

    open fun onBeforeDismiss() {

    }

    /**
     * This is null before the view is created and after it is destroyed, so the lifecycle
     * callbacks and panelListener use null-safe access.
     */
    private val panelView: PanelStackLayout?
        get() {
            return view as PanelStackLayout?
        }

    // 是否允许程序的弹出返回
    open fun isStackPopAllowed(): Boolean = false
}
