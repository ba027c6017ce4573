package eventflow

/**
 * Emitted on [EventFlowProvider]'s flow to ask open popups to close.
 */
class DismissEvent
