/*
 * Base extras type that owns a key-to-value map; subclasses decide how get reads it, and
 * EmptyViewModelExtras always answers null.
 */
package app.viewmodel

abstract class ViewModelExtras {
    private val extras = mutableMapOf<ExtrasKey, Any?>()

    abstract operator fun get(key: ExtrasKey): Any?

    fun getExtras(): MutableMap<ExtrasKey, Any?> = extras

    object EmptyViewModelExtras : ViewModelExtras() {
        override fun get(key: ExtrasKey): Any? {
            return null
        }
    }

    interface ExtrasKey
}
