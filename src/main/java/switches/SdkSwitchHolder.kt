package switches

/**
 * Process-wide on/off switch of the SDK mode; the app turns it off at start.
 */
object SdkSwitchHolder {
    @Volatile
    private var enabled = true

    fun isEnabled(): Boolean = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
