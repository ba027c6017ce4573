package app.model

/**
 * Tells the member list's search entries that the normal (not sub) search view shows again; the
 * faked search inputs hide their cancel button on it.
 */
class NormalSearchViewEvent {
    override fun toString(): String = "NormalSearchViewEvent"
}
