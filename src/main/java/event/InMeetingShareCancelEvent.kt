package event

/**
 * Event posted on the event bus when the in-meeting screen share is cancelled; the rooms view
 * tells its view model when it receives one.
 */
class InMeetingShareCancelEvent
