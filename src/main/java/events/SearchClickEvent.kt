package events

/**
 * The member list's search row was tapped and its search input opened (HeaderSearchHolder posts
 * it).
 */
class SearchClickEvent
