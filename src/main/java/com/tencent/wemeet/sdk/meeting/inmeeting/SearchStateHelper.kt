/*
 * Tracks a search view through an integer state machine and tells the subclass, through
 * onStateChanged, about each accepted transition. Event methods such as startSearch,
 * onKeywordChanged, onUserCountChanged and cancel map events to target states. canChangeState
 * rejects targets outside its table and requests made from inside onStateChanged. saveState and
 * restoreState keep the state and keyword in a Bundle, and restore replays transitions, so it
 * works only once the view is prepared (state 0 or above).
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.os.Bundle
import android.util.Log
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

abstract class SearchStateHelper {
    companion object {
        private const val KEY_STATE = "search_helper_state"
        private const val KEY_KEYWORD = "search_helper_keyword"
    }

    abstract var keyword: String?

    // here will be called, via changeState
    abstract fun onStateChanged(newState: Int)

    // here will be called by onKeywordChanged
    abstract fun hasUsers(): Boolean

    // prevents from calling onStateChanged recursively
    private var changing = false

    // -1                   the view is not prepared yet
    // 0 , initial state    the view is prepared
    // 1 ,                  keyword is not empty
    // 2~5, searching
    // 6, cancelled
    private var state = -1
    /**
     * Allowed moves are -1 to 0; 0 to 2, 6 or -1; 2 to 3; 6 to 2 or -1; and 1, 3, 4 and 5 to each
     * other or to -1 or 6.
     */
    private fun canChangeState(newState: Int): Boolean {
        Log.i(
            "UserListMemberView",
            "canChangeState changing:$changing  state:$state  newState:$newState"
        )
        return when {
            // This refuses nested changes requested from within onStateChanged.
            changing -> false
            state == newState -> false
            // rules here
            state == 0 -> newState in listOf(2, 6, -1)
            state == -1 -> {
                newState == 0
            }
            state == 2 -> newState == 3
            state == 6 -> newState == 2 || newState == -1
            state in listOf(4, 1, 3, 5) -> {
                newState in listOf(3, 1, 4, 5, -1, 6)
            }
            else -> false
        }
    }

    /**
     * Returns true only when the move was applied; state is set before the callback, so
     * onStateChanged reads the new value.
     */
    private fun changeState(newState: Int): Boolean = if (canChangeState(newState)) {
        changing = true
        state = newState
        onStateChanged(newState)
        changing = false
        true
    } else false

    fun isSearchActive(): Boolean {
        return state == 6
    }

    /**
     * Returns false when 6 is unreachable, for example from 2, from -1 or when already at 6.
     */
    open fun tryCancel(): Boolean {
        return changeState(6)
    }

    fun cancel() {
        changeState(6)
    }

    fun restoreState(bundle: Bundle) {
        // check if  view is prepared
        if (state <= -1) {
            LoggerHolder.log(
                1,
                LogTag.DEFAULT.name,
                "vm is not attached while restoring search state",
                null,
                "SearchStateHelper.kt",
                "onRestoreInstanceState",
                57
            )
            return
        }
        // A missing key reads as -1.
        val oldState = bundle.getInt(KEY_STATE, -1)
        val oldKeyword = bundle.getString(KEY_KEYWORD, null)

        // Saved states 1 and 3 to 5 step through 2 and 3, then the state is re-derived from the
        // keyword; for example, a saved 4 with keyword "ab" ends at 1.
        if (oldState == 1 || oldState in 3..5) {
            changeState(2)
            changeState(3)
            onKeywordChanged(oldKeyword)
        } else {
            // Other saved values go through 6, so only 2 or -1 can follow; the keyword is assigned
            // without recomputing the state.
            changeState(6)
            changeState(oldState)
            this.keyword = oldKeyword
        }
    }

    fun saveState(bundle: Bundle) {
        bundle.putInt(KEY_STATE, state)
        bundle.putString(KEY_KEYWORD, keyword)
    }

    fun dismiss() {
        changeState(6)
    }

    fun onKeywordChanged(s: String?) {
        // Before the view is prepared nothing happens. A non-empty keyword gives 1, and an empty
        // or null one gives 3 when hasUsers() is true, otherwise 5.
        if (state >= 0) {
            val newState = when {
                !s.isNullOrEmpty() -> 1
                hasUsers() -> 3
                else -> 5
            }
            // The keyword is stored even if the transition below is refused.
            keyword = s
            changeState(newState)
        }
    }

    fun startSearch() {
        // From 0 or 6, both steps are allowed and the search ends at 3.
        if (state == 0 || state == 6) {
            changeState(2)
            changeState(3)
        }
    }

    fun onUserCountChanged(count: Int) {
        Log.i("UserListMemberView", "onUserListCountChanged count:$count  state:$state")
        // A count above zero gives 5 and any other count gives 4; the move is refused from -1, 0,
        // 2 and 6.
        val newState = when {
            count > 0 -> 5
            else -> 4
        }
        changeState(newState)
    }

    fun onUserListShown() {
        // start over
        changeState(0)
    }

    fun onDetached() {
        changeState(-1)
    }
}
