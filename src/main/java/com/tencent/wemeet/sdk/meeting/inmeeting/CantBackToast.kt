/*
 * A toast entry whose identity is its priority alone: equals, hashCode and toString use only
 * priority and ignore the mutable text.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

class CantBackToast(val priority: Int) {
    var text: String = ""

    override fun equals(other: Any?): Boolean {
        return when {
            other === this -> {
                true
            }
            other !is CantBackToast -> {
                false
            }
            else -> {
                // Two toasts with the same priority compare equal even when their text differs.
                this.priority == other.priority
            }
        }
    }

    override fun hashCode(): Int {
        return this.priority
    }

    override fun toString(): String {
        return "CantBackToast(priority=" + this.priority + ")"
    }
}
