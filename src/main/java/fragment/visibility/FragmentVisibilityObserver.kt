package fragment.visibility

import androidx.fragment.app.Fragment

/**
 * Told when a fragment of a [FragmentVisibilityHost] becomes visible to the user or stops being so.
 */
fun interface FragmentVisibilityObserver {
    fun onFragmentVisibilityChanged(fragment: Fragment, visibleToUser: Boolean)
}
