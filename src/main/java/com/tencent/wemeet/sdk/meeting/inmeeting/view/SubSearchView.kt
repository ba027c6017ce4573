/*
 * Hosts a keyword search box over an in-meeting search result list and relays the user's actions
 * to a SubSearchCallback. Typing, focus and the back and cancel buttons go to a SearchStateHelper,
 * whose state changes restyle the input and set the result list's search state. Result data
 * arrives through handleSearch, onUpdateUserList and updateWaitingUserList, and each reports its
 * row count back to the helper. setArguments must run first to pick the scene, because mIsMeeting
 * decides which of the two list updates is accepted. Search results for a typed keyword come only
 * from a subclass that overrides search().
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.meeting.inmeeting.SearchStateHelper
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import app.binding.SubSearchBinding
import kotlin.jvm.JvmOverloads

open class SubSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Receives what the user does in this view; every call goes through the nullable callback, so
     * all events are dropped until setCallBack is called.
     */
    interface SubSearchCallback {
        fun onSearchSubmit(text: String)
        fun onItemSelected(item: Variant.Map)
        fun onTextChanged(text: String)
        fun cancel()
        fun onItemClicked(item: Variant.Map)
    }

    private var callback: SubSearchCallback? = null
    private val logTag: String = "SearchResultView"
    /**
     * Drives the state machine; its callbacks come back through
     * SubSearchStateHelperImpl.onStateChanged.
     */
    protected val mSearchStateHelper: SearchStateHelper = SubSearchStateHelperImpl()

    /**
     * Translates result-list events into SubSearchCallback calls; both onItemSelected and
     * onItemDetail go to onItemSelected, and onItemAction goes to onItemClicked.
     */
    private val resultListener: InMeetingSearchResultView.SearchResultObserver =
        object : InMeetingSearchResultView.SearchResultObserver {
            override fun onDataChanged(empty: Boolean, searching: Boolean, newFriend: Boolean) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "gotoSubSearch", null, "SubSearchView.kt", "gotoSubSearch", 50)
            }

            override fun onFooterClick() {
                // The keyword is read before dismiss(), so the submitted text is taken before the
                // helper changes state; the STATE_LEAVE branch below clears the input.
                val text: String = mSearchStateHelper.keyword.orEmpty()
                mSearchStateHelper.dismiss()
                callback?.onSearchSubmit(text)
            }

            override fun onItemSelected(info: Variant.Map) {
                callback?.onItemSelected(info)
            }

            override fun onItemAction(info: Variant.Map) {
                callback?.onItemClicked(info)
            }

            override fun onItemDetail(info: Variant.Map) {
                callback?.onItemSelected(info)
            }
        }

    private val binding = SubSearchBinding.inflate(LayoutInflater.from(context), this)

    private inner class SubSearchStateHelperImpl : SearchStateHelper() {
        // The getter always returns a String built from the current input text, so it is never
        // null; setting it does not touch the input and only calls search().
        override var keyword: String?
            get() = "${binding.subSearchUserSearchKeyword.text}"
            set(keyword) {
                search(keyword)
            }

        override fun hasUsers(): Boolean {
            return false
        }

        // Maps helper states 2 to 6 onto result-list search states 0 to 4; for example, state 5
        // (logged as STATE_RESULT_FOUND) becomes setSearchState(3), and any other value is
        // ignored.
        override fun onStateChanged(state: Int) {
            Log.i(logTag, "onStateChanged: $state")
            when (state) {
                2 -> {
                    Log.i(logTag, "onStateChanged: STATE_ENTER")
                    binding.subSearchUserSearchKeyword.setBackgroundResource(R.drawable.user_list_input_focus_bg)
                    binding.subSearchSearchResult.setSearchState(0)
                }
                3 -> {
                    Log.i(logTag, "onStateChanged: STATE_READY")
                    binding.subSearchSearchResult.setSearchState(1)
                }
                4 -> {
                    Log.i(logTag, "onStateChanged: STATE_RESULT_NONE")
                    binding.subSearchSearchResult.setSearchState(2)
                }
                5 -> {
                    Log.i(logTag, "onStateChanged: STATE_RESULT_FOUND")
                    binding.subSearchSearchResult.setSearchState(3)
                }
                // Leaving restores the idle background, drops focus, hides the keyboard and
                // empties the field, which fires afterTextChanged with an empty string.
                6 -> {
                    Log.i(logTag, "onStateChanged: STATE_LEAVE")
                    binding.subSearchUserSearchKeyword.setBackgroundResource(R.drawable.user_list_input_bg)
                    binding.subSearchSearchResult.setSearchState(4)
                    binding.subSearchUserSearchKeyword.clearFocus()
                    KeyboardUtil.hideKeyboard(binding.subSearchUserSearchKeyword)
                    binding.subSearchUserSearchKeyword.setText(null)
                }
            }

        }
    }

    init {
        // Pushes the result list down by 52 dp, below the search bar.
        binding.subSearchSearchResult.setTopMarginDp(52)
        binding.subSearchSearchResult.setObserver(resultListener)

        binding.subSearchSearchBack.setOnClickListener {
            val text: String = mSearchStateHelper.keyword.orEmpty()
            mSearchStateHelper.dismiss()
            callback?.onSearchSubmit(text)
        }

        binding.subSearchUserSearchCancel.setOnClickListener {
            mSearchStateHelper.dismiss()
            callback?.cancel()
        }

        // Only gaining focus starts a search; losing focus has no effect here.
        binding.subSearchUserSearchKeyword.onFocusChangeListener = OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (hasFocus) {
                mSearchStateHelper.startSearch()
            }
        }

        binding.subSearchUserSearchKeyword.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                mSearchStateHelper.onKeywordChanged(editable.toString())
                // onTextChanged reaches the callback only while the helper reports that no search
                // is active.
                if (!mSearchStateHelper.isSearchActive()) {
                    callback?.onTextChanged(editable.toString())
                }
            }
        })

    }

    fun enterSearch() {
        mSearchStateHelper.onUserListShown()
    }

    fun exitSearch() {
        mSearchStateHelper.onDetached()
    }

    /**
     * bindSearchResult returns the bound row count, which the helper uses to choose between its
     * result states.
     */
    fun handleSearch(listGetByIndexRes: Variant.Map) {
        val result = binding.subSearchSearchResult
        val cnt = result.bindSearchResult(listGetByIndexRes)
        Log.i(logTag, "handleSearch: size=$cnt")
        mSearchStateHelper.onUserCountChanged(cnt)
    }

    /**
     * Does nothing here; setting keyword on the helper lands here, so a subclass has to override
     * this to run the query.
     */
    open fun search(keyword: String?) {}

    /**
     * All three default to true until setArguments runs, so before that updateWaitingUserList
     * ignores every update.
     */
    protected var mInWaitingRoom: Boolean = true
    protected var mIsMeeting: Boolean = true
    protected  var mInInvite: Boolean = true

    fun onUpdateUserList(listGet: Variant.List) {
        Log.i(logTag, "onUpdateUserList:" + listGet.sizeDeprecated())
        // The full user list is shown only while the keyword is empty and the scene is a meeting;
        // once a keyword is typed, these updates are skipped.
        if(TextUtils.isEmpty(mSearchStateHelper.keyword) && mIsMeeting){
            val size = binding.subSearchSearchResult.updateSearchData(listGet,null,null)
            mSearchStateHelper.onUserCountChanged(size)
        }
    }

    fun updateWaitingUserList(listGetRes: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "MembersVm_kWaitingUserList", null, "SubSearchView.kt", "updateWaitingUserList", 141)
        // The mirror case of onUpdateUserList: the same list is passed as both the second and
        // third argument, and only outside a meeting.
        if (TextUtils.isEmpty(mSearchStateHelper.keyword) && !mIsMeeting) {
            val size = binding.subSearchSearchResult.updateSearchData(null, listGetRes, listGetRes)
            mSearchStateHelper.onUserCountChanged(size)
        }
    }

    fun setArguments(
        isMeeting: Boolean,
        inWaitingRoom: Boolean,
        inInviteList: Boolean,
        keyword: String
    ) {
        this.mIsMeeting = isMeeting
        this.mInWaitingRoom = inWaitingRoom
        this.mInInvite = inInviteList
        // The scene is 1 in a meeting, otherwise 2 for the waiting room and 3 for the rest; for
        // example, isMeeting=false and inWaitingRoom=true gives 2.
        if (isMeeting) {
            binding.subSearchSearchResult.setScene(1)
        } else {
            if (inWaitingRoom) {
                binding.subSearchSearchResult.setScene(2)
            } else {
                binding.subSearchSearchResult.setScene(3)
            }
        }
        binding.subSearchSearchResult.setNeedSectionHeader(false)
        // Focus is requested first, so the focus listener calls startSearch before setText
        // triggers onKeywordChanged; setSelection then puts the cursor after the last character.
        binding.subSearchUserSearchKeyword.requestFocus()
        binding.subSearchUserSearchKeyword.setText(keyword)
        binding.subSearchUserSearchKeyword.setSelection(keyword.length)
    }

    fun setCallBack(callback: SubSearchCallback) {
        this.callback = callback
    }

}
