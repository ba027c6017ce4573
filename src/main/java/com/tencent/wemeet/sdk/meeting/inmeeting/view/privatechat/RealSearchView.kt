/*
 * A search bar for private chat that switches among four visual states: closed, active with no
 * text, showing results, and no results. Each state sets the bar's own visibility, a mask, an
 * empty view and the keyboard. Callers report result counts through updateSearchState, which
 * chooses the state from the count and whether the input is empty. Each edit sends the typed text
 * out through textChangeListener. Child views are looked up by id once and then reused from a
 * lazily built map.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.privatechat

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.ResetableEditText
import com.tencent.wemeet.sdk.base.widget.edittext.SimpleTextWatcher
import com.tencent.wemeet.sdk.util.InputUtils

@WemeetModule(name = "app")
class RealSearchView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    /**
     * Built on the first findCachedView call and keyed by resource id, so each child is looked up
     * with findViewById only once.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Gets the whole text after every edit. Clearing through clearSearchText also calls it, with
     * an empty string.
     */
    var textChangeListener: ((String) -> Unit)? = null
    var cancelSearchListener: (() -> Unit)? = null
    var activateSearchListener: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_real_search_private_chat, this, true)

        // The bar is closed before cancelSearchListener runs, so the listener already sees it
        // hidden.
        findCachedView<TextView>(R.id.tv_cancel_search_private_chat).setOnClickListener {
            closeSearch()
            cancelSearchListener?.invoke()
        }

        findCachedView<ResetableEditText>(R.id.re_search_private_chat).addTextChangedListener(
            object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable) {
                    textChangeListener?.invoke(editable.toString())
                }
            }
        )

        // Tapping the mask closes the search without calling cancelSearchListener.
        findCachedView<RelativeLayout>(R.id.searchMask).setOnClickListener {
            closeSearch()
        }
    }

    /**
     * Does nothing while the bar is not visible, so a late count cannot reopen a closed search.
     * For example, count 3 with text "ab" gives HAS_RESULT, count 3 with empty text gives
     * ACTIVATE, and count 0 gives NO_RESULT whatever the text.
     */
    fun updateSearchState(count: Int) {
        if (visibility == VISIBLE) {
            if (count > 0) {
                val s = findCachedView<ResetableEditText>(R.id.re_search_private_chat).text
                if (TextUtils.isEmpty(s)) {
                    setSearchState(SEARCH_STATE_ACTIVATE)
                } else {
                    setSearchState(SEARCH_STATE_HAS_RESULT)
                }
            } else {
                setSearchState(SEARCH_STATE_NO_RESULT)
            }
        }
    }

    /**
     * The listener is called before the state changes.
     */
    fun activateSearch() {
        activateSearchListener?.invoke()
        setSearchState(SEARCH_STATE_ACTIVATE)
    }

    /**
     * The empty text goes to textChangeListener before the bar closes.
     */
    fun clearSearchText() {
        findCachedView<ResetableEditText>(R.id.re_search_private_chat).setText("")
        closeSearch()
    }

    fun closeSearch() {
        setSearchState(SEARCH_STATE_CLOSE)
    }

    /**
     * Any value other than the four constants only writes the log line.
     */
    private fun setSearchState(state: Int) {
        WeMeetLog.i("Log", "setSearchState $state")
        when (state) {
            // The mask and empty view are left as they were; the next visible state sets them
            // again.
            SEARCH_STATE_CLOSE -> {
                visibility = GONE
                InputUtils.hideKeyboard(findCachedView<ResetableEditText>(R.id.re_search_private_chat))
            }
            SEARCH_STATE_HAS_RESULT -> {
                visibility = VISIBLE
                findCachedView<RelativeLayout>(R.id.searchMask).visibility = GONE
                findCachedView<RelativeLayout>(R.id.emptyView).visibility = GONE
            }
            SEARCH_STATE_NO_RESULT -> {
                visibility = VISIBLE
                findCachedView<RelativeLayout>(R.id.searchMask).visibility = GONE
                findCachedView<RelativeLayout>(R.id.emptyView).visibility = VISIBLE
            }
            // The mask covers the content until results arrive, and the keyboard is raised for
            // typing.
            SEARCH_STATE_ACTIVATE -> {
                visibility = VISIBLE
                findCachedView<RelativeLayout>(R.id.searchMask).visibility = VISIBLE
                findCachedView<RelativeLayout>(R.id.emptyView).visibility = GONE
                InputUtils.showKeyboard(
                    findCachedView<ResetableEditText>(
                        R.id.re_search_private_chat
                    )
                )
            }
        }
    }

    // 关闭搜索
    private val SEARCH_STATE_CLOSE = 1

    // 展示搜索结果
    private val SEARCH_STATE_HAS_RESULT = 4

    // 无搜索结果
    private val SEARCH_STATE_NO_RESULT = 3

    // 显示搜索但没有输入关键字
    private val SEARCH_STATE_ACTIVATE = 2

    /**
     * T is an unchecked cast, so a wrong T for the id fails with ClassCastException where the
     * caller uses the view.
     */
    fun <T : View?> findCachedView(resId: Int): T {
        @Suppress("UNCHECKED_CAST")
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view = viewCache!![resId]
        if (view == null) {
            view = findViewById<View>(resId)
            viewCache!![resId] = view
        }

        return view as T
    }

}
