package loader

/**
 * Loads a native library by name for code that cannot reach the app's library loader itself.
 */
interface LoaderCallback {
    fun loadLibrary(tag: String?)
}
