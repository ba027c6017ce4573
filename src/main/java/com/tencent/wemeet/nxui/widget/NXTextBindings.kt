/*
 * Turns named properties with Variant values into TextView state, and turns event ids into
 * handlers that report text edits and taps on rich-text spans. Rich text goes through
 * SpannableBuilder, which walks a nested span tree depth-first, appends all text to one buffer,
 * records a SpanRange for each node, and then attaches the Android spans in one pass. The setters
 * share the view and two fields. settingText mutes the change event while the binding writes text
 * itself. spanClickListener is filled only when the span-click handler is created. The typeface
 * helpers read the current typeface, so weight and style settings keep each other.
 */
package com.tencent.wemeet.nxui.widget

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.graphics.TypefaceCompat
import androidx.core.widget.TextViewCompat
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.wemeet.nxui.EventBinding
import com.tencent.wemeet.nxui.IntSetter
import com.tencent.wemeet.nxui.NXContainerView
import com.tencent.wemeet.nxui.VisibilityPropertyBindings
import com.tencent.wemeet.nxui.combine
import com.tencent.wemeet.nxui.dispatch
import com.tencent.wemeet.nxui.NXContainerView.EventDispatcher
import com.tencent.wemeet.nxui.NXViewPropertyBindings
import com.tencent.wemeet.nxui.PropertyBinding
import com.tencent.wemeet.nxui.ValueBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.math.roundToInt

/**
 * Generic over the TextView subtype so event handlers receive the concrete view; the property
 * setters below only need a plain TextView.
 */
class NXTextBindings<V : TextView>(view: V) : NXViewPropertyBindings<V>(view) {

    companion object {
        /**
         * Pairs the text bindings with visibility bindings so a text widget answers both kinds of
         * property through one container.
         */
        fun <V : TextView> create(view: V): NXContainerView =
            combine(
                NXTextBindings(view),
                VisibilityPropertyBindings(view)
            )
    }

    override fun getProperties(): Map<String, Any> = propertySetters
    /**
     * Keys are the property names the caller sends. Setters that take a plain Int are wrapped in
     * ValueBinding, while size, line height, letter spacing and both text setters read the raw
     * Variant, usually a map with "type" and "value".
     */
    private val propertySetters: HashMap<String, PropertyBinding<TextView>> = hashMapOf(
        "text" to TextSetter(),
        "rich_text" to RichTextSetter(),
        "text_color" to ValueBinding(TextColorSetter),
        "font_size" to FontSizeSetter(),
        "text_align" to ValueBinding(TextAlignSetter()),
        "font_weight" to ValueBinding(FontWeightSetter()),
        "max_lines" to ValueBinding(MaxLinesSetter),
        "overflow" to ValueBinding(OverflowSetter()),
        "line_height" to LineHeightSetter(),
        "letter_spacing" to LetterSpacingSetter(),
        "font_style" to ValueBinding(FontStyleSetter())
    )
    /**
     * Event 18's factory also stores the handler in spanClickListener, which is how SpanClick
     * instances built later reach a dispatcher.
     */
    override val eventMap: Map<Long, (V, EventDispatcher) -> EventBinding<V>> = mapOf(
        2L to { view, dispatcher -> TextChangeHandler(view, dispatcher) },
        18L to { view, dispatcher -> SpanLinkHandler(view, dispatcher).also { spanClickListener = it } }
    )

    // Suppresses text change events while the text is set from a property.
    private var settingText = false
    /**
     * Stays null until the event-18 handler is created, so taps on clickable spans before then are
     * ignored.
     */
    private var spanClickListener: SpanLinkHandler? = null

    /**
     * Restores the defaults for text, alignment, gravity, typeface and ellipsize, so values set
     * under an earlier attach do not leak into properties the new binding never sets; text size
     * and color are only set once, in init.
     */
    override fun onAttach() {
        view.text = ""
        view.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        view.gravity = Gravity.START
        view.typeface = null
        view.ellipsize = null
    }

    init {
        // Baseline of 14sp black text, applied once at construction and not on later attaches.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        view.setTextColor(Color.BLACK)
    }

    private fun toSpannable(spans: Variant.List) = SpannableBuilder().build(spans)

