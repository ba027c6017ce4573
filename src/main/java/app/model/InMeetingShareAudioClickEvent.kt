package app.model

/**
 * Event posted on the event bus when the user taps share-audio during a screen share.
 */
class InMeetingShareAudioClickEvent
