package parcel

/**
 * Bit-flag test used by NoInMeetingExcludeFilter on an activity's reported hold-on state.
 */
object MeetingFlagChecker {
    /**
     * True if any bit of flag is set in flags.
     */
    fun checkFlag(flags: Long, flag: Long): Boolean {
        return flags.and(flag) != 0L
    }
}
