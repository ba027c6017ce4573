/*
 * Stores a tag's type as a property delegate and calls updateColors on the lazily fetched tag for
 * each change after the first assignment.
 */
package app.ui.binding

import com.tencent.wemeet.uikit.widget.text.TagType
import com.tencent.wemeet.uikit.widget.text.WMTag
import kotlin.reflect.KProperty

internal class TagTypeProperty(
    private val lazyTag: () -> WMTag
) {

    // true until the first assignment, which skips the color update
    private var flag = true
    private var type: TagType = TagType.NEW

    operator fun getValue(any: Any, property: KProperty<*>): TagType {
        return type
    }

    operator fun setValue(any: Any, property: KProperty<*>, type: TagType) {
        if (this.type != type) {
            this.type = type
            if (!flag) {
                lazyTag().updateColors()
            }
        }
        // The flag clears even when the first value equals NEW, so the next differing type
        // refreshes colors.
        if (flag) {
            flag = false
        }
    }

}
