package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.meeting.inmeeting.SearchStateHelper

/**
 * Search bar that hands its keyword to a search engine (the view that runs the search and shows
 * the results) and follows the search states of [SearchStateHelper]: focusing the bar starts a
 * search (state 2), the clear button cancels it (state 6). Subclasses react to the states in
 * [onInputStateChanged]; the engine reports result counts and UI data back through [Callback].
 */
abstract class BaseSearchInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SearchInputView(context, attrs, defStyleAttr) {

    /**
     * What the engine reports back to the bar.
     */
    interface Callback {
        fun onSearchResultCount(count: Int)
        fun onResultCountChanged(count: Int)
        fun onUiDataChanged(data: Variant)
    }

    /**
     * The engine: runs the search for a keyword and reports through the callback it is given.
     */
    interface OnSearchInputListener {
        fun search(key: String)
        fun setCallback(callback: Callback)
    }

    /**
     * An engine that is a result view.
     */
    interface SearchResultDelegate : OnSearchInputListener

    private var engine: OnSearchInputListener? = null
    private var inputState = -1
    private var resultCount = 0

    private val stateHelper = object : SearchStateHelper() {
        override var keyword: String? = null

        override fun onStateChanged(newState: Int) {
            inputState = newState
            onInputStateChanged(newState)
        }

        override fun hasUsers(): Boolean = resultCount > 0
    }

    private val engineCallback = object : Callback {
        override fun onSearchResultCount(count: Int) {
            resultCount = count
            stateHelper.onUserCountChanged(count)
        }

        override fun onResultCountChanged(count: Int) {
            onSearchResultCount(count)
        }

        override fun onUiDataChanged(data: Variant) {
            bindParams(data)
        }
    }

    private val inputCallback = object : SearchCallback {
        override fun onSearch(keyword: String) {
            stateHelper.onKeywordChanged(keyword)
            // Only a search that is under way reaches the engine.
            if (isActive()) {
                engine?.search(keyword)
            }
        }

        override fun onFocus() {
            stateHelper.startSearch()
        }

        override fun onCancel() {
            stateHelper.tryCancel()
        }
    }

    /**
     * Sets the engine and starts listening to the input.
     */
    fun setEngine(engine: OnSearchInputListener) {
        this.engine = engine
        engine.setCallback(engineCallback)
        attachEngine()
    }

    /**
     * Starts listening to the input; the search begins in its initial state (0).
     */
    fun attachEngine() {
        setCallBack(inputCallback)
        stateHelper.onUserListShown()
    }

    /**
     * Stops listening to the input; keyword changes no longer reach the engine.
     */
    fun detachEngine() {
        setCallBack(null)
        stateHelper.onDetached()
    }

    /**
     * True while a search is under way (states 1 to 5).
     */
    fun isActive(): Boolean = inputState in 1..5

    /**
     * UI data of the search (hint, limits) that the engine hands on.
     */
    open fun bindParams(params: Variant) {}

    /**
     * Called on each search state change (2: input, 6: finished, see [SearchStateHelper]).
     */
    abstract fun onInputStateChanged(newState: Int)

    fun showSearchInput() {
        showCancelButton()
        requestSearchFocus()
    }

    fun hideSearchInput() {
        hideCancelButton()
    }

    fun focusInput() {
        requestSearchFocus()
    }

    fun clearInput() {
        hideCancelView()
        hideCancelButton()
    }
}
