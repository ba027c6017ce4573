package events

/**
 * Posted by the toolbox cooperation view with its raw collaboration state; every state but 2
 * counts as joined.
 */
class CooperationJoinedStatusEvent(val status: Int)
