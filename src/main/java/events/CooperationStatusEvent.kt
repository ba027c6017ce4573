package events

/**
 * Posted by the toolbox cooperation view whenever its state changes: true while the
 * collaboration is in state 3, when the in-meeting third-party app shows its placeholder.
 */
class CooperationStatusEvent(val cooperationStatus: Boolean)
