/*
 * Tracks a MessageType for a WMMessage, starting at INFO, and calls the message's onRelease when a
 * later assignment changes the type.
 */
package app.ui.binding

import com.tencent.wemeet.uikit.widget.message.MessageType
import com.tencent.wemeet.uikit.widget.message.WMMessage
import kotlin.reflect.KProperty

class MessageTypeDelegate(private val viewProvider: () -> WMMessage) {
    private var value: MessageType = MessageType.INFO
    // The first assignment only stores the initial value without refreshing the view.
    private var firstSet = true
    operator fun getValue(thisRef: Any, property: KProperty<*>): MessageType {
        return value
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: MessageType) {
        if (this.value != value) {
            this.value = value
            if (!firstSet)
                viewProvider().onRelease()
        }
        // Flips after the first call whatever its value. Assigning INFO first therefore changes
        // nothing, and a later different type is the first to call onRelease.
        if (firstSet) firstSet = false
    }
}
