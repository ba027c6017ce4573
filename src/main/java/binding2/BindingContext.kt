/*
 * Holds the ordered list of attribute bindings a view registers, so StyleableBinder can later
 * apply parsed XML attributes to each of them. create() returns a list-backed instance, and the
 * top-level BindingContext() lets a class implement the interface by delegation.
 */
package binding2

interface BindingContext {
    fun getStyleableBindings(): List<StyleableBinding>

    fun addBinding(binding: StyleableBinding)

    companion object FACTORY {
        fun create(): BindingContext {
            return object : BindingContext {
                private val bindings: ArrayList<StyleableBinding> = ArrayList()
                /**
                 * Returns the live backing list rather than a copy. It keeps insertion order and
                 * allows duplicates.
                 */
                override fun getStyleableBindings(): ArrayList<StyleableBinding> = bindings

                override fun addBinding(binding: StyleableBinding) {
                    bindings.add(binding)
                }
            }
        }

    }
}

/** A fresh BindingContext to delegate to (the same as BindingContext.create()). */
fun BindingContext(): BindingContext = BindingContext.create()