    /**
     * The value is used as TextView letter spacing, which is measured in ems; e.g. {type: 2,
     * value: 0.05} gives 0.05em and {type: 1, ...} gives 0.
     */
    private fun toLetterSpacing(styleValue: Variant.Map): Float {
        // Only type 2 (em) is accepted; any other unit logs and falls back to 0.
        if (styleValue.getInt("type") != 2) {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "only em is supported for letter spacing: $styleValue", null,
                "NXTextBindings.kt", "toLetterSpacing", 272
            )
            return 0f
        }
        return styleValue.getDouble("value").toFloat()
    }

    /**
     * Type 1 is read as sp and converted to whole pixels before building the span, e.g. 20 at
     * scaledDensity 2.0 gives 40; type 2 passes the raw Float. Any other type yields null, which
     * the paragraph-style loop skips.
     */
    private fun toLineHeightSpan(styleValue: Variant.Map): ProportionalLineHeightSpan? {
        val height = styleValue.getDouble("value").toFloat()
        return when (styleValue.getInt("type")) {
            1 -> ProportionalLineHeightSpan(height.sp2px().roundToInt())
            2 -> ProportionalLineHeightSpan(height)
            else -> {
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name, "unsupported span: $styleValue", null,
                    "NXTextBindings.kt", "toLineHeightSpan", 324
                )
                null
            }
        }
    }

    /**
     * Unlike the other setters, a unit other than type 1 throws instead of logging, and the value
     * is read before the check.
     */
    private fun setFontSize(view: TextView, value: Variant) {
        val fontSize = value.asMap().getDouble("value").toFloat()
        if (value.asMap().getInt("type") != 1) {
            throw IllegalArgumentException("Only Sp is supported: $value")
        }
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
    }

    /**
     * Uses scaledDensity so the user's font-scale setting applies; e.g. 16sp with scaledDensity
     * 3.0 gives 48f px.
     */
    private fun Float.sp2px(): Float =
        this * view.resources.displayMetrics.scaledDensity

    @SuppressLint("RtlHardcoded")
    private fun setTextAlign(view: TextView, textAlign: Int) {
        // 0 is start, 1 is centered via gravity, and 2 is end; end keeps gravity START because
        // TEXT_ALIGNMENT_TEXT_END takes over horizontal placement. Unknown codes only log and
        // leave the view unchanged.
        when (textAlign) {
            0 -> {
                view.gravity = Gravity.START
                view.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            }
            1 -> {
                view.gravity = Gravity.CENTER
                view.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            }
            2 -> {
                view.gravity = Gravity.START
                view.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            }
            else -> {
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name, "unsupported text align: $textAlign", null,
                    "NXTextBindings.kt", "setTextAlign", 298
                )
            }
        }
    }

    /**
     * Same codes as text_align, but used for paragraph spans inside rich text; unknown codes log
     * and fall back to normal alignment instead of being dropped.
     */
    private fun toLayoutAlignment(alignment: Int): Layout.Alignment = when (alignment) {
        0 -> Layout.Alignment.ALIGN_NORMAL
        1 -> Layout.Alignment.ALIGN_CENTER
        2 -> Layout.Alignment.ALIGN_OPPOSITE
        else -> {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "unsupported text align: $alignment", null,
                "NXTextBindings.kt", "toLayoutAlignment", 310
            )
            Layout.Alignment.ALIGN_NORMAL
        }
    }

    private fun setFontWeight(view: TextView, value: Int) {
        view.typeface = createTypefaceForWeight(view, value)
    }

    /**
     * Any value other than 0 or 1 leaves the current ellipsize untouched.
     */
    private fun setOverflow(view: TextView, value: Int) {
        when (value) {
            0 -> view.ellipsize = null
            1 -> view.ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * Type 1 is an absolute line height in sp, converted to pixels; type 2 is a multiplier, e.g.
     * 1.5 gives setLineSpacing(0, 1.5). Other types are silently ignored.
     */
    private fun setLineHeight(view: TextView, value: Variant) {
        val fontSize = value.asMap().getDouble("value").toFloat()
        when (value.asMap().getInt("type")) {
            1 -> TextViewCompat.setLineHeight(
                view,
                fontSize.sp2px().roundToInt()
            )
            2 -> view.setLineSpacing(0f, fontSize)
        }
    }

    private fun setLetterSpacing(view: TextView, value: Variant) {
        view.letterSpacing = toLetterSpacing(value.asMap())
    }

    private fun setFontStyle(view: TextView, value: Int) {
        view.typeface = createTypefaceForStyle(view, value)
    }

    /**
     * The flag is raised around the assignment because TextView fires afterTextChanged
     * synchronously inside setText, and the watcher checks it to skip echoing the binding's own
     * write back as a user edit.
     */
    private fun setRichText(view: TextView, value: Variant) {
        this.settingText = true
        view.text = toSpannable(value.asMap().get("spans").asList())
        this.settingText = false
    }

    private fun setText(view: TextView, value: Variant) {
        this.settingText = true
        view.text = value.asString()
        this.settingText = false
    }

    inner class TextSetter : PropertyBinding<TextView> {
        override fun apply(view: TextView, value: Variant) {
            setText(view, value)
        }
    }

    inner class RichTextSetter : PropertyBinding<TextView> {
        override fun apply(view: TextView, value: Variant) {
            setRichText(view, value)
        }
    }

    inner class FontSizeSetter : PropertyBinding<TextView> {
        override fun apply(view: TextView, value: Variant) {
            setFontSize(view, value)
        }
    }

    inner class FontStyleSetter : IntSetter {
        override fun apply(view: TextView, value: Int) {
            setFontStyle(view, value)
        }
    }


    inner class LetterSpacingSetter : PropertyBinding<TextView> {
        override fun apply(view: TextView, value: Variant) {
            setLetterSpacing(view, value)
        }
    }


    inner class LineHeightSetter : PropertyBinding<TextView> {
        override fun apply(view: TextView, value: Variant) {
            setLineHeight(view, value)
        }
    }

    inner class OverflowSetter : IntSetter {
        override fun apply(view: TextView, value: Int) {
            setOverflow(view, value)
        }
    }

    inner class FontWeightSetter : IntSetter {
        override fun apply(view: TextView, value: Int) {
            setFontWeight(view, value)
        }
    }

    inner class TextAlignSetter : IntSetter {
        override fun apply(view: TextView, value: Int) {
            setTextAlign(view, value)
        }
    }

    /**
     * Registers its watcher on attach and removes it on detach, so the text-change event only
     * fires while the handler is attached.
     */
    inner class TextChangeHandler(view: V, dispatcher: EventDispatcher) :
        EventBinding<V>(view, dispatcher) {
        override fun attach() {
            view.addTextChangedListener(watcher)
        }

        override fun detach() {
            view.removeTextChangedListener(watcher)
        }

        private val watcher = TextChangeWatcher(this@NXTextBindings, dispatcher)

        private inner class TextChangeWatcher(
            private val bindings: NXTextBindings<*>,
            private val eventDispatcher: EventDispatcher
        ) : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) = Unit

            // Only the final text is reported, as a map with key "text", and writes made by
            // setText or setRichText are skipped.
            override fun afterTextChanged(s: Editable) {
                if (bindings.settingText) return
                eventDispatcher.dispatch(
                    2L,
                    Variant.ofMap(
                        "text" to s.toString()
                    )
                )
            }
        }
    }

    /**
     * Handles event 18; the clicked span's id reaches it through SpanClick and spanClickListener.
     */
    private inner class SpanLinkHandler(view: V, dispatcher: EventDispatcher) :
        EventBinding<V>(view, dispatcher) {
        override fun attach() {
            // ClickableSpan.onClick is only called when the TextView uses LinkMovementMethod; an
            // existing instance is kept so it is not replaced again.
            if (view.movementMethod !is LinkMovementMethod) {
                view.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        fun dispatchSpanClick(id: Int) {
            eventDispatcher.dispatch(
                18L,
                Variant.ofMap(
                    "span_id" to id
                )
            )
        }


        /**
         * Nothing is undone on detach, so the movement method and spanClickListener stay in place.
         */
        override fun detach() = Unit
    }

    /**
     * Holds mutable text and range state, so each build needs a fresh instance, which toSpannable
     * provides.
     */
    private inner class SpannableBuilder {
        private val text = StringBuilder()
        private val spanRanges = ArrayList<SpanRange>()

        fun build(spans: Variant.List): SpannableStringBuilder {
            appendSpans(spans)
            val builder = SpannableStringBuilder(text.toString())
            // Spans are set in reverse collection order, parents before children, so for
            // overlapping styles the child's span is attached later.
            for (range in spanRanges.asReversed()) {
                range.applySpans(builder)
            }
            return builder
        }

        /**
         * Each node's range opens before its own text and closes after all its children. E.g.
         * A(color, children: B "hi", C " there") records B(0,2), then C(2,8), then A(0,8), so a
         * child's range is stored before its parent's.
         */
        private fun appendSpans(spans: Variant.List) {
            for (value in spans) {
                // spans of this node
                val start = text.length
                val widgets = toSpans(value.asMap())
                // text of the children
                appendSpans(value.asMap().get("children").asList())
                spanRanges.add(
                    SpanRange(
                        start,
                        text.length,
                        widgets
                    )
                )
            }
        }

        /**
         * Type 0 appends text and contributes no spans, so a text node's own text comes before any
         * of its children's text. Types 1 and 2 contribute style spans without text.
         */
        private fun toSpans(span: Variant.Map): List<Any> {
            return when (span.getInt("type")) {
                // plain text
                0 -> {
                    text.append(span.getString("text"))
                    listOf()
                }
                // character styles
                1 -> {
                    val styles = span.get("style").asMap()
                    ArrayList<Any>(styles.size()).apply {
                        for (entry in styles) {
                            add(
                                when (entry.key) {
                                    "color" -> ForegroundColorSpan(entry.value.asInt())
                                    "font_size" -> AbsoluteSizeSpan(
                                        entry.value.asMap().getDouble("value").toFloat().sp2px().roundToInt()
                                    )
                                    "font_weight" -> CustomTypefaceSpan.createSpan(
                                        createTypefaceForWeight(view, entry.value.asInt())
                                    )
                                    "font_style" -> CustomTypefaceSpan.createSpan(
                                        createTypefaceForStyle(view, entry.value.asInt())
                                    )
                                    "letter_spacing" -> LetterSpacingSpan(
                                        toLetterSpacing(entry.value.asMap())
                                    )
                                    else -> {
                                        LoggerHolder.log(
                                            1, LogTag.DEFAULT.name, "unsupported span: $entry", null,
                                            "NXTextBindings.kt", "toSpans", 217
                                        )
                                        // The continue skips the add, so an unknown style key is
                                        // logged and dropped while the other keys in the same map
                                        // are still applied.
                                        continue
                                    }
                                }
                            )
                        }
                    }
                }
                // paragraph styles
                2 -> {
                    val styles = span.get("style").asMap()
                    // Paragraph styles cover the node's whole range. A line_height whose unit
                    // toLineHeightSpan rejects returns null and is skipped in the same way as
                    // unknown keys.
                    ArrayList<Any>(styles.size()).apply {
                        for (entry in styles) {
                            add(
                                when (entry.key) {
                                    "text_align" -> AlignmentSpan.Standard(toLayoutAlignment(entry.value.asInt()))
                                    "line_height" -> toLineHeightSpan(entry.value.asMap())
                                        ?: continue
                                    else -> {
                                        LoggerHolder.log(
                                            1, LogTag.DEFAULT.name, "unsupported span: $entry", null,
                                            "NXTextBindings.kt", "toSpans", 236
                                        )
                                        continue
                                    }
                                }
                            )
                        }
                    }
                }
                // clickable span
                3 -> listOf(SpanClick(span.getInt("id")))
                else -> {
                    // Unknown node types are logged but still recursed into, so their children's
                    // text is kept without extra styling.
                    LoggerHolder.log(
                        1, LogTag.DEFAULT.name, "unsupported span: $span", null,
                        "NXTextBindings.kt", "toSpans", 252
                    )
                    listOf()
                }
            }
        }

    }

    /**
     * INCLUSIVE_EXCLUSIVE makes text inserted at the range start take on the span, while text
     * inserted at the end does not.
     */
    private class SpanRange(private val start: Int, private val end: Int, private val spans: List<Any>) {
        fun applySpans(builder: SpannableStringBuilder) {
            for (span in spans) {
                builder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }


    @QAPMInstrumented
    private inner class SpanClick(private val spanId: Int) :
        ClickableSpan() {
        /**
         * Nothing is dispatched until the event-18 handler has set spanClickListener.
         */
        override fun onClick(widget: View) {
            spanClickListener?.dispatchSpanClick(spanId)
        }

        /**
         * Left empty so clickable spans keep the surrounding paint, overriding ClickableSpan's
         * default link color and underline.
         */
        override fun updateDrawState(ds: TextPaint) {
        }
    }

    /**
     * From API 28, the exact weight is passed and the current italic state is kept. On older
     * versions only bold is available, so 700 and above maps to bold, and e.g. 600 gives NORMAL,
     * or ITALIC if the current typeface is italic.
     */
    private fun createTypefaceForWeight(view: TextView, weight: Int): Typeface =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            Typeface.create(
                view.typeface,
                weight,
                view.typeface != null && view.typeface!!.isItalic
            )
        else
            TypefaceCompat.create(
                view.context, view.typeface,
                when {
                    weight >= 700 -> if (view.typeface?.isItalic ?: false) {
                        Typeface.BOLD_ITALIC
                    } else {
                        Typeface.BOLD
                    }
                    view.typeface?.isItalic ?: false -> Typeface.ITALIC
                    else -> Typeface.NORMAL
                }
            )

    /**
     * Only style 1 means italic; every other value makes the text upright. From API 28, the
     * current weight is kept, with 400 when there is no typeface.
     */
    private fun createTypefaceForStyle(view: TextView, style: Int): Typeface {
        val isItalic = style == 1
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface.create(
                view.typeface,
                view.typeface?.weight ?: 400,
                isItalic
            )
        } else {
            // Below API 28 the weight cannot be read, so bold is inferred from the typeface style
            // flags and kept when italic changes.
            val isBold = (view.typeface?.style == Typeface.BOLD) ||
                    (view.typeface?.style == Typeface.BOLD_ITALIC)
            TypefaceCompat.create(
                view.context, view.typeface,
                when {
                    isItalic -> {
                        when {
                            isBold -> Typeface.BOLD_ITALIC
                            else -> Typeface.ITALIC
                        }
                    }
                    isBold -> Typeface.BOLD
                    else -> Typeface.NORMAL
                }
            )
        }
    }

}
