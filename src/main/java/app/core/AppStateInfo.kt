/*
 * Holds a name and an integer state, plus a mutable map of extra data that appears only in
 * toString.
 */
package app.core

class AppStateInfo(
    val name: String = "unknown",
    val state: Int = 0
) {
    val extraInfo: HashMap<String, Any> = HashMap<String, Any>()

    /**
     * extraInfo is left out, so instances differing only in extras compare equal; hashCode agrees
     * with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppStateInfo) return false
        return this.name == other.name && this.state == other.state
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + state
        return result
    }

    override fun toString(): String {
        return "AppStateInfo(name='$name', state=$state, extraInfo=$extraInfo)"
    }
}
