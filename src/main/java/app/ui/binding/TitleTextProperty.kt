/*
 * Delegates a title property to a lazily supplied TextView, hiding the view while the title is
 * empty. Reads return an empty string before any write.
 */
package app.ui.binding

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import kotlin.reflect.KProperty

class TitleTextProperty(
    private val lazyTitleLayout: () -> TextView
) {
     private var text: CharSequence? = null

     operator fun getValue(any: Any, property: KProperty<*>): CharSequence {
         return text ?: ""
     }

     operator fun setValue(any: Any, property: KProperty<*>, s: CharSequence) {
         // An equal value returns early and leaves the view untouched.
         if (s == text) {
             return
         }
         text = s
         if (TextUtils.isEmpty(text)) {
             lazyTitleLayout().visibility = View.GONE
         } else {
             lazyTitleLayout().visibility = View.VISIBLE
             TextViewHelper.setTextIfChanged(lazyTitleLayout(), s)
         }
     }
}
