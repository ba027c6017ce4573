package com.tencent.wemeet.sdk.meeting.inmeeting

/**
 * The state of a member search box. States: 1 idle, 2 entered (no keyword yet), 3 ready (a
 * keyword was sent, results pending), 4 no result, 5 results found, 6 left. Subclasses supply the
 * keyword, run the search and show each state.
 */
abstract class SearchStateListener {

    private var state = STATE_IDLE
    private var attached = false

    /** The keyword as the search box holds it now. */
    abstract val keyword: String

    /** Sends the keyword to whatever searches. */
    abstract fun doSearch(s: String?)

    /** Called once for every change of state. */
    abstract fun onStateChanged(state: Int)

    /** While this is true, keyword changes start no search. */
    open fun isSearchPaused(): Boolean = false

    fun isInSearch(): Boolean = state in STATE_ENTER..STATE_RESULT_FOUND

    fun enterSearch() {
        if (isInSearch()) return
        setState(STATE_ENTER)
        onKeywordChanged(keyword)
    }

    fun exitSearch() {
        if (!isInSearch()) return
        setState(STATE_LEAVE)
    }

    /** An empty keyword goes back to the entered state; any other is searched for. */
    fun onKeywordChanged(s: String) {
        if (!isInSearch() || isSearchPaused()) return
        if (s.isEmpty()) {
            setState(STATE_ENTER)
            return
        }
        setState(STATE_READY)
        if (attached) {
            doSearch(s)
        }
    }

    /** The number of results for the current keyword; ignored outside a keyword search. */
    fun onResultCount(size: Int) {
        if (!isInSearch() || keyword.isEmpty()) return
        setState(if (size > 0) STATE_RESULT_FOUND else STATE_RESULT_NONE)
    }

    /** A search typed while detached is sent once the view model is attached again. */
    fun onAttach() {
        attached = true
        if (isInSearch() && keyword.isNotEmpty()) {
            doSearch(keyword)
        }
    }

    fun onDetach() {
        attached = false
    }

    private fun setState(newState: Int) {
        if (state == newState) return
        state = newState
        onStateChanged(newState)
    }

    companion object {
        const val STATE_IDLE = 1
        const val STATE_ENTER = 2
        const val STATE_READY = 3
        const val STATE_RESULT_NONE = 4
        const val STATE_RESULT_FOUND = 5
        const val STATE_LEAVE = 6
    }
}
