package viewutil

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding.TextViewHelper

/** Extension forms of TextViewHelper for the ui kit widgets. */
fun TextView.setTextIfChanged(text: CharSequence) = TextViewHelper.setTextIfChanged(this, text)

/** textSize is in sp; textAppearance is a Typeface style (NORMAL or BOLD). */
fun TextView.applyTextStyle(
    textSize: Float,
    color: Int = 0,
    colorStateList: ColorStateList? = null,
    textAppearance: Int = Typeface.NORMAL,
    lineSpacingMulti: Float = 0f
) = TextViewHelper.applyTextStyle(this, textSize, color, colorStateList, textAppearance, lineSpacingMulti)

inline fun ViewGroup.forEachChild(action: (View) -> Unit) {
    for (i in 0 until childCount) {
        action(getChildAt(i))
    }
}
