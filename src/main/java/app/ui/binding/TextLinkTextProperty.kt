/*
 * Wraps a plain string in a TextLink paired with the fixed linkAction given at construction, and
 * sets that on the view only when the string changes.
 */
package app.ui.binding

import android.view.View
import com.tencent.wemeet.uikit.widget.text.TextLink
import com.tencent.wemeet.uikit.widget.text.WMTextLink
import kotlin.reflect.KProperty

class TextLinkTextProperty(
    private val lazyView: () -> WMTextLink,
    private val linkAction: ((View) -> Unit)?
) {
    private var text: String = ""

    operator fun getValue(any: Any, property: KProperty<*>): String {
        return text
    }

    operator fun setValue(any: Any, property: KProperty<*>, s: String) {
        if (text != s) {
            text = s
            lazyView().textLink = TextLink(text, linkAction)
        }
    }
}
