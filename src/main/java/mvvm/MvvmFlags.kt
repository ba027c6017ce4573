package mvvm

/**
 * The "android_mvvm_flags" bit set of the realtime config, kept for the MVVM layer.
 */
object MvvmFlags {

    @Volatile
    var flags: Long = 0L
        private set

    fun setFlags(value: Long) {
        flags = value
    }
}
