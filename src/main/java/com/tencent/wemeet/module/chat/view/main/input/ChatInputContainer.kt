/*
 * Implements the chat input bar: a text field with send, emoji and "more" buttons, an emoji
 * keyboard with its own delete key, a receiver label and a tip shown when input is disabled, all
 * driven by a stateful view model. Listener setup waits until the view model attaches, and
 * VMProperty setters then switch visibility and content. Pasted or restored text is not inserted
 * directly: it goes to the view model for matching under an id kept in pendingMatches, and the
 * reply in onMatchTextToMsgItems renders the returned items into the field. Soft-keyboard height
 * updates set the bottom padding and run one deferred action from pendingRunnable, so emoji and
 * more-panel toggles can wait for the keyboard's next height report.
 */
package com.tencent.wemeet.module.chat.view.main.input

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import chat.binding.ChatMainInputContainerBinding
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.ktextensions.getDrawable
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.view.EmojiKeyData
import com.tencent.wemeet.module.chat.view.PasteEditText
import com.tencent.wemeet.module.chat.view.main.ChatPanelRootView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ArrowTipsBubbleToolbar
import com.tencent.wemeet.sdk.security.Privacy
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logError
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.ViewUtils

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import chat.ui.ChatTextFormatter
import chat.ui.ChatViewUtils

