/*
 * Hosts the in-meeting member search screen: a keyword box, back and cancel buttons, and an
 * InMeetingSearchResultView that shows either the user list or the waiting list. Clicks, focus and
 * text changes go to the inner SearchStateHandler, which sends search requests to the view model
 * and maps its state codes onto the result view's display state. View-model pushes (search results
 * and the two lists) are bound into the result view, and each item count returned goes back to the
 * handler. The owner must call setCallBack to hear about back, cancel, text and item events; until
 * then these events are dropped.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.ResetableEditText
import com.tencent.wemeet.sdk.base.widget.edittext.SimpleTextWatcher
import com.tencent.wemeet.sdk.meeting.inmeeting.SearchStateListener
import com.tencent.wemeet.sdk.util.InputUtils

@WemeetModule(name = "app")
class SearchResultView : ConstraintLayout, MVVMView<StatefulViewModel> {
    private val logTag = "SearchResultView"
    /**
     * Created on first lookup and shared by every findChildView call.
     */
    private var viewCache: HashMap<Int, View?>? = null
    private val searchHelper: SearchStateHandler = SearchStateHandler()
    /**
     * Picks the result view's scene in showSearch and decides which of the two list pushes is
     * accepted while the keyword is empty.
     */
    private var isUserListMode = true
    /**
     * Every use goes through a safe call, so events raised before setCallBack are ignored.
     */
    private var callback: SearchResultCallback? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.view_in_search_result, this, true)
        findChildView<InMeetingSearchResultView>(R.id.subsearch_searchresult)!!.initBulletousComponents(52)
        findChildView<InMeetingSearchResultView>(R.id.subsearch_searchresult)!!.setObserver(resultObserver)
        findChildView<ImageView>(R.id.subsearch_searchBack)!!.setOnClickListener {
            // The keyword is read before exitSearch runs, so the callback gets the text as it was
            // when back was pressed.
            val key = searchHelper.keyword
            searchHelper.exitSearch()
            callback?.onSearchBack(key)
        }
        findChildView<TextView>(R.id.subsearch_userSearchCancel)!!.setOnClickListener {
            searchHelper.exitSearch()
            callback?.onSearchCancel()
        }
        findChildView<ResetableEditText>(R.id.subsearch_userSearchKeyword)!!.onFocusChangeListener =
            View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    searchHelper.enterSearch()
                }
            }
        findChildView<ResetableEditText>(R.id.subsearch_userSearchKeyword)!!.addTextChangedListener(object :
            SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                searchHelper.onKeywordChanged(editable.toString())
                // Text changes reach the callback only while the handler reports it is not in a
                // search.
                if (!searchHelper.isInSearch()) {
                    callback?.onSearchTextChanged(editable.toString())
                }
            }
        })
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        searchHelper.onAttach()
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        searchHelper.onDetach()
    }

    fun showSearch(
        isUserListMode: Boolean,
        key: String,
        view: InMeetingMemberMenuDialogView?
    ) {
        // Example: true selects scene 1 and accepts onUpdateUserList; false selects scene 2 and
        // accepts onWaitingUserListChanged.
        this.isUserListMode = isUserListMode
        if (this.isUserListMode) {
            findChildView<InMeetingSearchResultView>(R.id.subsearch_searchresult)!!.setScene(1)
        } else {
            findChildView<InMeetingSearchResultView>(R.id.subsearch_searchresult)!!.setScene(2)
        }
        findChildView<InMeetingSearchResultView>(R.id.subsearch_searchresult)!!.setMemberMenuDialogView(view)
        findChildView<InMeetingSearchResultView>(R.id.subsearch_searchresult)!!.setNeedSectionHeader(false)
        // Focus is requested before the text is set, so the focus listener calls enterSearch
        // before the text watcher sees the new keyword.
        findChildView<ResetableEditText>(R.id.subsearch_userSearchKeyword)!!.requestFocus()
        findChildView<ResetableEditText>(R.id.subsearch_userSearchKeyword)!!.setText(key)
        // Places the cursor after the last character, for example at 2 for the key "ab".
        findChildView<ResetableEditText>(R.id.subsearch_userSearchKeyword)!!.setSelection(
            key.length
        )
    }


    @VMProperty(180035)
    fun onSearchResult(newValue: Variant.Map) {
        Log.i(logTag, "onSearchResult MembersVm_kUpdateSearchUI")
        handleSearchResult(newValue)
    }

    @VMProperty(180031)
    fun onWaitingUserListChanged(list: Variant.List) {
        WeMeetLog.i("Log", "MembersVm_kWaitingUserList")
        // A typed keyword means search results own the list, so raw list pushes are skipped; this
        // push is used only outside user-list mode.
        if (!TextUtils.isEmpty(searchHelper.keyword) || isUserListMode) {
            return
        }
        val size = findChildView<InMeetingSearchResultView>(R.id.subsearch_searchresult)!!.updateSearchData(null, list, null)
        searchHelper.onResultCount(size)
    }

    @VMProperty(180020)
    fun onUpdateUserList(newValue: Variant.List) {
        Log.i(logTag, "onUpdateUserList:" + newValue.sizeDeprecated())
        // The mirror of onWaitingUserListChanged: used only in user-list mode with an empty
        // keyword.
        if (!TextUtils.isEmpty(searchHelper.keyword) || !isUserListMode) {
            return
        }
        val size = findChildView<InMeetingSearchResultView>(R.id.subsearch_searchresult)!!.updateSearchData(newValue, null, null)
        searchHelper.onResultCount(size)
    }

    private fun handleSearchResult(map: Variant.Map) {
        // Search results are bound whatever the mode or keyword, and their count updates the
        // handler like the list pushes do.
        val size = findChildView<InMeetingSearchResultView>(R.id.subsearch_searchresult)!!.bindSearchResult(map)
        Log.i(logTag, "handleSearch: size=$size")
        searchHelper.onResultCount(size)
    }

    fun setCallBack(callback: SearchResultCallback) {
        this.callback = callback
    }

    @WemeetModule(name = "app")
    interface SearchResultCallback {
        fun onSearchBack(key: String)
        fun onSearchCancel()
        fun onSearchTextChanged(key: String?)
        fun onItemClicked(item: Variant.Map)
        fun onMemberAction(item: Variant.Map?)
    }

    /**
     * A null lookup result is stored but not trusted, so a missing view is searched again on every
     * call; the cast is unchecked, so a wrong T fails at the caller.
     */
    fun <T : View?> findChildView(resId: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![resId]
        if (view == null) {
            view = findViewById(resId)
            viewCache!![resId] = view
        }
        return view as T?
    }

    @WemeetModule(name = "app")
    private inner class SearchStateHandler : SearchStateListener() {
        /**
         * Read live from the edit box on every access, not kept as a copy.
         */
        override val keyword: String
            get() {
                val editText = findChildView<ResetableEditText>(R.id.subsearch_userSearchKeyword)!!
                    .text
                return editText.toString()
            }

        override fun doSearch(s: String?) {
            val searchMap = Variant.CREATOR.newMap()
            // A null query is sent as an empty string, so the map always has a "search_text"
            // entry.
            searchMap.set("search_text", s ?: "")
            Log.i(logTag, "doSearchUsers:" + (s ?: ""))
            getViewModel(this@SearchResultView).handle(9, searchMap)
        }

        override fun onStateChanged(state: Int) {
            Log.i(logTag, "onStateChanged: $state")
            // Maps handler states to result-view states by subtracting two, for example 5 becomes
            // setSearchState(3); any value outside 2 to 6 is ignored.
            when (state) {
                2 -> {
                    Log.i(logTag, "onStateChanged: STATE_ENTER")
                    findChildView<ResetableEditText>(R.id.subsearch_userSearchKeyword)!!
                        .setBackgroundResource(R.drawable.user_list_input_focus_bg)
                    findChildView<InMeetingSearchResultView>(R.id.subsearch_searchresult)!!.setSearchState(
                        0
                    )
                }
                3 -> {
                    Log.i(logTag, "onStateChanged: STATE_READY")
                    findChildView<InMeetingSearchResultView>(R.id.subsearch_searchresult)!!.setSearchState(
                        1
                    )
                }
                4 -> {
                    Log.i(logTag, "onStateChanged: STATE_RESULT_NONE")
                    findChildView<InMeetingSearchResultView>(R.id.subsearch_searchresult)!!.setSearchState(
                        2
                    )
                }
                5 -> {
                    Log.i(logTag, "onStateChanged: STATE_RESULT_FOUND")
                    findChildView<InMeetingSearchResultView>(R.id.subsearch_searchresult)!!.setSearchState(
                        3
                    )
                }
                6 -> {
                    Log.i(logTag, "onStateChanged: STATE_LEAVE")
                    findChildView<ResetableEditText>(R.id.subsearch_userSearchKeyword)!!
                        .setBackgroundResource(R.drawable.user_list_input_bg)
                    findChildView<InMeetingSearchResultView>(R.id.subsearch_searchresult)!!.setSearchState(
                        4
                    )
                    // Leaving a search drops focus and the keyboard before clearing the text;
                    // clearing the text then runs the text watcher with an empty keyword.
                    findChildView<ResetableEditText>(R.id.subsearch_userSearchKeyword)!!.clearFocus()
                    InputUtils.hideKeyboard(
                        findChildView<ResetableEditText>(
                            R.id.subsearch_userSearchKeyword
                        )!!
                    )
                    findChildView<ResetableEditText>(R.id.subsearch_userSearchKeyword)!!
                        .setText(null as CharSequence?)
                }
            }
        }

        /**
         * The search is never reported as paused.
         */
        override fun isSearchPaused(): Boolean {
            return false
        }
    }

    private val resultObserver: InMeetingSearchResultView.SearchResultObserver =
        object : InMeetingSearchResultView.SearchResultObserver {

            // Only logs; no callback is raised.
            override fun onGotoSubSearch(logout: Boolean) {
                WeMeetLog.i("Log", "gotoSubSearch")
            }

            // Does the same as the back button: capture the keyword, exit the search, then report
            // it.
            override fun onSearchBack() {
                val key = searchHelper.keyword
                searchHelper.exitSearch()
                callback?.onSearchBack(key)
            }

            override fun onItemClick(item: Variant.Map) {
                callback?.onItemClicked(item)
            }

            override fun onItemAction(item: Variant.Map) {
                callback?.onMemberAction(item)
            }

            // Primary and secondary item actions both reach the same onMemberAction callback.
            override fun onItemSecondaryAction(item: Variant.Map) {
                callback?.onMemberAction(item)
            }

        }

    override val viewModelType get(): Int {
        return 11
    }
}
