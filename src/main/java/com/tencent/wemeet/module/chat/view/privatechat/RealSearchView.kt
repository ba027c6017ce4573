/*
 * Provides the search bar of the private chat member picker: an edit text with a cancel button and
 * a clear icon drawn as its right compound drawable. Each text change goes to textChangeListener
 * and shows or hides the clear icon. Gaining focus reveals cancel and calls
 * activateSearchListener. Cancelling clears the text, drops focus, hides the keyboard and then
 * calls cancelSearchListener. Callers set the listener properties after construction. Disabling
 * the view leaves search before hiding it.
 */
package com.tencent.wemeet.module.chat.view.privatechat

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.setVisible
import chat.binding.PrivateChatSearchBinding

@WemeetModule(name = "chat")
class RealSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated straight into this ConstraintLayout, so the layout's views are this view's
     * children.
     */
    val binding = PrivateChatSearchBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Gets the full text after every change, including the changes made by setSearchWord and by
     * clearing the field.
     */
    var textChangeListener: ((String) -> Unit)? = null
    var cancelSearchListener: (() -> Unit)? = null
    var activateSearchListener: (() -> Unit)? = null
    val searchWord: String
        get() = binding.privateChatEt.text.toString()
    val hasSearchWord: Boolean
        get() = searchWord.isEmpty().not()

    /**
     * Listeners are attached before the state is reset. textChangeListener is still null here, so
     * no outside callback sees the initial empty text.
     */
    init {
        initListener()
        initSearchState()
    }

    private fun initListener() {
        binding.privateChatCancel.setOnClickListener(::onCancelClick)
        binding.privateChatEt.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                val string = editable.toString()
                textChangeListener?.invoke(string)
                if (string.isNotEmpty()) {
                    showClearIcon()
                } else {
                    hideClearIcon()
                }
            }
        })
        binding.privateChatEt.setOnFocusChangeListener(::onFocusChange)
        binding.privateChatEt.setOnTouchListener(::onTouch)
    }

    private fun onCancelClick(view: View) {
        cancelSearch()
    }

    private fun onFocusChange(view: View, hasFocus: Boolean) {
        // Only gaining focus on the edit text does anything. Losing focus leaves the cancel button
        // as it is.
        if (view !== binding.privateChatEt || !hasFocus) {
            return
        }
        binding.privateChatCancel.setVisible(true)
        activateSearchListener?.invoke()
        // device-specific keyboard handling for ELE-AL00
        if (DeviceUtil.deviceModel == "ELE-AL00") {
            context.asActivity()?.also {
                if (!KeyboardUtil.isKeyboardShown(it)) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "show keyboard for P30", null, "RealSearchView.kt", "initListener\$lambda\$3", 58)
                    KeyboardUtil.showKeyboard(binding.privateChatEt)
                }
            }
        }
    }

    private fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // A tap counts only when a right drawable (the clear icon) is present.
        if (motionEvent.action == MotionEvent.ACTION_UP
            && binding.privateChatEt.compoundDrawables[2] != null
        ) {
            // The hit range runs from the drawable's left edge to the inner right edge. Example:
            // width 300, right padding 20 and drawable width 24 give x from 256 to 280.
            val scrollX = binding.privateChatEt.width - binding.privateChatEt.paddingRight
            val left = scrollX - binding.privateChatEt.compoundDrawables[2].intrinsicWidth
            val x = motionEvent.x.toInt()
            val isDrawableRegion = (left..scrollX).contains(x)
            if (isDrawableRegion) {
                handleActionClear()
            }
        }
        // Returning false lets the edit text handle the touch normally, so cursor placement and
        // focus still work.
        return false
    }

    private fun handleActionClear() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "RealSearchView.kt", "handleActionClear", 83)
        clearSearchText()
        hideClearIcon()
    }

    private fun onInputClick(view: View) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "P30 click input view", null, "RealSearchView.kt", "initSearchState\$lambda\$6", 112)
        binding.privateChatEt.requestFocus()
    }

    /**
     * Public, so callers can reset the bar: empty text, no focus, hidden cancel button. On the
     * same device model, a click on the input requests focus directly.
     */
    fun initSearchState() {
        binding.privateChatEt.setText("")
        clearFocusIfShown()
        binding.privateChatCancel.setVisible(false)
        // device-specific click handling for ELE-AL00
        if (DeviceUtil.deviceModel == "ELE-AL00") {
            binding.privateChatEt.setOnClickListener(::onInputClick)
        }
    }

    private fun showClearIcon() {
        binding.privateChatEt.run {
            // Skips resetting when the search icon and clear icon are already set. A resource id
            // of 0 in the call below means no drawable.
            if (compoundDrawables[0] != null && compoundDrawables[2] != null) {
                return
            }
            setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.wm_chat_icon_private_select_search,
                0,
                BaseR.drawable.inset_user_list_search_clear,
                0,
            )
        }
    }

    private fun hideClearIcon() {
        binding.privateChatEt.run {
            // Nothing to do when the search icon is present and the right slot is already empty.
            if (compoundDrawables[0] != null && compoundDrawables[2] == null) {
                return
            }
            setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.wm_chat_icon_private_select_search,
                0,
                0,
                0,
            )
        }
    }

    /**
     * exitSearch runs first, so the listener sees an empty, unfocused bar.
     */
    fun cancelSearch() {
        exitSearch()
        cancelSearchListener?.invoke()
    }

    fun exitSearch() {
        // Does nothing while the view is not shown, so a hidden bar keeps its text.
        if (isShown) {
            clearSearchText()
            clearFocusIfShown()
            KeyboardUtil.hideKeyboard(binding.privateChatEt)
            binding.privateChatCancel.setVisible(false)
        }
    }

    private fun clearSearchText() {
        binding.privateChatEt.run {
            // Skipping setText on empty text avoids another afterTextChanged, which would repeat
            // the textChangeListener call.
            if (!text.isNullOrEmpty()) {
                setText("")
            }
        }
    }

    private fun clearFocusIfShown() {
        if (isShown) {
            binding.privateChatEt.clearFocus()
        }
    }

    fun setSearchWord(newSearchKey: String) {
        binding.privateChatEt.run {
            // setText fires afterTextChanged, so textChangeListener receives the new key. The
            // cursor is then moved to the end.
            setText(newSearchKey)
            setSelection(newSearchKey.length)
        }
    }

    fun setEnableSearch(enable: Boolean) {
        logInfo("enable:$enable", "RealSearchView.kt", "setEnableSearch", 89)
        // exitSearch must run before the view is hidden, because it does nothing once isShown is
        // false.
        if (enable.not()) {
            exitSearch()
        }
        this.setVisible(enable)
    }

    fun requestSearchFocus() {
        // Focus is only requested while the bar is shown. onFocusChange then reveals cancel and
        // notifies activation.
        if (isShown) {
            binding.privateChatEt.requestFocus()
        }
    }
}
