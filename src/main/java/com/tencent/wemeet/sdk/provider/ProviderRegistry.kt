/*
 * Keeps one ValueProvider per Class and returns that provider's value on lookup. ServiceLocator
 * and ProviderBinding store a type, and for bindings a provider, then act on a holder's
 * providerRegistry. register rejects a second provider for a type unless replace is set.
 * unregister removes an entry only while the same provider instance is still bound, so a stale
 * binding cannot remove a newer replacement.
 */
package com.tencent.wemeet.sdk.provider

class ProviderRegistry(
) {

    class NotFoundException internal constructor(type: Class<*>) :
        RuntimeException("service $type not found") {}

    class AlreadyExistsException internal constructor(msg: String) : RuntimeException(msg)

    /**
     * Keys are exact Class objects, so a class and its interface are separate entries.
     */
    private val providers = hashMapOf<Class<*>, ValueProvider<*>>()

    class ServiceLocator<out T : Any> internal constructor(private val type: Class<out T>) {
        fun resolve(owner: ProviderRegistryHolder): T {
            // A missing registration throws NotFoundException here (and in get), while the
            // registry's own get returns null instead.
            return owner.providerRegistry[type] ?: throw NotFoundException(type)
        }

        fun get(owner: ProviderRegistryHolder): T = resolve(owner)
    }

    companion object {
        /** Other names under which callers build a ServiceLocator. */
        fun <T : Any> Accessor(type: Class<out T>) = ServiceLocator(type)

        fun <T : Any> Lookup(type: Class<out T>) = ServiceLocator(type)

        fun <T : Any> ModuleServiceLocator(type: Class<out T>) = ServiceLocator(type)
    }

    class ProviderBinding<out T : Any> internal constructor(
        private val type: Class<T>,
        private val provider: ValueProvider<T>
    ) {
        fun register(owner: ProviderRegistryHolder) {
            owner.providerRegistry.register(type, provider)
        }

        fun unregister(owner: ProviderRegistryHolder): Boolean {
            return owner.providerRegistry.unregister(type, provider)
        }
    }

    operator fun <T : Any> get(clazz: Class<T>): T? {
        @Suppress("UNCHECKED_CAST") val service: ValueProvider<T>? =
            providers[clazz] as ValueProvider<T>?
        if (service == null) return null
        // The value is read on every lookup, so callers get what the provider holds at that
        // moment.
        return service.value
    }

    fun <T : Any> register(
        type: Class<T>,
        provider: ValueProvider<T>,
        replace: Boolean = false
    ) {
        // With replace = true the old provider is overwritten without notice.
        providers[type]?.let { old ->
            if (!replace) {
                throw AlreadyExistsException("already exists: type = $type, old = $old, new = $provider")
            }
        }
        providers[type] = provider
    }

    fun unregister(type: Class<*>, provider: ValueProvider<*>): Boolean {
        if (providers[type] === provider) {
            // compare reference
            providers.remove(type)
            return true
        }
        return false
    }

}
