/*
 * Hosts the in-meeting participant search results. It has an empty-result text and icon and a
 * clickable footer area, all from a binding. It also has a search list view, inflated lazily from
 * a layout that the nearest ancestor implementing SearchListContainer supplies. Public setters
 * pass configuration and data on to that list, and the list's callbacks are relayed to one
 * optional SearchResultObserver. setSearchState decides which of the empty-state views and the
 * footer are visible.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.InMeetingSearchResultBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.ViewModelScope
import com.tencent.wemeet.sdk.view.DensityUtil

class InMeetingSearchResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object

    /**
     * Every method has an empty default body, so an observer overrides only the events it needs.
     */
    interface SearchResultObserver {
        fun onDataChanged(inMeetingListEmpty: Boolean, inWaitingListEmpty: Boolean, inviteListEmpty: Boolean) {}
        fun onItemSelected(data: Variant.Map) {}
        fun onItemAction(data: Variant.Map) {}
        fun onFooterClick() {}
        fun onDismiss() {}
        fun onItemDetail(data: Variant.Map) {}
        fun onShowMoreClick(isMeeting: Boolean, inWaitingRoom: Boolean, inInviteList: Boolean) {}
        fun onSearchRefresh() {}
    }

    /**
     * Only one observer is held at a time. setObserver replaces it, and after clearObserver all
     * list and footer events are dropped.
     */
    private var observer: SearchResultObserver? = null

    /**
     * Implemented by an ancestor view. It gives the layout id to inflate for the list and receives
     * the inflated list, and it may also give a ViewModelScope for the list.
     */
    interface SearchListContainer {
        fun attachSearchList(view: SearchListView)

        val searchListlayoutId: Int

        fun getViewModelScope(): ViewModelScope? = null
    }

    /**
     * Built on first access by any method that touches the list, so this view must already sit
     * under an ancestor implementing SearchListContainer. A null parent, or a parent chain that
     * ends without one, makes the casts or first() throw. binding is already set by then, because
     * access only happens after construction.
     */
    private val searchResultList: SearchListView by lazy {
        val container =
            generateSequence(parent as View) {
                it.parent as View
            }.first {
                it is SearchListContainer
            } as SearchListContainer

        (View.inflate(context, container.searchListlayoutId, null) as SearchListView).also {
            binding.inMeetingSearchResultFirst.addView(
                it,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            )
            container.getViewModelScope()?.let { viewModelScope ->
                it.setViewModelScope(viewModelScope)
            }
            it.setCallBack(object :
                SearchListView.SearchCallback {
                override fun onItemSelected(data: Variant.Map) {
                    observer?.onItemSelected(data)
                }

                override fun onItemAction(data: Variant.Map) {
                    observer?.onItemAction(data)
                }

                override fun onItemClicked(data: Variant.Map) {
                    observer?.onItemDetail(data)
                }

                override fun onListCleared() {
                    observer?.onDismiss()
                }

                // Sections are rebuilt before the observer is told, so an observer reading the
                // list sees the new grouping.
                override fun onSearchStateChanged(inMeetingListEmpty: Boolean, inWaitingListEmpty: Boolean, inviteListEmpty: Boolean) {
                    searchResultList.rebuildSections()
                    observer?.onDataChanged(inMeetingListEmpty, inWaitingListEmpty, inviteListEmpty)
                }
            })
            container.attachSearchList(it)
        }
    }

    /**
     * Inflated with this view as parent, so the layout's views become children of this view.
     */
    private val binding: InMeetingSearchResultBinding = InMeetingSearchResultBinding.inflate(LayoutInflater.from(context), this)


    init {
        // This is the initial footer listener. setSearchState(2) removes it, and only state 1
        // installs an equivalent one again.
        binding.userSearchResultBg.setOnClickListener {
            observer?.onFooterClick()
        }
    }

    private fun refreshSearchList() {
        searchResultList.clearData()
    }

    fun getListView(): SearchListView {
        return searchResultList
    }

    fun setTitleText(text: CharSequence) {
        binding.userSearchResultNone.text = text
    }

    fun clearObserver() {
        observer = null
    }

    /**
     * Null lists are passed through unchanged, and the Int result is whatever the list's
     * refreshSearchData returns.
     */
    fun updateSearchData(inMeetingList: Variant.List?, inWaitingList: Variant.List?, inviteList: Variant.List?): Int {
        return searchResultList.refreshSearchData(inMeetingList, inWaitingList, inviteList)
    }

    /**
     * 是否有搜索结果
     */
    fun hasSearchResults(): Boolean {
        return searchResultList.isDefaultScene()
    }

    /**
     * 是否需要展示导览
     */
    fun bindSearchResult(infoMap: Variant.Map, callback: (() -> Unit)? = null): Int {
        return searchResultList.bindSearchInfo(infoMap, callback)
    }

    /**
     * 显示隐藏导览视图
     */
    fun setSearchListVisible(visible: Boolean) {
        searchResultList.updatePayGuideVisibility(visible)
    }

    fun setTopMarginDp(marginTopDp: Int) {
        // The cast requires the empty-result text to be a direct child of a ConstraintLayout. The
        // dp value is converted to pixels before it is applied.
        val lp = binding.userSearchResultNone.layoutParams as ConstraintLayout.LayoutParams
        lp.topMargin = DensityUtil.dpToPx(marginTopDp)
    }

    fun setIsWebinar(isWebinar: Boolean) {
        searchResultList.setIsWebinar(isWebinar)
    }
    fun setNeedSectionHeader(needSectionHeader:Boolean) {
        searchResultList.setNeedSectionHeader(needSectionHeader)
    }

    fun setObserver(observer: SearchResultObserver) {
        this.observer = observer
    }

    fun setScene(scene: Int) {
        searchResultList.setScene(scene)
    }

    fun setSearchState(state: Int) {
        // Values outside 0–4 change nothing. State 4 hides all three views and clears the list
        // data, while state 3 hides the same views but keeps the data.
        when (state) {
            4 -> {
                binding.userSearchResultNone.visibility = GONE
                binding.userSearchResultNoneIv.visibility = GONE
                binding.userSearchResultBg.visibility = GONE
                refreshSearchList()
            }
            3 -> {
                binding.userSearchResultNone.visibility = GONE
                binding.userSearchResultNoneIv.visibility = GONE
                binding.userSearchResultBg.visibility = GONE
            }
            // Shows the empty-result text and icon and removes the footer listener. A later state
            // 0 shows the footer again without a listener, and only state 1 restores one.
            2 -> {
                binding.userSearchResultNone.visibility = VISIBLE
                binding.userSearchResultNoneIv.visibility = VISIBLE
                binding.userSearchResultBg.visibility = GONE
                binding.userSearchResultBg.setOnClickListener(null)
            }
            1 -> {
                binding.userSearchResultNone.visibility = GONE
                binding.userSearchResultNoneIv.visibility = GONE
                binding.userSearchResultBg.visibility = VISIBLE
                binding.userSearchResultBg.setOnClickListener {
                    observer?.onFooterClick()
                }
            }
            0 -> {
                binding.userSearchResultNone.visibility = GONE
                binding.userSearchResultNoneIv.visibility = GONE
                binding.userSearchResultBg.visibility = VISIBLE
            }
        }
    }
}
