package pf

/**
 * Posted when the main container's video provider goes away.
 */
class RemoveMeetingVideoEvent
