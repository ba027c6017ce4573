/*
 * Bottom sheet fragment whose content is a MeetingPanelStackContainer inflated from the subclass
 * layout, so the panels in that layout form a push/pop stack. onStart and onStop are forwarded to
 * the container to show or hide its panels. dismissBottomSheet hides the keyboard, runs the
 * onDismissPrepare hook, then dismisses by tag through the hosting activity.
 */
package com.tencent.wemeet.sdk.base.widget.meeting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

abstract class MeetingPanelStackBottomSheetFragment : MeetingBottomSheetFragment() {
    /**
     * Get the layout resource id of content
     */
    protected abstract fun getContentLayoutId(): Int
    /**
     * Fallback listener that only logs, returned while no container view can be found.
     */
    private class NoOpPanelStackListener : PanelStackListener {
        override fun push(viewId: Int) {
            LoggerHolder.log(
                1,
                LogTag.DEFAULT.name,
                null,
                null,
                "MeetingPanelStackBottomSheetFragment.kt",
                "push",
                73
            )
        }

        override fun popPanel(view: View) {
            LoggerHolder.log(
                1,
                LogTag.DEFAULT.name,
                null,
                null,
                "MeetingPanelStackBottomSheetFragment.kt",
                "pop",
                74
            )
        }

        override fun pop() {
            LoggerHolder.log(
                1,
                LogTag.DEFAULT.name,
                null,
                null,
                "MeetingPanelStackBottomSheetFragment.kt",
                "pop",
                75
            )
        }
    }

    final override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return MeetingPanelStackContainer(inflater.context, getContentLayoutId(), this)
    }

    open fun dismissBottomSheet() {
        activity?.let {
            KeyboardUtil.hideKeyboard(it)
        }

        onDismissPrepare()
        // Returns without dismissing when the tag is null, after onDismissPrepare has already run.
        // The activity must implement BottomSheetHost or the cast throws.
        MeetingBaseBottomSheetFragment.dismiss(
            tag ?: return,
            activity as BaseBottomSheetFragment.BottomSheetHost
        )
    }

    /**
     * Null until the fragment view exists; the container is looked up by tag in that view tree.
     */
    val panelStackContainer: MeetingPanelStackContainer?
        get() = view?.findViewWithTag("MeetingPanelStackContainer")

    protected val panelStackListener: PanelStackListener
        get() = panelStackContainer ?: noOpPanelListener

    open fun onPanelPopped(panelViewId: Int) {}

    open fun onDismissPrepare() {}

    override fun onStart() {
        super.onStart()
        panelStackContainer?.activateCurrentPanel()
    }

    override fun onStop() {
        super.onStop()
        // Hides the whole stack, from the displayed panel down to the first, while onStart shows
        // only the current one.
        panelStackContainer?.deactivateAllPanels()
    }

    companion object {
        private val noOpPanelListener: PanelStackListener = NoOpPanelStackListener()
    }
}
