/*
 * Hosts the chat input area (receiver line, input row, disable tip and send button list) and links
 * it to a view model. onFinishInflate applies orientation-dependent paddings and wires the
 * listeners. User actions such as send, more and changes in whether the text is empty are passed
 * to getViewModel().handle, often with a Variant payload. The @VMProperty methods push view-model
 * state back into the child views. The panel root calls setKeyboardHeight, which stores
 * keyboardHeight; computeBottomPadding and isInputFocused read that value, so the input is lifted
 * above the keyboard while the edit text has focus.
 */
package com.tencent.wemeet.module.chat.view.main

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.DimenRes
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.wemeet.ktextensions.setLeftCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.view.sendbutton.SendButtonContainer
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.visible
import databinding.ChatContainerBinding
import tips.TipsBubble
import kotlin.math.max

@WemeetModule(name = "chat")
@QAPMInstrumented
class ChatInputContainer @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : RelativeLayout(ctx, attrs, style),
    MVVMStatefulView,
    ChatPanelRootView.PanelCallback,
    View.OnClickListener,
    View.OnFocusChangeListener {
    override val viewModelMetadata: ViewModelMetadata = ViewModelMetadata(975414047)

    /**
     * Inflates with this container as parent, so the layout's views are children from construction
     * on, before onFinishInflate touches them.
     */
    private val binding = run {
        val inflater = LayoutInflater.from(context)
        ChatContainerBinding.inflate(inflater, this)
    }

    /**
     * Height in pixels last given to setKeyboardHeight; 0 means no keyboard, which also makes
     * isInputFocused false.
     */
    private var keyboardHeight = 0

    /**
     * Stays null until the panel root calls setFocusListener, so earlier receiver clicks and focus
     * changes do not reach it.
     */
    private var focusListener: ChatPanelRootView.PanelCallback.FocusListener? = null

    /**
     * Called from onFinishInflate and onConfigurationChanged: bottom padding first, then the
     * horizontal padding of the receiver and input rows, then the send button list.
     */
    private fun applyOrientationPadding() {
        updateBottomPadding()

        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // Only the left resource depends on orientation; the right uses one resource for both.
        binding.chatReceiver.setPaddingResHorizontal(
            if (isPortrait) {
                R.dimen.chat_receiver_panel_padding_left_portrait
            } else {
                R.dimen.chat_receiver_panel_padding_left_landscape
            },
            R.dimen.chat_receiver_panel_padding_right
        )
        binding.chatInput.setPaddingResHorizontal(
            if (isPortrait) {
                R.dimen.chat_input_frame_padding_left_portrait
            } else {
                R.dimen.chat_input_frame_padding_left_landscape
            },
            R.dimen.chat_input_frame_padding_right
        )
        if (isPortrait) {
            binding.sendButtonList.setPaddingRelativeRes(
                start = R.dimen.chat_send_button_list_padding_horizontal_portrait,
                top = R.dimen.chat_send_button_list_padding_top,
                end = R.dimen.chat_send_button_list_padding_horizontal_portrait,
                bottom = R.dimen.chat_send_button_list_padding_bottom
            )
        } else {
            binding.sendButtonList.setPaddingRelativeRes(
                start = R.dimen.chat_send_button_list_padding_horizontal_portrait,
                top = R.dimen.chat_send_button_list_padding_top,
                end = R.dimen.chat_send_button_list_padding_horizontal_portrait,
                bottom = R.dimen.chat_send_button_list_padding_bottom
            )
        }
    }

    /**
     * Passes 0 for top and bottom, so setPaddingRelativeRes keeps the view's current vertical
     * padding.
     */
    private fun View.setPaddingResHorizontal(@DimenRes start: Int, @DimenRes end: Int) {
        setPaddingRelativeRes(start, 0, end, 0)
    }

    // A zero resource id keeps the view's current padding on that side.
    private fun View.setPaddingRelativeRes(
        @DimenRes start: Int,
        @DimenRes top: Int,
        @DimenRes end: Int,
        @DimenRes bottom: Int
    ) {
        // Relative padding follows layout direction, so in right-to-left layouts start is the
        // right edge. For example, setPaddingResHorizontal(a, b) on a view with paddingTop 8
        // leaves top at 8.
        setPaddingRelative(
            if (start == 0) paddingStart else resources.getDimensionPixelOffset(start),
            if (top == 0) paddingTop else resources.getDimensionPixelOffset(top),
            if (end == 0) paddingEnd else resources.getDimensionPixelOffset(end),
            if (bottom == 0) paddingBottom else resources.getDimensionPixelOffset(bottom)
        )
    }

    /**
     * Send and more clicks go to onClick, which dispatches by view id; edit text focus changes go
     * to onFocusChange.
     */
    private fun bindInputListeners() {
        binding.chatInput.binding.inputSend.setOnClickListener(this)
        // EmptyTextWatcher fires only when emptiness changes, so the view model is not called on
        // every keystroke.
        binding.chatInput.binding.inputEditText.addTextChangedListener(object : ChatInputView.EmptyTextWatcher() {
            override fun onEmptyChanged(empty: Boolean) {
                notifyInputEmpty(empty)
            }
        })
        binding.chatInput.binding.inputEditText.onFocusChangeListener = this
        binding.chatInput.binding.inputMoreButton.setOnClickListener(this)
    }

    private fun bindReceiverNameClick() {
        // Both targets are notified; either may be null, and then that one is skipped.
        binding.chatReceiver.getReceiverNameView().setOnClickListener {
            focusListener?.onReceiverNameClick()
            findPanelDelegate(this)?.onReceiverNameClick()
        }
    }

    private fun bindSendButtonCallback() {
        binding.sendButtonList.setCallback(object : SendButtonContainer.SendButtonCallback {
            override fun requestPermission() {
                // The lookup starts from the container (this@ChatInputContainer), not from the
                // anonymous callback object.
                findPanelDelegate(this@ChatInputContainer)?.requestPermission()
            }
        })
    }

    private fun sendInputMessage() {
        // Reads the text at click time; the field is not cleared here, only in onClearInputText
        // when the view model asks.
        val text = binding.chatInput.binding.inputEditText.text.toString()
        // A single item map with type 0 and the text, wrapped in a one-element list for the
        // handler.
        val item = Variant.ofMap(
            "ChatInputSendMessageFields_kIntegerMsgItemItemType" to 0,
            "ChatInputSendMessageFields_kStringMsgItemMsgText" to text
        )
        getViewModel().handle(268935, Variant.newList().apply { add(item) })
    }

    private fun notifyInputEmpty(empty: Boolean) {
        // If no view model is attached, the change is dropped rather than queued.
        if (isViewModelAttached) {
            getViewModel().handle(115386, Variant.ofBoolean(empty))
        }
    }

    /**
     * Only the bottom changes; left, top and right padding are kept as they are.
     */
    private fun updateBottomPadding() {
        setPadding(
            paddingLeft,
            paddingTop,
            paddingRight,
            computeBottomPadding()
        )
    }

    /**
     * Bottom padding is the keyboard part, used only when focused with a keyboard, plus a fixed
     * orientation padding. Example: portrait, focused, keyboardHeight 600, keyboard dimen 16,
     * bottom dimen 12 gives 616 + 12 = 628; unfocused gives 12.
     */
    private fun computeBottomPadding(): Int {
        val isPortrait =
            resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        return (if (isInputFocused()) {
            computeKeyboardPadding(isPortrait, keyboardHeight)
        } else {
            0
        }) + resources.pickDimenPixels(
            isPortrait = isPortrait,
            portrait = R.dimen.chat_input_frame_padding_bottom_portrait,
            landscape = R.dimen.chat_input_frame_padding_bottom_landscape
        )
    }

    /**
     * max with 0 keeps the result non-negative if the keyboard dimen is negative. Example: height
     * 10 with dimen -20 gives 0, not -10.
     */
    private fun computeKeyboardPadding(isPortrait: Boolean, keyboardHeight: Int): Int {
        return max(
            keyboardHeight + resources.pickDimenPixels(
                isPortrait = isPortrait,
                portrait = R.dimen.chat_input_frame_padding_keyboard_portrait,
                landscape = R.dimen.chat_input_frame_padding_keyboard_landscape
            ),
            0
        )
    }

    /**
     * Focus alone is not enough: with keyboardHeight 0 this returns false, so no keyboard padding
     * is added.
     */
    private fun isInputFocused(): Boolean {
        return binding.chatInput.binding.inputEditText.isFocused && keyboardHeight > 0
    }

    /**
     * The binding already exists from construction; padding is set before the listeners are
     * attached.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        applyOrientationPadding()

        bindInputListeners()
        bindReceiverNameClick()
        bindSendButtonCallback()
    }

    /**
     * Ids other than send and more do nothing; the instrumentation enter and exit calls bracket
     * the dispatch.
     */
    override fun onClick(v: View) {
        QAPMActionInstrumentation.onClickEventEnter(v, this)
        when (v.id) {
            R.id.inputSend -> sendInputMessage()
            R.id.inputMoreButton -> {
                getViewModel().handle(619183)
            }
        }
        QAPMActionInstrumentation.onClickEventExit()
    }

    @VMProperty(name = 736143)
    fun onUpdateChatFrameEnable(enable: Boolean) {
        // INVISIBLE keeps the rows' space, so the layout does not shift while chat is disabled;
        // the disable tip is shown exactly when they are hidden.
        val visibility = if (enable) {
            VISIBLE
        } else {
            INVISIBLE
        }
        binding.chatInput.visibility = visibility
        binding.chatReceiver.visibility = visibility
        binding.disableTip.visible = !enable
    }

    @VMProperty(name = 519681)
    fun onUpdateSendButtonEnable(enable: Boolean) {
        binding.chatInput.binding.inputSend.isEnabled = enable
    }

    @VMProperty(name = 286089)
    fun onUpdateSendButtonVisible(visible: Boolean) {
        binding.chatInput.binding.inputSend.visible = visible
    }

    @VMProperty(name = 237420)
    fun onUpdateMoreButtonVisible(visible: Boolean) {
        binding.chatInput.binding.inputMoreButton.visible = visible
    }

    @VMProperty(name = 579026)
    fun onUpdateMoreButtonRedDotVisible(visible: Boolean) {
        binding.chatInput.binding.inputMoreRedDot.visible = visible
    }

    @VMProperty(name = 247135)
    fun onUpdateChatDisableTipText(text: String) {
        binding.disableTip.text = text
    }

    @VMProperty(name = 337213)
    fun onUpdateChatDisableTipIconVisible(visible: Boolean) {
        // When the icon is hidden, 0 is passed in place of the drawable resource.
        val resId = if (visible) {
            R.drawable.ic_waiting_no_host
        } else {
            0
        }
        binding.disableTip.setLeftCompoundDrawablesWithIntrinsicBounds(resId)
    }

    @VMProperty(name = 589785)
    fun onShowPrivateChatSendTips(data: Variant.Map) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "onShowPrivateChatSendTips",
            null,
            "ChatInputContainer.kt",
            "onShowPrivateChatSendTips",
            87
        )
        // Values are read from a copy of the map by the keys "sender_label" and "tips_content".
        with(data.copy()) {
            val tip = TipsBubble(
                context,
                Gravity.TOP,
                R.layout.layout_shadow_arrow_tips_bubble_toolbar
            ).apply {
                // The bubble is set to last 3000 ms; the first content argument is left empty.
                setDuration(3000L)
                setContent(
                    "",
                    getString("sender_label"),
                    getString("tips_content")
                )
            }
            // post defers showing to a later main-loop pass, after pending layout, so the anchor
            // view has a position.
            post {
                tip.show(binding.chatReceiver.getReceiverNameView())
            }
        }
    }

    @VMProperty(name = 614683)
    fun onClearInputText() = with(binding.chatInput) {
        binding.inputEditText.text = null
    }

    override fun setFocusListener(entry: ChatPanelRootView.PanelCallback.FocusListener) {
        focusListener = entry
    }

    /**
     * Only gaining focus is reported, and only for the edit text; losing focus is not forwarded,
     * and padding is not recomputed here.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus && v == binding.chatInput.binding.inputEditText) {
            focusListener?.onInputFocus()
        }
    }

    /**
     * A rotation reapplies both the horizontal paddings and the bottom padding, since the dimens
     * differ by orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        applyOrientationPadding()
    }

    /**
     * Padding is updated before the view model is told. The view model is notified only when
     * focused with height above 0, so a height of 0 sends nothing.
     */
    override fun setKeyboardHeight(height: Int) {
        keyboardHeight = height
        updateBottomPadding()
        if (isInputFocused()) {
            getViewModel().handle(902410)
        }
    }

    override fun onPanelHidden() {
        getViewModel().handle(832133)
    }

    /**
     * Every touch event, moves included, notifies the handler before normal dispatch; super's
     * result is returned unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        findTouchHandler(this)?.onContainerTouch()
        return super.dispatchTouchEvent(ev)
    }

    @VMProperty(name = 285880)
    fun onHideKeyboard() {
        KeyboardUtil.hideKeyboard(this)
    }

    @VMProperty(name = 355505)
    fun onExpandSendButtonList(expand: Boolean) {
        binding.sendButtonList.visible = expand
    }

    companion object {
        /**
         * Resource id 0 yields 0 pixels with no lookup, so either orientation can opt out.
         */
        private fun Resources.pickDimenPixels(
            isPortrait: Boolean,
            @DimenRes portrait: Int,
            @DimenRes landscape: Int
        ): Int {
            val resId = if (isPortrait) {
                portrait
            } else {
                landscape
            }
            return if (resId == 0) {
                0
            } else {
                getDimensionPixelOffset(resId)
            }
        }
    }
}
