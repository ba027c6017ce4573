package binding2

/**
 * Collects the styleable bindings a view registers before its attributes are applied.
 */
interface BindingContext {
    val styleableBindings: List<StyleableBinding>

    fun addBinding(binding: StyleableBinding)

    companion object {
        fun create(): BindingContext {
            return object : BindingContext {
                private val bindings: ArrayList<StyleableBinding> = ArrayList()
                /**
                 * Exposes the backing list itself, so later additions show through any reference
                 * held earlier.
                 */
                override val styleableBindings: ArrayList<StyleableBinding>
                    get() = bindings

                override fun addBinding(binding: StyleableBinding) {
                    styleableBindings.add(binding)
                }
            }
        }

    }
}
