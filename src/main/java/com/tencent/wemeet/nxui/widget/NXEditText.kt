/*
 * An EditText that also acts as its own input filter. In read-only mode it blocks edits, and in
 * single-line mode it turns carriage returns and line feeds into spaces. Gaining or losing focus
 * starts or stops a session with the text input service of the enclosing NX view's root. Layout
 * requests also go to that NX view. Selection changes go to an optional listener.
 */
package com.tencent.wemeet.nxui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import com.tencent.wemeet.nxui.findNXView
import com.tencent.wemeet.nxui.internal.text.TextInputService
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@SuppressLint("AppCompatCustomView")
class NXEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    EditText(context, attrs), InputFilter, TextLayoutListenerHost {

    /**
     * Checked by filter to block edits and by onFocusChanged to skip starting an input session.
     */
    var readOnly: Boolean = false

    /**
     * Mirrors the last value given to setSingleLine, because filter needs to read it. Its starting
     * value matches the setSingleLine(true) call in init.
     */
    private var singleLine = true
    private var inputSession: TextInputService.InputSession? = null

    init {
        setBackground(null)
        setPadding(0, 0, 0, 0)
        gravity = Gravity.TOP or Gravity.START
        setSingleLine(true)
        imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN or EditorInfo.IME_ACTION_NONE
        // Adding this view to the end keeps any filters already in place.
        filters = filters + this
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // 取消默认启用的 Localized Line Height
            this.setLocalePreferredLineHeightForMinimumUsed(false)
        }
    }

    override var onTextLayoutListener: ((Variant) -> Unit)? = null
    override var onSelectionChangedListener: ((Int, Int) -> Unit)? = null

    override fun setSingleLine(singleLine: Boolean) {
        super.setSingleLine(singleLine)
        this.singleLine = singleLine
    }

    override fun filter(
        source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int
    ): CharSequence? {
        if (readOnly) {
            // Deleting dest[2,5) returns that same slice, so the text stays. Inserting at a caret
            // (dend == dstart) returns "", so nothing is added.
            return if (dend <= dstart) "" else dest?.subSequence(dstart, dend)
        }

        return if (singleLine) {
            // A copy of the source is made only when the first line break turns up. If there is
            // none, spannable stays null.
            var spannable: SpannableStringBuilder? = null
            for (i in start until end) {
                val code = source?.get(i)
                if (code == '\n' || code == '\r') {
                    (spannable ?: SpannableStringBuilder(source, start, end)).also {
                        spannable = it
                        it.replace(i, i + 1, " ")
                    }
                }
            }
            // Null tells the framework to accept the source unchanged.
            spannable
        } else {
            null
        }
    }

    override fun onCreateContextMenu(menu: ContextMenu?) {
        super.onCreateContextMenu(menu)
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "menu = $menu",
            null,
            "NXTextBindings.kt",
            "onCreateContextMenu",
            135
        )
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        onSelectionChangedListener?.invoke(selStart, selEnd)
    }

    override fun focusSearch(direction: Int): View? {
        // Directional focus moves find no next view from here.
        return null
    }

    override fun onFocusChanged(
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?,
    ) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Outside an NX view, focus changes never touch input sessions.
        val root = findNXView()?.root ?: return
        if (focused) {
            if (!readOnly && isEnabled && showSoftInputOnFocus) {
                inputSession = root.textInputService.startInput(this)
            }
            return
        }

        // The stored session is stopped once and then cleared, so a repeated focus loss does
        // nothing.
        inputSession?.let {
            root.textInputService.stopInput(it)
            inputSession = null
        }
    }

    override fun requestLayout() {
        super.requestLayout()
        // Also asks the enclosing NX view to lay out again.
        findNXView()?.requestLayoutIfValid()
    }
}
