package snapshot

/**
 * An activity that can start a page snapshot and receive its result. The pending flag is the
 * activity's isOverlayRequested: set when a capture starts, cleared when its result is taken.
 */
interface SnapShotHost {
    var isOverlayRequested: Boolean

    fun isSnapShotPending(): Boolean = isOverlayRequested

    fun setSnapShotPending(pending: Boolean) {
        isOverlayRequested = pending
    }
}
