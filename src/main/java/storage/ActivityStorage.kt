package storage

/**
 * Values an activity keeps for the views in it, looked up by a tag id; an unknown id throws.
 */
interface ActivityStorage {
    fun getStorage(id: Int): Any
}
