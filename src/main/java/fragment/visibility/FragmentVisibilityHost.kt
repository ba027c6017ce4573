/*
 * Gives implementers default add and remove methods over a copy-on-write observer list, so
 * iterating it is unaffected by concurrent adds or removes.
 */
package fragment.visibility

import java.util.concurrent.CopyOnWriteArrayList

interface FragmentVisibilityHost {
    val fragmentVisibilityChangedListeners: CopyOnWriteArrayList<FragmentVisibilityObserver>

    fun addOnHiddenChangedObserver(observer: FragmentVisibilityObserver) {
        // Duplicates are not filtered, so adding one observer twice stores it twice.
        fragmentVisibilityChangedListeners += observer
    }

    fun removeOnHiddenChangedObserver(observer: FragmentVisibilityObserver): Boolean =
        fragmentVisibilityChangedListeners.remove(observer)
}
