/*
 * Editable extras that copy another extras object's entries at construction, then read and write
 * the inherited map directly.
 */
package app.viewmodel

class MutableViewModelExtras(initialExtras: ViewModelExtras = ViewModelExtras.EmptyViewModelExtras) :
    ViewModelExtras() {

    init {
        getExtras().putAll(initialExtras.getExtras())
    }

    override fun get(key: ExtrasKey): Any? {
        return getExtras()[key]
    }

    operator fun set(key: ExtrasKey, t: Any?) {
        getExtras()[key] = t
    }
}
