/*
 * Styles text views and fits text into a fixed width. ellipsizeText uses a platform ellipsize mode
 * for simple cases and otherwise builds the string itself with ellipsizeMiddle, measuring with the
 * view's own paint. Writes go through setTextIfChanged and applyTextStyle, which skip setters
 * whose value the view already has.
 */
package app.ui.binding

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.widget.EditText
import android.widget.TextView
import ui.drawable.DisplayUtils
import ui.drawable.DrawableLoader
import uikit.UiKitManager

internal object TextViewHelper {

    @JvmStatic
    fun styleEditText(
        editText: EditText,
        textSize: Float,
        textColor: Int,
        textStyle: Int,
        letterSpacing: Float,
        hintColor: Int
    ) {
        applyTextStyle(editText, size = textSize, colorInt = textColor, style = textStyle)
        editText.letterSpacing = letterSpacing
        editText.setHintTextColor(hintColor)
        // The cursor becomes a 1 dp by 24 dp bar in the text colour.
        setCursorDrawable(
            editText,
            DrawableLoader.createSizedDrawable(
                width = DisplayUtils.dpToPx(1f),
                height = DisplayUtils.dpToPx(24f),
                color = textColor
            )
        )
    }

    // Keeps the text from specialIndex on visible and ellipsizes what comes before it
    @JvmStatic
    fun ellipsizeText(textView: TextView, viewWidth: Int, text: CharSequence, specialIndex: Int) {
        // An index outside the text leaves no tail to keep, so the platform trims the end. Index 0
        // keeps everything, so the start is trimmed.
        if (specialIndex <= -1 || specialIndex >= text.length) {
            textView.ellipsize = TextUtils.TruncateAt.END
            setTextIfChanged(textView, text)
            return
        }
        if (specialIndex == 0) {
            textView.ellipsize = TextUtils.TruncateAt.START
            setTextIfChanged(textView, text)
            return
        }
        val maxWidth = viewWidth - textView.paddingLeft - textView.paddingRight
        val textWidth = measureTextWidth(textView, text)
        if (textWidth <= maxWidth) {
            textView.ellipsize = null
            setTextIfChanged(textView, text)
            return
        }
        val specialText = text.subSequence(specialIndex, text.length)
        val specialTextWidth = measureTextWidth(textView, specialText)
        val etcWidth = measureTextWidth(textView, "...")
        val minWidth = specialTextWidth + etcWidth
        // If the tail or the ellipsis alone is wider than the room, only the tail is shown,
        // trimmed at its start.
        if (etcWidth > maxWidth || specialTextWidth > maxWidth) {
            textView.ellipsize = TextUtils.TruncateAt.START
            setTextIfChanged(textView, specialText)
            return
        }
        // Both fit alone but not together, so this retries with a tail one character shorter. Once
        // specialIndex reaches text.length, the first branch ends the recursion.
        if (minWidth > maxWidth) {
            return ellipsizeText(textView, viewWidth, text, specialIndex + 1)
        }
        textView.ellipsize = null
        setTextIfChanged(textView, ellipsizeMiddle(textView, viewWidth, text, specialIndex))
    }

    @JvmStatic
    fun setTextIfChanged(textView: TextView, text: CharSequence) {
        // The characters are compared, so equal content held in another CharSequence type leaves
        // the text as it is.
        if (!TextUtils.equals(text, textView.text)) {
            textView.text = text
        }
    }

    /** The text, set only when it differs from what the view shows. */
    @JvmStatic
    fun applyText(textView: TextView, text: CharSequence) = setTextIfChanged(textView, text)

    @JvmStatic
    fun setTextViewAttributes(
        textView: TextView,
        size: Float,
        colorInt: Int = 0,
        colorStateList: ColorStateList? = null,
        style: Int = Typeface.NORMAL,
        lineSpacingMulti: Float = 0f
    ) = applyTextStyle(textView, size, colorInt, colorStateList, style, lineSpacingMulti)

    @JvmStatic
    fun applyTextStyle(
        textView: TextView,
        size: Float,
        colorInt: Int = 0,
        colorStateList: ColorStateList? = null,
        style: Int = Typeface.NORMAL,
        lineSpacingMulti: Float = 0f
    ) {
        if (colorStateList != null) {
            textView.setTextColor(colorStateList)
        } else {
            textView.setTextColor(colorInt)
        }
        // textSize reads back in pixels while size is in sp, so this skips a redundant set.
        if (!isSameSpSize(textView.textSize, size)) {
            textView.textSize = size
        }
        val typeface = textView.typeface
        if (typeface != null && typeface.style != style) {
            textView.setTypeface(typeface, style)
        }
    }

    @JvmStatic
    fun isSameSpSize(size: Float, spSize: Float): Boolean {
        // Pixels per sp: with a factor of 3, 14 sp is 42 px, so a view at 42f matches size 14f.
        // Floats must match exactly.
        val calSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            1f,
            UiKitManager.getApplication().resources.displayMetrics
        )
        return size == spSize * calSize
    }

    @JvmStatic
    fun measureTextWidth(textView: TextView, text: CharSequence): Float {
        if (TextUtils.isEmpty(text)) {
            return 0f
        }
        return textView.paint.measureText(text.toString())
    }

    // Cuts the head before specialIndex to the widest prefix that still fits with "..." and the tail
    @JvmStatic
    fun ellipsizeMiddle(textView: TextView, viewWidth: Int, text: CharSequence, specialIndex: Int): String {
        val maxWidth = viewWidth - textView.paddingLeft - textView.paddingRight
        val ellipsizeText = text.subSequence(0, specialIndex)
        val keepText = text.subSequence(specialIndex, text.length)
        val keepTextWidth = measureTextWidth(textView, keepText) + measureTextWidth(textView, "...")
        var ellipsizeTextWidth = keepTextWidth
        var index = 0
        // Grows the head prefix one character at a time until head, ellipsis and tail exceed the
        // room. For example, with room 100, tail plus ellipsis 60 and each head character 10,
        // index stops at 5 with width 110.
        while (ellipsizeTextWidth <= maxWidth && index < ellipsizeText.length) {
            index += 1
            ellipsizeTextWidth = keepTextWidth + measureTextWidth(textView, ellipsizeText.subSequence(0, index))
        }
        // An overshoot drops the last character: the example keeps 4 for exactly 100. If the whole
        // head fits, it is kept in full and the ellipsis is still inserted.
        return ellipsizeText.subSequence(0, if (ellipsizeTextWidth > maxWidth && index > 0) index - 1 else index).toString() + "..." + keepText.toString()
    }

    @JvmStatic
    fun setCursorDrawable(textView: TextView, cursorDrawable: Drawable) {
        // textCursorDrawable is settable only from API 29.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            textView.textCursorDrawable = cursorDrawable
        }
    }
}
