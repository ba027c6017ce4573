package fragment.visibility

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * A fragment page kept on the app's fragment stack: it can be hidden and shown again, told that
 * its host is ready, and closed.
 */
interface FragmentHolder {
    fun getFragmentActivity(): FragmentActivity?

    fun onHostReady() {}

    fun onHolderNotified() {}

    fun popBackStack() {}

    fun closeFragment() {}

    fun hide() {
        val fragment = this as? Fragment ?: return
        fragment.fragmentManager?.beginTransaction()?.hide(fragment)?.commitAllowingStateLoss()
    }

    fun show() {
        val fragment = this as? Fragment ?: return
        fragment.fragmentManager?.beginTransaction()?.show(fragment)?.commitAllowingStateLoss()
    }
}
