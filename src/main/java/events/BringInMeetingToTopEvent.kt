package events

/**
 * Posted on EventBus when the application view model asks for the in-meeting screen to be brought
 * to the front.
 */
class BringInMeetingToTopEvent
