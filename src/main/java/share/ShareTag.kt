package share

/**
 * Prefix of the share code's log lines.
 */
object ShareTag {
    const val TAG = "[Share_SDK]"
}
