/*
 * Holds lists of values grouped by a key, and null is a valid key. Removing a group lowers count
 * by the size of that list.
 */
package com.tencent.wemeet.sdk.wmlaunch

class GroupedListStore {

  private val map: HashMap<Any?, List<Any>> = HashMap()
  private var count: Int = 0

  fun hasKey(key: Any?) = map.containsKey(key)

  fun getList(key: Any?): List<Any> {
    // Throws if the key is absent, so callers should check hasKey first.
    return map[key]!!
  }

  fun removeList(key: Any?): List<Any>? {
    val removedList = map.remove(key)
    if (removedList != null && removedList.isNotEmpty()) {
      count -= removedList.size
    }
    return removedList
  }

  override fun toString() = "$map"
}