@WemeetModule(name = "chat")
class ChatInputContainer @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : RelativeLayout(ctx, attrs, style), MVVMStatefulView, ChatPanelRootView.InputProvider, View.OnClickListener,
    View.OnFocusChangeListener {

    companion object {}

    /**
     * Last height passed to onUpdateKeyboardHeight; zero or less counts as no keyboard in
     * isKeyboardShowing and in the focus workaround of onFocusChange.
     */
    private var keyboardHeight: Int = 0
    /**
     * Makes onGetUnsentMessages push restored text into matching at most once per instance.
     */
    private var hasSentUnsent: Boolean = false
    /**
     * Remembers the requested red-dot state so onUpdateMoreButtonVisible can show the dot again
     * when the more button reappears; the dot shows only when both flags are true.
     */
    private var moreRedDotVisible: Boolean = false
    override val viewModelMetadata = ViewModelMetadata(975414047)
    private val binding: ChatMainInputContainerBinding
    /**
     * Maps a match id to the text sent for matching. Replies with an unknown id are dropped, and
     * each id is removed on its first reply, so a duplicate reply is ignored; the shared
     * "from_cache" id means a newer cached request overwrites an older one.
     */
    private val pendingMatches = HashMap<String, CharSequence>()
    /**
     * After every layout pass, passes the on-screen bounds of the emoji button group to the emoji
     * list. It is added in initEmojiViews and removed on view-model detach and on window detach.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        binding.chatEmojiButtonGroup.getGlobalVisibleRect(rect)
        updateEmojiListRect(rect)
    }

    // Action deferred until the next keyboard height update.
    private var pendingRunnable: () -> Unit = {}
    /**
     * Kept so that a repeated initInputListeners, run on each view-model attach, removes the
     * previous watcher before adding the new one, which avoids duplicate callbacks.
     */
    private var inputTextWatcher: ChatInputView.TextChangeWatcher? = null
    /**
     * The delete key sends a synthetic KEYCODE_DEL down event to the text field, so deletion goes
     * through the field's normal key handling instead of editing the text directly.
     */
    private fun initEmojiViews() {
        ChatViewUtils.applyRoundedOutlines(binding.chatEmojiListView, binding.chatEmojiButtonGroup, binding.chatEmojiButtonDelete)
        binding.chatEmojiButtonDelete.setImageResource(R.drawable.wm_chat_icon_emoji_delete_empty)
        binding.chatEmojiButtonDelete.setBackgroundColor(getColor(UtilR.color.wm_color_background_denary))
        binding.chatInput.binding.inputEmojiButton.setOnClickListener(this)
        binding.chatInput.binding.inputEmojiButton.setImageResource(R.drawable.wm_chat_icon_open_emoji)
        binding.chatEmojiListView.setOnItemClickListener { insertEmoji(it) }
        binding.chatEmojiButtonDelete.setOnClickListener {
            binding.chatInput.binding.inputText.dispatchKeyEvent(
                KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
            )
        }
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    private fun initInputListeners() {
        val textChangeWatcher = object : ChatInputView.TextChangeWatcher() {
            override fun onEmptyChanged(isEmpty: Boolean) {
                updateEmojiDeleteButton(isEmpty)
            }

            override fun afterTextChanged(s: Editable) {
                // Caps input at 3000 characters by cutting the excess in place; for example, text
                // that reaches 3010 keeps its first 3000. Deleting here re-enters the watcher, but
                // that second pass sees length 3000 and cuts nothing more.
                if (s.length > 3000) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, s.length.toString(), null,
                        "ChatInputContainer.kt", "afterTextChanged", 358)
                    s.delete(3000, s.length)
                    if (isViewModelAttached) {
                        viewModel.handle(928081)
                    }
                }
                // The view model receives the trimmed text after every change; for example, "  hi
                // " is reported as "hi".
                onInputTextChanged(s.toString().trim())
            }
        }
        val pasteCallback = object : PasteEditText.OnPasteCallback {
            override fun onPaste() {
                handlePaste()
            }
        }
        binding.chatInput.binding.inputSend.setOnClickListener(this)
        // Swaps in the new watcher only after dropping any earlier one.
        inputTextWatcher?.let { binding.chatInput.binding.inputText.removeTextChangedListener(it) }
        inputTextWatcher = textChangeWatcher
        binding.chatInput.binding.inputText.addTextChangedListener(textChangeWatcher)
        binding.chatInput.binding.inputText.setOnPasteCallback(pasteCallback)
        binding.chatInput.binding.inputText.setOnFocusChangeListener(this)
        binding.chatInput.binding.inputMoreButton.setOnClickListener(this)
    }

    private fun initReceiverListener() {
        binding.chatReceiver.receiverNameView.setOnClickListener {
            // Asks whatever callback resolveCallback finds for this view to dismiss; the safe call
            // does nothing if none is found.
            resolveCallback(this)?.onDismiss()
        }
    }

    /**
     * Wraps the clicked emoji entry as a single message item of type 1 and renders it with the
     * same formatter used for matched text, with emoji fields read under the emoji-list keys. The
     * entry is copied before the type is set, so the list's own map stays unchanged.
     */
    private fun insertEmoji(info: Variant.Map) {
        logInfo("info = $info", "ChatInputContainer.kt", "insertEmoji", 451)
        val msgItem = info.copy()
        msgItem.set("ChatInputCallBackMatchTextToMsgItemsFields_kIntegerMsgItemsItemType", 1)
        val list = Variant.newList().apply { add(msgItem) }
        val text = ChatTextFormatter.buildContentText(
            list, false,
            "ChatInputCallBackMatchTextToMsgItemsFields_kStringMsgItemsMsgText",
            "ChatInputCallBackMatchTextToMsgItemsFields_kIntegerMsgItemsItemType",
            ChatTextFormatter.createEmojiMap(
                binding.chatInput.binding.inputText,
                EmojiKeyData(
                    "EmojiListEmojiItemFields_kStringFacetype",
                    "EmojiListEmojiItemFields_kStringPath",
                    "EmojiListEmojiItemFields_kIntegerIndex"
                )
            )
        )
        val editable = binding.chatInput.binding.inputText.editableText
        val index = binding.chatInput.binding.inputText.selectionStart
        // selectionStart can be -1 or outside the text; any position outside 0..length falls back
        // to appending at the end instead of throwing.
        if (index in 0..editable.length) {
            editable.insert(index, text)
        } else {
            editable.append(text)
        }
    }

    /**
     * All three conditions must hold: the field has focus, a positive height is stored, and
     * KeyboardUtil reports the keyboard as shown. A stale height alone does not count.
     */
    private val isKeyboardShowing: Boolean
        get() = binding.chatInput.binding.inputText.isFocused
            && keyboardHeight > 0
            && KeyboardUtil.isKeyboardShown(this.activity)
    private fun logWhenKeyBoardShow() {
        val inputTextHeight = binding.chatInput.binding.inputText.measuredHeight
        val inputSendHeight = binding.chatInput.binding.inputSend.measuredHeight
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "onFocusChange, keyboardVisible:${keyboardHeight > 0}, inputTextHeight:$inputTextHeight, inputSendHeight:$inputSendHeight",
            null, "ChatInputContainer.kt", "logWhenKeyBoardShow", 256)
    }

    private fun updateEmojiListRect(rect: Rect) {
        binding.chatEmojiListView.setVisibleBounds(rect)
    }

    /**
     * Switches the delete key between its empty and non-empty icon and background, then forwards
     * the emptiness flag when a view model is attached.
     */
    private fun updateEmojiDeleteButton(isEmpty: Boolean) {
        binding.chatEmojiButtonDelete.setImageResource(
            if (isEmpty) R.drawable.wm_chat_icon_emoji_delete_empty else R.drawable.wm_chat_icon_emoji_delete
        )
        if (isEmpty) {
            binding.chatEmojiButtonDelete.setBackgroundColor(getColor(UtilR.color.wm_color_background_denary))
        } else {
            binding.chatEmojiButtonDelete.background = getDrawable(R.drawable.wm_chat_emoji_delete_bg)
        }
        if (isViewModelAttached) {
            viewModel.handle(115386, Variant.ofBoolean(isEmpty))
        }
    }

    /**
     * Bottom padding is 16dp while the keyboard is not showing, and the keyboard height plus 8dp
     * while it is, in both orientations. For example, a height of 800px at density 3 gives 800 +
     * 24 = 824px.
     */
    private fun resolveKeyboardPadding(): Int {
        val padding = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (!isKeyboardShowing)
                DimenUtil.dpToPx(16f)
            else
                keyboardHeight + DimenUtil.dpToPx(8f)
        } else {
            if (!isKeyboardShowing) DimenUtil.dpToPx(16f) else keyboardHeight + DimenUtil.dpToPx(8f)
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "resolveKeyboardPadding:$padding", null,
            "ChatInputContainer.kt", "resolveKeyboardPadding", 291)
        return padding
    }

    private fun onInputTextChanged(msg: String) {
        if (isViewModelAttached) {
            viewModel.handle(1055827, Variant.ofString(msg))
        }
    }

    /**
     * Each argument is a dimen resource id, and 0 keeps the current padding on that side. Start
     * and end padding are used so right-to-left layouts mirror.
     */
    private fun View.setPaddingWithRes(left: Int, top: Int, right: Int, bottom: Int) {
        setPaddingRelative(
            if (left == 0) paddingStart else resources.getDimensionPixelOffset(left),
            if (top == 0) paddingTop else resources.getDimensionPixelOffset(top),
            if (right == 0) paddingEnd else resources.getDimensionPixelOffset(right),
            if (bottom == 0) paddingBottom else resources.getDimensionPixelOffset(bottom)
        )
    }

    private fun View.setHorizontalPaddingRes(left: Int, right: Int) {
        setPaddingWithRes(left, 0, right, 0)
    }

    /**
     * Flips the emoji keyboard and swaps the button's icon and content description to offer the
     * other mode. Opening it only gives the text field focus; closing it shows the soft keyboard
     * in its place.
     */
    private fun toggleEmojiKeyboard() {
        val visible = ViewUtils.isVisible(binding.chatEmojiKeyboard)
        ViewUtils.setVisible(binding.chatEmojiKeyboard, !visible)
        val inputEmojiIcon = if (!visible) R.drawable.wm_chat_icon_open_keyboard else R.drawable.wm_chat_icon_open_emoji
        val contentDescription = if (!visible) context.getString(R.string.wm_chat_text_input_btn) else context.getString(R.string.wm_chat_emoji)
        binding.chatInput.binding.inputEmojiButton.contentDescription = contentDescription
        binding.chatInput.binding.inputEmojiButton.setImageResource(inputEmojiIcon)
        if (!visible) {
            binding.chatInput.binding.inputText.requestFocus()
        } else {
            showSoftKeyboard()
        }
    }

    private fun showSoftKeyboard() {
        KeyboardUtil.showKeyboard(binding.chatInput.binding.inputText)
    }

    /**
     * Portrait uses a flat color. Landscape uses a rectangle whose corner radii are given as pairs
     * for top-left, top-right, bottom-right and bottom-left, so only the bottom-left corner is
     * rounded by 20dp.
     */
    private fun updateBackground() {
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        val color = ContextCompat.getColor(context, UtilR.color.wm_color_background_quinary)
        val background = if (isPortrait) ColorDrawable(color) else GradientDrawable().apply {
            val radius = DensityUtil.dpToPx(20f).toFloat()
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            setCornerRadii(floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, radius, radius))
        }
        setBackground(background)
    }

    /**
     * Sets the container padding first, then the horizontal padding of the receiver and input rows
     * and all four sides of the send-button list from dimen resources; it runs on attach and on
     * configuration change.
     */
    private fun updateLayoutPadding() {
        updateContainerPadding()
        binding.chatReceiver.setHorizontalPaddingRes(R.dimen.chat_receiver_panel_padding_left_portrait, R.dimen.chat_receiver_panel_padding_right)
        binding.chatInput.setHorizontalPaddingRes(R.dimen.chat_input_frame_padding_left_portrait, R.dimen.chat_input_frame_padding_right)
        binding.sendButtonList.setPaddingWithRes(R.dimen.chat_send_button_list_padding_horizontal_portrait, R.dimen.chat_send_button_list_padding_top, R.dimen.chat_send_button_list_padding_horizontal_portrait, R.dimen.chat_send_button_list_padding_bottom)
    }

    /**
     * All listeners are installed here rather than in init, so the view takes no input until a
     * view model is bound. updateContainerPadding returns early unless isViewModelAttached is
     * true, which holds only from this point.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        setBackgroundColor(ContextCompat.getColor(context, UtilR.color.wm_color_background_quinary))
        updateLayoutPadding()
        initInputListeners()
        initReceiverListener()
        initEmojiViews()
        updateBackground()
        updateContainerPadding()
    }

    /**
     * Removes the layout listener before super detaches. The text-watcher callbacks stay
     * installed, but each checks isViewModelAttached before calling the view model.
     */
    override fun onViewModelDetached() {
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onViewModelDetached()
    }

    @VMProperty(name = 614683)
    fun onClearInputText() {
        // Setting null clears the field and fires the text watcher, so the view model also
        // receives an empty string and an emptiness update.
        binding.chatInput.binding.inputText.text = null
    }

    @VMProperty(name = 285880)
    fun onHideKeyboard() {
        KeyboardUtil.hideKeyboard(binding.chatInput.binding.inputText)
    }

    @VMProperty(name = 155396)
    fun onMatchTextToMsgItems(data: Variant.Map) {
        logInfo("data = $data", "ChatInputContainer.kt", "onMatchTextToMsgItems", 176)
        val info = data.copy()
        val matchId = info.getString("ChatInputCallBackMatchTextToMsgItemsFields_kStringMatchId")
        // Ignores replies whose id was never registered by handlePaste or was already answered.
        if (matchId !in pendingMatches) {
            logInfo("not find $matchId, ignore it", "ChatInputContainer.kt", "onMatchTextToMsgItems", 180)
            return
        }
        pendingMatches.remove(matchId)
        val items = info.get("ChatInputCallBackMatchTextToMsgItemsFields_kArrayMsgItems").asList()
        val text = ChatTextFormatter.buildContentText(
            items, false,
            "ChatInputCallBackMatchTextToMsgItemsFields_kStringMsgItemsMsgText",
            "ChatInputCallBackMatchTextToMsgItemsFields_kIntegerMsgItemsItemType",
            ChatTextFormatter.createEmojiMap(
                binding.chatInput.binding.inputText,
                EmojiKeyData(
                    "ChatInputCallBackMatchTextToMsgItemsFields_kStringMsgItemsMsgEmojiText",
                    "ChatInputCallBackMatchTextToMsgItemsFields_kStringMsgItemsMsgEmojiPath",
                    "ChatInputCallBackMatchTextToMsgItemsFields_kIntegerMsgItemsMsgEmojiIndex"
                )
            )
        )

        // A cached reply replaces the whole text and moves the cursor to the end; any other reply
        // is inserted at the cursor in the same way as insertEmoji.
        if (matchId == "from_cache") {
            binding.chatInput.binding.inputText.setText(text)
            binding.chatInput.binding.inputText.setSelection(binding.chatInput.binding.inputText.length())
        } else {
            val index = binding.chatInput.binding.inputText.selectionStart
            val editable = binding.chatInput.binding.inputText.editableText
            if (index in 0..editable.length) {
                editable.insert(index, text)
            } else {
                editable.append(text)
            }
        }
    }

    @VMProperty(name = 589785)
    fun onShowPrivateChatSendTips(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onShowPrivateChatSendTips", null,
            "ChatInputContainer.kt", "onShowPrivateChatSendTips", 140)
        val params = data.copy()
        // The bubble is built at once but shown through post, which anchors it to the receiver
        // name on a later pass of the UI thread.
        ArrowTipsBubbleToolbar(context, 48, BaseR.layout.layout_shadow_arrow_tips_bubble_toolbar).apply {
            delayMillis = 3000L
            showRichMessage("", params.getString("sender_label"), params.getString("tips_content"))
        }.also { toolbar ->
            post {
                toolbar.show(binding.chatReceiver.receiverNameView)
            }
        }
    }

    @VMProperty(name = 247135)
    fun onUpdateChatDisableTipText(text: String) {
        binding.disableTip.text = text
    }

    @VMProperty(name = 736143)
    fun onUpdateChatFrameEnable(enable: Boolean) {
        // INVISIBLE keeps the space of the input and receiver rows while disabled. Disabling also
        // closes the emoji keyboard and shows the tip text in their place.
        val visibility = if (enable) View.VISIBLE else View.INVISIBLE
        binding.chatInput.visibility = visibility
        binding.chatReceiver.visibility = visibility
        if (!enable) {
            hideEmojiKeyBoard()
        }
        ViewUtils.setVisible(binding.disableTip, !enable)
    }

    @VMProperty(name = 579026)
    fun onUpdateMoreButtonRedDotVisible(visible: Boolean) {
        // The flag is stored even while the more button is hidden, so a later call to
        // onUpdateMoreButtonVisible can apply it.
        moreRedDotVisible = visible
        val moreButtonVisible = ViewUtils.isVisible(binding.chatInput.binding.inputMoreButton)
        ViewUtils.setVisible(binding.chatInput.binding.inputMoreRedDot, visible && moreButtonVisible)
    }

    @VMProperty(name = 237420)
    fun onUpdateMoreButtonVisible(visible: Boolean) {
        ViewUtils.setVisible(binding.chatInput.binding.inputMoreButton, visible)
        ViewUtils.setVisible(binding.chatInput.binding.inputMoreRedDot, visible && moreRedDotVisible)
    }

    @VMProperty(name = 519681)
    fun onUpdateSendButtonEnable(enable: Boolean) {
        binding.chatInput.binding.inputSend.isEnabled = enable
    }

    @VMProperty(name = 286089)
    fun onUpdateSendButtonVisible(visible: Boolean) {
        ViewUtils.setVisible(binding.chatInput.binding.inputSend, visible)
    }

    @VMProperty(name = 375864)
    fun onAddMsgItemToInput(data: Variant.Map) {
        logInfo("data = $data", "ChatInputContainer.kt", "onAddMsgItemToInput", 170)
    }

    /**
     * Shows or hides the send-button list and switches the more icon to a close icon while the
     * list is expanded.
     */
    @VMProperty(name = 355505)
    fun onExpandSendButtonList(expand: Boolean) {
        ViewUtils.setVisible(binding.sendButtonList, expand)
        val moreIcon = if (expand) R.drawable.wm_chat_icon_more_close else R.drawable.wm_chat_icon_open_more
        binding.chatInput.binding.inputMoreButton.setImageResource(moreIcon)
    }

    @VMProperty(name = 157136)
    fun onGetUnsentMessages(msg: String) {
        // Handles only the first call. It routes the text through handlePaste with fromCache set,
        // which skips the clipboard and the length check, and the reply then replaces the field's
        // content.
        if (isViewModelAttached && !hasSentUnsent) {
            handlePaste(true, msg)
            hasSentUnsent = true
        }
    }

    /**
     * Stores the height and recomputes the bottom padding. When the keyboard is really showing, it
     * notifies the view model and closes the emoji keyboard. The deferred action runs afterwards
     * in every attached case, so a toggle queued while the keyboard was open runs when it reports
     * its new height.
     */
    override fun onUpdateKeyboardHeight(height: Int) {
        if (!isViewModelAttached) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "isViewModelAttached:false", null,
                "ChatInputContainer.kt", "onUpdateKeyboardHeight", 237)
            return
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null,
            "ChatInputContainer.kt", "onUpdateKeyboardHeight", 240)
        keyboardHeight = height
        updateContainerPadding()
        if (isKeyboardShowing) {
            viewModel.handle(902410)
            logInfo("keyboardHeight:$keyboardHeight", "ChatInputContainer.kt", "onUpdateKeyboardHeight", 245)
            hideEmojiKeyBoard()
            logWhenKeyBoardShow()
        }
        runPendingRunnable()
    }

    /**
     * Notifies the view model and closes the emoji keyboard; it does nothing before a view model
     * is attached.
     */
    override fun onTriggerClickOutside() {
        if (!isViewModelAttached) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "isViewModelAttached:false", null,
                "ChatInputContainer.kt", "onTriggerClickOutside", 268)
            return
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null,
            "ChatInputContainer.kt", "onTriggerClickOutside", 271)
        viewModel.handle(832133)
        hideEmojiKeyBoard()
    }

    /**
     * Keeps the left and top padding, takes the bottom from the keyboard state and the right from
     * the activity's notch height.
     */
    private fun updateContainerPadding() {
        if (!isViewModelAttached) {
            return
        }
        val left = paddingLeft
        val top = paddingTop
        val bottom = resolveKeyboardPadding()
        val right = ChatViewUtils.getNotchHeight(activity)
        this@ChatInputContainer.setPadding(left, top, right, bottom)
    }

    /**
     * While the soft keyboard is up, the toggle waits for the next height update, so the emoji
     * panel opens only after the keyboard change is reported; otherwise it toggles at once. Only
     * one action is held, so a later click replaces an earlier queued one.
     */
    private fun handleClickEmojiButton() {
        if (!isViewModelAttached) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "isViewModelAttached:false", null,
                "ChatInputContainer.kt", "handleClickEmojiButton", 506)
            return
        }
        binding.chatInput.dispatchInputEvent()
        viewModel.handle(832133)
        if (KeyboardUtil.isKeyboardShown(this.activity)) {
            pendingRunnable = { toggleEmojiKeyboard() }
        } else {
            toggleEmojiKeyboard()
        }
    }

    /**
     * If the list is open, it only notifies the view model. If the keyboard is up, the open
     * request is deferred to the next height update and checks attachment again at that time.
     * Otherwise it opens the list at once and closes the emoji keyboard.
     */
    private fun handleClickMoreButton() {
        if (!isViewModelAttached) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "isViewModelAttached:false", null,
                "ChatInputContainer.kt", "handleClickMoreButton", 522)
            return
        }
        if (ViewUtils.isVisible(binding.sendButtonList)) {
            viewModel.handle(832133)
        } else if (KeyboardUtil.isKeyboardShown(this.activity)) {
            viewModel.handle(832133)
            pendingRunnable = {
                if (isViewModelAttached) {
                    viewModel.handle(619183)
                    hideEmojiKeyBoard()
                }
            }
        } else {
            viewModel.handle(619183)
            hideEmojiKeyBoard()
        }
    }

    /**
     * Sends the untrimmed field text as a one-item list with item type 0. This method does not
     * clear the field; onClearInputText does that when the view model calls it.
     */
    private fun doSendText() {
        if (!isViewModelAttached) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "isViewModelAttached:false", null,
                "ChatInputContainer.kt", "doSendText", 479)
            return
        }
        val text: String = String(
            binding.chatInput.binding.inputText.text.toString().toByteArray(Charsets.UTF_8),
            Charsets.UTF_8
        )
        val param = Variant.ofMap(
            "ChatInputSendMessageFields_kIntegerMsgItemItemType" to 0,
            "ChatInputSendMessageFields_kStringMsgItemMsgText" to text
        )
        viewModel.handle(268935, Variant.newList().apply { add(param) })
    }

    /**
     * Reads the clipboard on the IO dispatcher and does everything else on the main thread. Empty
     * text or a detached view model stops the paste. A clipboard paste is rejected if the total
     * would exceed 3000 characters; for example, 2990 existing plus 20 pasted is 3010, so nothing
     * is sent. Cached text skips this check.
     */
    private fun handlePaste(fromCache: Boolean = false, content: String = "") {
        CoroutineScope(Dispatchers.IO).launch {
            val text: CharSequence = if (fromCache) content
            else ClipboardUtil.getClipBoardContent(context).trim()
            withContext(Dispatchers.Main) {
                if (TextUtils.isEmpty(text)) {
                    logInfo("paste content is null", "ChatInputContainer.kt", "invokeSuspend", 385)
                    return@withContext
                }
                if (!isViewModelAttached) {
                    logInfo("isViewModelAttached false", "ChatInputContainer.kt", "invokeSuspend", 389)
                    return@withContext
                }
                val curLength = binding.chatInput.binding.inputText.text.toString().length
                val addLength = text.length
                if (!fromCache && curLength + addLength > 3000) {
                    viewModel.handle(642008)
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "curTextLength $curLength  addTextLength $addLength",
                        null, "ChatInputContainer.kt", "invokeSuspend", 396)
                    return@withContext
                }
                val params = Variant.ofMap()
                // Clipboard pastes get a random UUID and restored text gets the fixed id
                // "from_cache"; the text is recorded before the request so the reply can find its
                // entry.
                val matchId = if (fromCache) "from_cache" else UUID.randomUUID().toString()
                params.set("ChatInputMatchTextToMsgItemsFields_kStringMatchId", matchId)
                params.set("ChatInputMatchTextToMsgItemsFields_kStringMatchText", text.toString())
                logInfo("params = $params", "ChatInputContainer.kt", "invokeSuspend", 403)
                pendingMatches[matchId] = text
                viewModel.handle(960163, params)
            }
        }
    }

    /**
     * Resets the emoji icon only when the panel was actually open.
     */
    private fun hideEmojiKeyBoard() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "ChatInputContainer.kt", "hideEmojiKeyBoard", 560)
        if (ViewUtils.isVisible(binding.chatEmojiKeyboard)) {
            ViewUtils.setVisible(binding.chatEmojiKeyboard, false)
            binding.chatInput.binding.inputEmojiButton.setImageResource(R.drawable.wm_chat_icon_open_emoji)
        }
    }

    /**
     * Clearing after the call makes each queued action run at most once, and any action queued
     * during that run is discarded.
     */
    private fun runPendingRunnable() {
        pendingRunnable()
        pendingRunnable = {}
    }

    /**
     * Dispatches clicks by view id to the send, more and emoji handlers.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.inputSend -> {
                doSendText()
            }
            R.id.inputMoreButton -> {
                handleClickMoreButton()
            }
            R.id.inputEmojiButton -> {
                handleClickEmojiButton()
            }
        }
    }

    /**
     * Padding and background depend on orientation, so both are reapplied after every
     * configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutPadding()
        updateBackground()
    }

    /**
     * Drops any queued action so it cannot run after detach. Failures in clearing focus or the
     * paste callback are logged and ignored, and the layout listener is removed after super.
     */
    override fun onDetachedFromWindow() {
        pendingRunnable = {}
        try {
            binding.chatInput.binding.inputText.clearFocus()
            binding.chatInput.binding.inputText.clearPasteCallback()
        } catch (ex: Exception) {
            logError(ex, "clearFocus fail", "ChatInputContainer.kt", "onDetachedFromWindow", 441)
        }
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "focus $hasFocus view $v", null,
            "ChatInputContainer.kt", "onFocusChange", 576)
        // Only a gain of focus on the text field is handled.
        if (!hasFocus) {
            return
        }
        if (binding.chatInput.binding.inputText == v) {
            // On one device model matched through Privacy.MODEL, the keyboard is shown explicitly
            // whenever no keyboard height has been reported yet.
            if (keyboardHeight <= 0 && Privacy.MODEL == "ELE-AL00") {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "show keyboard for P30", null,
                    "ChatInputContainer.kt", "onFocusChange", 580)
                showSoftKeyboard()
            }
            logWhenKeyBoardShow()
        }
    }
    init {
        setTag("ChatInputContainer")
        // Inflates the layout with this container as its parent, so the bound views become
        // children of this RelativeLayout.
        binding = ChatMainInputContainerBinding.inflate(LayoutInflater.from(context), this)
    }
}
