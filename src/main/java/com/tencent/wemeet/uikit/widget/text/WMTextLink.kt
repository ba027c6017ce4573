/*
 * Shows text in which ranges from a TextLink are colored as links and may be clickable.
 * setTextAndLinkAction builds a SpannableString, uses applyLinkSpans to add a SelectorSpan for
 * every range and an ActionClickableSpan where that range has an action, then installs
 * SelectorMovementMethod. The movement method sets the pressed flag on SelectorSpans under the
 * finger on down, up and cancel, and drawableStateChanged clears the flags once the view is no
 * longer pressed. onRelease reloads style and link colors from TextLinkCache and rebuilds the
 * spans if the shown text still equals the stored textLink.
 */
package com.tencent.wemeet.uikit.widget.text

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.tencent.wemeet.uikit.R
import app.ui.binding.TextLinkProperty
import app.ui.binding.TextViewHelper
import app.uikit.cache.TextLinkCache
import uikit.Theme
import uikit.ThemeAware
import uikit.UiKitManager

class WMTextLink @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : TextView(context, attrs, defStyleAttr, defStyleRes), ThemeAware {
    override var currentTheme: Theme = UiKitManager.currentTheme
    /**
     * These colors are copied into each SelectorSpan when it is created, so new values only reach
     * spans built after onRelease.
     */
    private var linkNormalColor: Int = 0

    private var linkPressedColor: Int = 0

    private val textLinkDelegate = TextLinkProperty { this }
    var textLink by textLinkDelegate

    // 处理点击
    class SelectorMovementMethod : LinkMovementMethod() {
        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            val action = event.action
            // Only down, up and cancel change the pressed look; move events pass straight to the
            // base class.
            if ((action == MotionEvent.ACTION_DOWN) || (action == MotionEvent.ACTION_UP) || (action == MotionEvent.ACTION_CANCEL)) {
                var x = event.x
                var y = event.y
                // Converts view coordinates to layout coordinates, for example x 50 with 16 left
                // padding and no scroll becomes 34.
                x -= widget.totalPaddingLeft.toFloat()
                y -= widget.totalPaddingTop.toFloat()
                x += widget.scrollX.toFloat()
                y += widget.scrollY.toFloat()
                val layout = widget.layout
                val line = layout.getLineForVertical(y.toInt())
                val off = layout.getOffsetForHorizontal(line, x)
                // A zero-width query returns the spans that cover the touched character offset.
                val links = buffer.getSpans(off, off, SelectorSpan::class.java)
                if (links != null && links.isNotEmpty()) {
                    if ((action == MotionEvent.ACTION_UP) || (action == MotionEvent.ACTION_CANCEL)) {
                        for (link in links) {
                            link.setPressed(false)
                        }
                        widget.invalidate()
                    }
                    else {
                        for (link in links) {
                            link.setPressed(true)
                        }
                        widget.invalidate()
                    }
                }
            }
            // The base class is always called, so it still runs ActionClickableSpan clicks.
            return super.onTouchEvent(widget, buffer, event)
        }
    }

    class SelectorSpan(normalColor: Int, private val pressedColor: Int) : ForegroundColorSpan(normalColor) {
        private var pressed = false
        fun setPressed(isPressed: Boolean) {
            LinkMovementMethod.getInstance()
            pressed = isPressed
        }

        /**
         * While pressed, the pressed color replaces the normal color that ForegroundColorSpan
         * would apply.
         */
        override fun updateDrawState(textPaint: TextPaint) {
            if (pressed) {
                textPaint.color = pressedColor
            }
            else {
                super.updateDrawState(textPaint)
            }
        }
    }

    private fun applyLinkSpans(spannableString: SpannableString, textLink: TextLink) {
        // The index pairs each range with clickActionList, so a non-null list must hold at least
        // as many entries as there are ranges, or get(index) throws.
        textLink.startAndEndIndexPair.forEachIndexed { index, (startIndex, endIndex) ->
            if (startIndex < 0 || endIndex > textLink.text.length) {
                throw IllegalArgumentException("span index out of bounds: startIndex:${startIndex} endIndex:${endIndex} text:${textLink.text}")
            }
            // 用ForegroundColorSpan实现链接文字的按下效果
            spannableString.setSpan(
                SelectorSpan(linkNormalColor, linkPressedColor), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // 点击事件则只作用于link内文字
            textLink.clickActionList?.get(index)?.let {
                // The clickable span covers the same range as the color span, so only link text
                // reacts to taps.
                spannableString.setSpan(
                    ActionClickableSpan(it), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    class ActionClickableSpan(private val clickAction: (View) -> Unit) : ClickableSpan() {

        override fun onClick(widget: View) {
            clickAction(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            // Super is not called, so ClickableSpan's default link color is not applied and the
            // SelectorSpan color stays visible.
            ds.isUnderlineText = false
        }
    }

    /**
     * When true, onRelease skips the cached text style so the caller's own size and color remain.
     */
    var customTextStyle = false

    init {
        registerTheme()
        val array = context.obtainStyledAttributes(attrs, R.styleable.WMTextLink)
        // This is read before onRelease because onRelease checks it.
        customTextStyle = array.getBoolean(R.styleable.WMTextLink_text_link_custom_size, false)
        array.recycle()
        onRelease()
    }

    override fun onRelease() {
        super.onRelease()
        val data = TextLinkCache.instance.getTextLinkData()
        if (!customTextStyle) {
            TextViewHelper.applyTextStyle(
                this,
                data.textSizeSp,
                data.normalTextColor,
                null,
                data.textStyle,
                data.lineSpacingMulti
            )
        }
        linkNormalColor = data.linkTextNormalColor
        linkPressedColor = data.linkTextPressedColor
        // Rebuilding the spans picks up the new link colors; if the text was replaced by other
        // text, the stale textLink is dropped instead.
        if (!TextUtils.isEmpty(text)) {
            val currentLink = textLink
            if (currentLink != null) {
                if (text.toString() == currentLink.text) {
                    setTextAndLinkAction(currentLink)
                }
                else {
                    textLink = null
                }
            }
        }
    }

    fun registerTheme() {
        super.registerAttachListener()
    }

    override fun onThemeChanged() {
        super.onThemeChanged()
    }

    /**
     * This resets pressed flags when a press ends without an up or cancel event reaching
     * SelectorMovementMethod over the span.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        if (!isPressed) {
            val text = text
            if (!TextUtils.isEmpty(text)) {
                val builder = Spannable.Factory.getInstance().newSpannable(text)
                val selectorSpans = builder.getSpans(0, builder.length, SelectorSpan::class.java)
                if (!selectorSpans.isNullOrEmpty()) {
                    for (selectorSpan in selectorSpans) {
                        selectorSpan.setPressed(false)
                    }
                }
            }
        }
    }

    override fun onAttach() {
        super.onAttach()
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * 设置文本和行为，包括按下状态、点击事件等；为空时清空文本
     */
    internal fun setTextAndLinkAction(textLink: TextLink?) {
        // A null link or empty text clears the view.
        if (textLink != null && !TextUtils.isEmpty(textLink.text)) {
            val spannableString = SpannableString(textLink.text)
            applyLinkSpans(spannableString, textLink)
            // A transparent highlight hides the selection tint from LinkMovementMethod, leaving
            // SelectorSpan to show the press.
            highlightColor = Color.TRANSPARENT
            movementMethod = SelectorMovementMethod()
            setText(spannableString)
        }
        else {
            setText("")
        }
    }
}
