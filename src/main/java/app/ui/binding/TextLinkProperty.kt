/*
 * Stores a text link and hands every assignment, including null and repeats, to the view's
 * setTextAndLinkAction, without checking for a change.
 */
package app.ui.binding

import com.tencent.wemeet.uikit.widget.text.TextLink
import com.tencent.wemeet.uikit.widget.text.WMTextLink
import kotlin.reflect.KProperty

class TextLinkProperty(
    private val lazyView: () -> WMTextLink
) {
    private var textLink: TextLink? = null

    operator fun getValue(any: Any, property: KProperty<*>): TextLink? {
        return textLink
    }

    operator fun setValue(any: Any, property: KProperty<*>, value: TextLink?) {
        textLink = value
        lazyView().setTextAndLinkAction(textLink)
    }

}
