package loader

/**
 * A ui kit cache that UiKitManager empties when the theme changes (addLoader registers it).
 * reset() drops everything the loader derived from the old theme: loaders clear their data in
 * whichever of clearCaches, clearCache or clear they override.
 */
interface CacheResettable {
    fun reset() {
        clearCaches()
        clearCache()
        clear()
    }

    fun clearCaches() {
    }

    fun clearCache() {
    }

    fun clear() {
    }
}
