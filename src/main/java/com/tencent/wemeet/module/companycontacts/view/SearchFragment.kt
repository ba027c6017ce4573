/*
 * Hosts the contact search view, passes it the from_external_contacts argument and forwards its
 * close request to closeCallback. While the fragment is started, it reports soft keyboard height
 * changes through heightCallback. The listener is added in onStart and removed in onStop. On stop,
 * 0 is reported first so the owner can undo any keyboard offset.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.ktextensions.OnSoftInputChangedListener
import com.tencent.wemeet.ktextensions.addSoftInputKeyboardListener
import com.tencent.wemeet.ktextensions.removeSoftInputKeyboardListener
import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import companycontacts.binding.SearchFragmentContainerBinding

/**
 * @Desc 联系人搜索Fragment
 */
class SearchFragment : ContactsBaseFragment() {

    /**
     * Set in onViewCreated and cleared in onDestroyView; while it is null, clearSearch and the
     * other binding calls do nothing.
     */
    private var binding: SearchFragmentContainerBinding? = null

    /**
     * Receives each keyboard height change and a final 0 when the fragment stops.
     */
    var heightCallback: ((Int) -> Unit)? = null
    var closeCallback: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.wm_company_contacts_search_fragment

    /**
     * One instance is kept so that onStop removes the same listener object that onStart added.
     */
    private val keyboardListener: KeyboardListener = KeyboardListener()

    fun clearSearch() {
        binding?.searchFragmentView?.resetSearch()
    }

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = SearchFragmentContainerBinding.bind(view)
        // Missing arguments or a missing key both give false.
        val isExternalContacts = arguments?.getBoolean("from_external_contacts") ?: false

        // Wrapped in a lambda so that the closeCallback value at the time of closing is used, even
        // if the owner sets it after the view is created.
        binding?.searchFragmentView?.closeCallback = {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "SearchFragment.kt", "invoke", 26)
            closeCallback?.invoke()
        }
        binding?.searchFragmentView?.handleFromExternalContacts(isExternalContacts)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        (view as? ViewGroup)?.removeAllViews()
    }

    /**
     * The host must be an AppCompatActivity; the cast throws for any other activity, here and in
     * onStop.
     */
    override fun onStart() {
        super.onStart()
        // 监听键盘变化
        (activity as androidx.appcompat.app.AppCompatActivity).addSoftInputKeyboardListener(keyboardListener)
    }

    override fun onStop() {
        super.onStop()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "SearchFragment.kt", "onStop", 40)
        // Reported before the listener is removed, so a keyboard that was open while the fragment
        // stops leaves no height behind.
        heightCallback?.invoke(0)
        (activity as androidx.appcompat.app.AppCompatActivity).removeSoftInputKeyboardListener(keyboardListener)
    }


    /**
     * @Desc 监听键盘弹起变化
     */
    private inner class KeyboardListener : OnSoftInputChangedListener {
        override fun onSoftKeyboardHeightChanged(height: Int) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "height = $height", null, "SearchFragment.kt",
                "onSoftKeyboardHeightChanged", 59
            )
            // Only called between onStart and onStop, while the listener is registered.
            heightCallback?.invoke(height)
        }
    }

}
