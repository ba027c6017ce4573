/*
 * Edit menu layout that takes part in WidgetLifecycle; WMArrowPopupWindowEx treats such a content
 * view specially, showing only after postOnViewReady runs its block.
 */
package com.tencent.wemeet.uikit.widget.popup

import android.annotation.SuppressLint
import android.widget.LinearLayout
import binding.EditMenuBinding
import com.tencent.wemeet.sdk.app.postOnUiThreadAfterWindowAttached
import com.tencent.wemeet.uikit.loader.popup.EditMenuLoader
import com.tencent.wemeet.uikit.widget.WidgetLifecycle
import uikit.Theme

@SuppressLint("ViewConstructor")
class WMEditMenuView protected constructor() : LinearLayout(null),
    WidgetLifecycle {
    val binding: EditMenuBinding?
        get() = null

    /**
     * 点击回调
     */
    var menuClickCallback: ((Int, String) -> Unit)? = null

    private var readyCallback: (() -> Unit)? = null


    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    override lateinit var currentTheme: Theme

    override fun onAttach() {
        super.onAttach()
    }

    override fun onDetach() {
        super.onDetach()
        readyCallback = null
    }

    override fun onRelease() {
        super.onRelease()
        EditMenuLoader.reset()
        throw NullPointerException()
    }

    override fun onThemeChanged() {
        super.onThemeChanged()
    }

    override fun postOnViewReady(func: () -> Unit) {
        // The ready block is posted to the UI thread only after the view's window is attached.
        context.postOnUiThreadAfterWindowAttached {
            binding
            throw NullPointerException()
        }
    }

    companion object
}
