package com.tencent.wemeet.module.chat.view.main

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import chat.binding.ChatMainPanelRootViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetPanel
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ArrowTipsBubbleToolbar
import com.tencent.wemeet.sdk.view.ViewUtils

/**
 * The main chat panel (chat_main_panel_root_view): the top bar, the notice bar under it and the
 * chat content. Views inside it reach the panel's [Callback] through [CallbackProvider], the input
 * is reached through [InputProvider], and tips are shown one at a time through a [TipManager].
 */
@WemeetModule(name = "chat")
class ChatPanelRootView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(ctx, attrs, defStyle), BottomSheetPanel {

    /**
     * What the panel hands up to the sheet that holds it.
     */
    interface Callback {
        /** A message asks for its download panel, with the message's data. */
        fun onStateUpdate(data: Variant.Map)

        fun onSettingClick()

        /** The receiver of the next message is to be picked again. */
        fun onDismiss()
    }

    /**
     * A view inside the panel that reaches the panel's callback and its input.
     */
    interface CallbackProvider {
        fun resolveCallback(v: View): Callback? = findRootView(v)?.callback

        fun getPanelView(v: View): PanelCallback = requireNotNull(findRootView(v)?.panelCallback)

        fun onShow() {}
    }

    /**
     * The input part of the panel as the panel drives it.
     */
    interface PanelCallback {
        interface FocusListener {
            fun onReceiverNameClick()

            fun onInputFocus()
        }

        fun setFocusListener(entry: FocusListener)

        fun setKeyboardHeight(height: Int)

        fun onPanelHidden()
    }

    /**
     * The input of the panel: told the soft keyboard's height and clicks outside it.
     */
    interface InputProvider : CallbackProvider {
        fun onUpdateKeyboardHeight(height: Int)

        fun onTriggerClickOutside()
    }

    /**
     * Shows queued tips one at a time, in the order they were shown; the next one comes up when
     * the head is dismissed and [refreshHead] is called.
     */
    class TipManager(private val context: Context) {
        private val queue = ArrayList<TipBubble>()
        private var head: TipBubble? = null
        private var headToolbar: ArrowTipsBubbleToolbar? = null

        /** Until enabled, tips are kept and none is shown. */
        var enabled = true

        internal fun enqueue(tip: TipBubble) {
            if (!queue.contains(tip)) {
                queue.add(tip)
            }
        }

        fun refreshHead() {
            if (!enabled || head != null) return
            val tip = queue.firstOrNull() ?: return
            val toolbar = ArrowTipsBubbleToolbar(context, tip.gravity)
            tip.bindToolbar(tip.data, toolbar)
            toolbar.onDismissListener = PopupWindow.OnDismissListener {
                if (head === tip) {
                    queue.remove(tip)
                    head = null
                    headToolbar = null
                }
            }
            head = tip
            headToolbar = toolbar
            toolbar.show(tip.getAnchorView())
            tip.onShown()
        }

        /** Moves the shown tip to where its anchor is now. */
        fun updateHead() {
            val tip = head ?: return
            headToolbar?.updateAnchor(tip.getAnchorView())
        }

        fun clear() {
            queue.clear()
            val toolbar = headToolbar
            head = null
            headToolbar = null
            toolbar?.dismiss()
        }
    }

    /**
     * One tip of a [TipManager]: [show] queues it when [shouldShow] accepts the data.
     */
    abstract class TipBubble(private val manager: TipManager, val gravity: Int = Gravity.TOP) {
        internal var data: Variant.Map = Variant.newMap()
            private set

        abstract fun getAnchorView(): View

        open fun onShown() {}

        abstract fun shouldShow(data: Variant.Map): Boolean

        abstract fun bindToolbar(data: Variant.Map, arrowTipsBubbleToolbar: ArrowTipsBubbleToolbar)

        fun show(data: Variant.Map) {
            if (!shouldShow(data)) return
            this.data = data.copy()
            manager.enqueue(this)
        }
    }

    private val binding = ChatMainPanelRootViewBinding.inflate(LayoutInflater.from(context), this)

    private val tipManager = TipManager(context).apply { enabled = false }

    private var noticeHiddenByKeyboard = false

    var callback: Callback? = null
        private set

    /** The input inside the panel, if there is one. */
    val inputProvider: InputProvider?
        get() = findChild(this) { it is InputProvider } as InputProvider?

    val panelCallback: PanelCallback?
        get() = findChild(this) { it is PanelCallback } as PanelCallback?

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun bindTopBarListeners() {
        binding.topBar.setOnSettingClickListener {
            callback?.onSettingClick()
        }
    }

    fun refreshSplitButton(isEmbeddedMode: Boolean) {
        binding.topBar.setSplitButtonVisible(isEmbeddedMode)
    }

    /**
     * The notice bar gives way to the keyboard and comes back, if it was showing, when the
     * keyboard goes down.
     */
    fun updateNoticeVisibility(keyboardVisible: Boolean) {
        if (keyboardVisible) {
            if (ViewUtils.isVisible(binding.topNotice)) {
                noticeHiddenByKeyboard = true
                ViewUtils.setVisible(binding.topNotice, false)
            }
        } else if (noticeHiddenByKeyboard) {
            noticeHiddenByKeyboard = false
            ViewUtils.setVisible(binding.topNotice, true)
        }
    }

    /** Tips wait until the panel is fully open. */
    fun enableTips() {
        tipManager.enabled = true
        tipManager.refreshHead()
    }

    override fun getPanelBackButton(): View? = null

    override fun getPanelCloseButton(): View = binding.topBar.closeButton

    override fun getPanelFullButton(): View = binding.topBar.fullButton

    override fun isPanelDraggable(): Boolean = true

    override fun isPanelFull(): Boolean = false

    override fun isPanelVisible(): Boolean = visibility == View.VISIBLE

    override fun hidePanel() {
        panelCallback?.onPanelHidden()
        tipManager.clear()
    }

    override fun showPanel() {
        tipManager.refreshHead()
    }

    companion object {
        /** The panel that holds [view], or null when it is outside any. */
        fun findRootView(view: View?): ChatPanelRootView? {
            var v: View? = view
            while (v != null) {
                if (v is ChatPanelRootView) return v
                v = v.parent as? View
            }
            return null
        }

        private fun findChild(view: View, predicate: (View) -> Boolean): View? {
            if (predicate(view)) return view
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    findChild(view.getChildAt(i), predicate)?.let { return it }
                }
            }
            return null
        }
    }
}
