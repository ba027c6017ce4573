/*
 * Holds debug and global-lifecycle flags fixed at construction, plus mutable enabled, logger and
 * tracker settings; FileNotifier reads isDebug through AppStateManager.config to gate its debug
 * logging.
 */
package app.core

class Config(
    val isDebug: Boolean =false,
    val enableGlobalLifecycle: Boolean = false,
) {

    var enabled: Boolean = false
    var logger: DpUtil? = null
    var tracker: InMeetingSpeakerViewProvider? = null

    // Always null; assignments are ignored.
    var fallback: BinderCallback?
        get() = null
        set(value) {}

    /**
     * Only the two constructor flags take part in equality and hashing; enabled, logger and
     * tracker are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Config) return false
        return this.isDebug == other.isDebug &&
                this.enableGlobalLifecycle == other.enableGlobalLifecycle
    }

    override fun hashCode(): Int {
        var result = if (isDebug) 1 else 0
        result = 31 * result + (if (enableGlobalLifecycle) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Config(isDebug=$isDebug, enableGlobalLifecycle=$enableGlobalLifecycle)"
    }


}
