/*
 * Shows a contacts list whose rows, loading state, empty and failure panels and search title are
 * all pushed in by a view model through the methods annotated with VMProperty. onArchListChanged
 * turns each section map into an ArchListSection and flattens it into ContactListItem rows in
 * mContactList, which the adapter is given by index through getItem. onDataLoadStateChanged
 * switches between the loading, failed/empty and invite-guide panels and sets isBottomEmptyView.
 * Both methods then call updateLayoutVisibility, which reads mContactList and that flag to choose
 * between two layouts. onFinishInflate must run before the first list update, because it creates
 * the adapter that onArchListChanged notifies.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.companycontacts.R
import companycontacts.binding.ArchListViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.canLoadImage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Implements DeptClickCallback so that item views can report a department click, which onDeptClick
 * passes on to deptClickCallback.
 */
@WemeetModule(name = "company_contacts")
class ArchListView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    ArchNormalItemView.DeptClickCallback, MVVMStatefulView {

    companion object {

        /**
         * Both keys belong to the map sent to the view model after every list rebuild, holding the
         * start and end of the entry index range.
         */
        internal const val kIntegerBegin = "ArchListResetArchItemBindIndexsFields_kIntegerBegin"
        internal const val kIntegerEnd = "ArchListResetArchItemBindIndexsFields_kIntegerEnd"
    }

    /**
     * Passing this as the parent attaches the inflated children directly to this ConstraintLayout,
     * so the binding's views are this view's own children.
     */
    private val binding: ArchListViewBinding = ArchListViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Assigned only in setupRecyclerView, called from onFinishInflate; a list update that arrives
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var archAdapter: BaseListAdapter<Unit>

    /**
     * Set by the host; clear() nulls this and externalClickCallback, so a department click after
     * clear() does nothing.
     */
    var deptClickCallback: (() -> Unit)? = null
    var externalClickCallback: (() -> Unit)? = null

    /**
     * Flat rows of all sections in display order; each list update replaces the whole content, and
     * getItem indexes into it.
     */
    val mContactList = mutableListOf<ContactListItem>()

    /**
     * Written only by the loaded branch (type 0) of onDataLoadStateChanged; it chooses which of
     * the two layouts updateLayoutVisibility applies.
     */
    private var isBottomEmptyView: Boolean = false

    /**
     * Starts at null, which the collector in attachSearchText skips; as a StateFlow it keeps only
     * the newest title, so a fast burst of updates reaches the TextView as its last value.
     */
    private val searchTextFlow = MutableStateFlow<String?>(null)

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(1157976282)

    /**
     * The RecyclerView and reload button exist only once inflation is done, so the adapter setup
     * and the click hookup happen here; the throttled listener limits how often a reload request
     * reaches the view model.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setupRecyclerView()

        binding.reloadButton.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "ArchListView.kt", "invoke", 73)
            viewModel.handle(888387)
        }
    }

    /**
     * The item animator is removed so that the full notifyDataSetChanged on every list update
     * redraws rows without change animations.
     */
    private fun setupRecyclerView() {
        archAdapter = ArchListAdapter(this)
        binding.rvArchListView.adapter = archAdapter
        binding.rvArchListView.layoutManager = LinearLayoutManager(context)
        binding.rvArchListView.setHasFixedSize(true)
        binding.rvArchListView.itemAnimator = null
    }

    /**
     * With isBottomEmptyView the guide and failed panels are anchored under the list and move with
     * its end; otherwise they are pinned to the top of this view and share the area with a
     * full-height list.
     */
    private fun updateLayoutVisibility() {
        if (isBottomEmptyView) {// 邀请同事显示在listview底部，为了让它跟随listview底部展示
            // In bottom mode only the emptiness of the list matters, because the panels sit under
            // it instead of over it.
            binding.rvArchListView.visibility = if (mContactList.isNotEmpty()) View.VISIBLE else View.GONE
            // WRAP_CONTENT makes the list end at its last row, so the panels constrained to its
            // bottom appear right after the contacts.
            binding.rvArchListView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            (binding.clEmptyContactsGuide.layoutParams as LayoutParams).apply {
                this.topToTop = LayoutParams.UNSET
                this.topToBottom = R.id.rvArchListView
            }
            (binding.clLoadFailed.layoutParams as LayoutParams).apply {
                this.topToTop = LayoutParams.UNSET
                this.topToBottom = R.id.rvArchListView
            }
        } else {
            // In full mode the list is hidden while the failed or empty-guide panel is shown,
            // since they would cover the same area; for example, 5 rows with the guide visible
            // still give GONE.
            val needShowRecycleView: Boolean = if (mContactList.isNotEmpty()) {
                binding.clLoadFailed.visibility != View.VISIBLE && binding.clEmptyContactsGuide.visibility != View.VISIBLE
            } else {
                false
            }
            binding.rvArchListView.visibility = if (needShowRecycleView) View.VISIBLE else View.GONE
            binding.rvArchListView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            (binding.clEmptyContactsGuide.layoutParams as LayoutParams).apply {
                // Resetting topToBottom to UNSET is needed because a constraint left over from
                // bottom mode would compete with the parent-top constraint.
                this.topToTop = LayoutParams.PARENT_ID
                this.topToBottom = LayoutParams.UNSET
            }
            (binding.clLoadFailed.layoutParams as LayoutParams).apply {
                this.topToTop = LayoutParams.PARENT_ID
                this.topToBottom = LayoutParams.UNSET
            }
        }
    }

    /**
     * One section of the list as sent by the view model; buildItems expands it into the rows the
     * adapter shows.
     */
    class ArchListSection(
        val canShowFold: Boolean,
        private val listHeaderVisible: Boolean,
        val headerHeight: Double,
        val headerNameText: String,
        val headerNameTextColor: String,
        val titleFontSize: Double,
        val titleFontBold: Boolean,
        val showCount: Boolean,
        val headerCountText: String,
        val headerCountTextColor: String,
        private val loadMoreVisible: Boolean,
        val loadMoreEnable: Boolean,
        val loadMoreText: String,
        val loadMoreTextColor: String,
        private val addBtnVisible: Boolean,
        val addBtnText: String,
        val listCount: Int,
        val isFold: Boolean,
        val pageLevel: Int,
        val sectionType: Int,
        val canShowIcon: Boolean,
        val iconUrl: String,
        val iconPath: String,
        val showSeparateFooter: Boolean,
        val showActionBtn: Boolean,
        val actionBtnText: String, 
        val actionBtnTextColor: String,
        val actionBtnFontSize: Double, 
        val actionBtnType: Int,
        val applyGroupRedPath: String,
    ) {

        // Item types: 0 header, 1 load more, 2/3 entries by section type, 4 count footer, 5 add button
        fun buildItems(): List<ContactListItem> {
            // Example: header visible, listCount 3, sectionType 0, load-more visible, showCount
            // true with pageLevel 0, add button hidden gives types [0, 2, 2, 2, 1] with positions
            // 0 to 2 on the entries; the count footer is skipped because pageLevel is not above 0.
            val items: MutableList<ContactListItem> = mutableListOf()
            if (listHeaderVisible) {
                items.add(ContactListItem(0, this))
            }
            // A listCount of zero or below adds no entry rows; the position is the entry's index
            // within its own section, not within mContactList.
            for (i in 0 until listCount) {
                if (sectionType == 0) {
                    items.add(ContactListItem(2, this, position = i))
                } else {
                    items.add(ContactListItem(3, this, position = i))
                }
            }
            if (loadMoreVisible) {
                items.add(ContactListItem(1, this))
            }
            if (showCount && pageLevel > 0) {
                items.add(ContactListItem(4, this))
            }
            if (addBtnVisible) {
                items.add(ContactListItem(5, this))
            }
            return items
        }
    }

    /**
     * Each element of data is one section map; all fields are read through ItemChangeFieldReader
     * using the keys below.
     */
    @SuppressLint("NotifyDataSetChanged")
    @VMProperty(name = 576222)
    fun onArchListChanged(data: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data.size = ${data.size}", null, "ArchListView.kt", "onArchListChanged", 185)
        // Counts entry rows only (the sum of listCount), not header, load-more, count or add rows;
        // two sections with listCount 3 and 2 give 5.
        var num: Int = 0
        val newList: MutableList<ContactListItem> = mutableListOf()
        data.forEach { variant ->
            val map: Variant.Map = variant.asMap()
            val section = ArchListSection(
                canShowFold = ItemChangeFieldReader.readBoolean(
                    map,
                    "ArchListContactsFields_kBooleanDataCanShowFold"
                ),
                listHeaderVisible = ItemChangeFieldReader.readBoolean(
                    map,
                    "ArchListContactsFields_kBooleanDataListHeaderVisible"
                ),
                headerHeight = ItemChangeFieldReader.readDouble(
                    map,
                    "ArchListContactsFields_kDoubleDataListHeaderHeight"
                ),
                headerNameText = ItemChangeFieldReader.readString(
                    map,
                    "ArchListContactsFields_kStringDataTitle"
                ),
                headerNameTextColor = ItemChangeFieldReader.readString(
                    map,
                    "ArchListContactsFields_kStringDataTitleColor"
                ),
                titleFontSize = ItemChangeFieldReader.readDouble(
                    map,
                    "ArchListContactsFields_kDoubleDataTitleFontSize"
                ),
                titleFontBold = ItemChangeFieldReader.readBoolean(
                    map,
                    "ArchListContactsFields_kBooleanDataTitleFontBold"
                ),
                showCount = ItemChangeFieldReader.readBoolean(
                    map,
                    "ArchListContactsFields_kBooleanDataShowCount"
                ),
                headerCountText = ItemChangeFieldReader.readString(
                    map,
                    "ArchListContactsFields_kStringDataCountText"
                ),
                headerCountTextColor = ItemChangeFieldReader.readString(
                    map, "ArchListContactsFields_kStringDataCountTextColor"
                ),
                loadMoreVisible = ItemChangeFieldReader.readBoolean(
                    map,
                    "ArchListContactsFields_kBooleanDataLoadMoreVisible"
                ),
                loadMoreEnable = !(ItemChangeFieldReader.readBoolean(
                    map,
                    "ArchListContactsFields_kBooleanDataLoadMoreEnable"
                )),
                loadMoreText = ItemChangeFieldReader.readString(
                    map,
                    "ArchListContactsFields_kStringDataLoadMoreText"
                ),
                loadMoreTextColor = ItemChangeFieldReader.readString(
                    map,
                    "ArchListContactsFields_kStringDataLoadMoreTextColor"
                ),
                addBtnVisible = ItemChangeFieldReader.readBoolean(
                    map,
                    "ArchListContactsFields_kBooleanDataAddBtnVisible"
                ),
                addBtnText = ItemChangeFieldReader.readString(
                    map,
                    "ArchListContactsFields_kStringDataAddBtnText"
                ),
                listCount = ItemChangeFieldReader.readInt(
                    map, "ArchListContactsFields_kIntegerDataListCount"
                ),
                isFold = ItemChangeFieldReader.readBoolean(
                    map, "ArchListContactsFields_kBooleanDataIsFold"
                ),
                pageLevel = ItemChangeFieldReader.readInt(
                    map, "ArchListContactsFields_kIntegerDataPageLevel"
                ),
                sectionType = ItemChangeFieldReader.readInt(
                    map, "ArchListContactsFields_kIntegerDataSectionType"
                ),
                canShowIcon = ItemChangeFieldReader.readBoolean(
                    map, "ArchListContactsFields_kBooleanDataCanShowIcon"
                ),
                iconUrl = ItemChangeFieldReader.readString(
                    map,
                    "ArchListContactsFields_kStringDataIconUrl"
                ),
                iconPath = ItemChangeFieldReader.readString(
                    map, "ArchListContactsFields_kStringDataIconPath"
                ),
                showSeparateFooter = ItemChangeFieldReader.readBoolean(
                    map, 
                    "ArchListContactsFields_kBooleanDataShowSeparateFooter"
                ),
                showActionBtn = ItemChangeFieldReader.readBoolean(
                    map, 
                    "ArchListContactsFields_kBooleanDataShowActionBtn"
                ),
                actionBtnText = ItemChangeFieldReader.readString(
                    map, 
                    "ArchListContactsFields_kStringDataActionBtnText"
                ),
                actionBtnTextColor = ItemChangeFieldReader.readString(
                    map, 
                    "ArchListContactsFields_kStringDataActionBtnTextColor"
                ),
                actionBtnFontSize = ItemChangeFieldReader.readDouble(
                    map, 
                    "ArchListContactsFields_kDoubleDataActionBtnFontSize"
                ),
                actionBtnType = ItemChangeFieldReader.readInt(
                    map, 
                    "ArchListContactsFields_kIntegerDataActionBtnType"
                ),
                applyGroupRedPath = ItemChangeFieldReader.readString(
                    map,
                    "ArchListContactsFields_kStringDataGroupRedPath"
                )
            )
            num += section.listCount
            newList.addAll(section.buildItems())
        }

        // Rows are built into newList first, so if reading a section throws, mContactList and the
        // adapter keep the previous content.
        mContactList.clear()
        mContactList.addAll(newList)

        // A full refresh is used because the section count and row layout can change completely
        // from one update to the next.
        archAdapter.notifyDataSetChanged()
        // Must run after the list is replaced, since the choice of list visibility depends on
        // whether mContactList is now empty.
        updateLayoutVisibility()

        // Reports the entry range to the view model; with the example above the map holds begin 0
        // and end 5.
        viewModel.handle(
            730942,
            Variant.ofMap().apply {
                set(kIntegerBegin, 0)
                set(kIntegerEnd, num)
            }
        )
    }

    /**
     * Indexes mContactList directly, so an index outside 0 until its size throws
     * IndexOutOfBoundsException.
     */
    fun getItem(pos: Int): ContactListItem {
        return mContactList[pos]
    }

    /**
     * Teardown for the host: after this the view has no children, but binding still refers to the
     * removed views, so later updates change views that are no longer shown.
     */
    fun clear() {
        this.deptClickCallback = null
        this.externalClickCallback = null
        try {
            // Scrolling is stopped before the adapter is detached, so no scroll keeps running
            // against a RecyclerView that has no adapter.
            binding.rvArchListView.stopScroll()
            binding.rvArchListView.adapter = null
            binding.rvArchListView.layoutManager?.removeAllViews()
            binding.rvArchListView.removeAllViews()
            this.removeAllViews() // 清空整个View中的所有子元素
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing when no callback is set, for example after clear().
     */
    override fun onDeptClick() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "ArchListView.kt", "onDeptClickCallback", 250)
        deptClickCallback?.invoke()
    }

    /**
     * Forwards the action type to the view model as an integer Variant, unchanged.
     */
    fun handleAction(actionType: Int) {
        this.viewModel.handle(838359, Variant.ofInt(actionType))
    }

    /**
     * Each call starts a new collector in viewModelScope that runs until that scope is cancelled,
     * so calling it twice makes two collectors write to the given TextViews.
     */
    fun attachSearchText(search: TextView) {
        viewModelScope.launch {
            searchTextFlow.collect { pendingSearchTxt ->
                pendingSearchTxt?.let {
                    search.text = pendingSearchTxt
                }
            }
        }
    }

    /**
     * Only the search edit title is taken from the UI map; it reaches the TextView through
     * searchTextFlow once attachSearchText has been called.
     */
    @VMProperty(name = 534114)
    fun onUIUpdate(value: Variant.Map) {
        val searchEditTitle =
            value.getString("ArchListUIDataFields_kStringSearchEditTitle")
        searchTextFlow.value = searchEditTitle
    }

    @VMProperty(name = 552532)
    fun onDataLoadStateChanged(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $data", null, "ArchListView.kt", "onDataLoadStateChanged", 132)
        // All three areas are hidden first, so exactly the panel chosen by the branch below is
        // left visible.
        binding.clLoading.visibility = View.GONE
        binding.clLoadFailed.visibility = View.GONE
        // Only the loaded branch (0) calls updateLayoutVisibility to show the list again; for
        // loading (2) and failure (1) it stays hidden.
        binding.rvArchListView.visibility = View.GONE

        val loadType = data.getInt("ArchListDataLoadStateFields_kIntegerLoadingType")

        // Branch 2 shows the loading panel, 1 the failure panel with an optional reload button,
        // and 0 the loaded state with its empty and invite-guide panels.
        when (loadType) {
            2 -> {
                binding.clLoading.visibility =
                    if (data.getBoolean("ArchListDataLoadStateFields_kBooleanVisible")) View.VISIBLE else View.GONE
                binding.tvLoadingTips.text =
                    data.getString("ArchListDataLoadStateFields_kStringWording")
                binding.tvCloseAddressTips.visibility = View.GONE

            }

            1 -> {
                binding.clLoadFailed.visibility =
                    if (data.getBoolean("ArchListDataLoadStateFields_kBooleanVisible")) View.VISIBLE else View.GONE
                binding.tvLoadFailedTips.text =
                    data.getString("ArchListDataLoadStateFields_kStringWording")

                binding.reloadButton.visibility =
                    if (data.getBoolean("ArchListDataLoadStateFields_kBooleanReloadBtnVisible")
                    ) View.VISIBLE else View.GONE
                binding.reloadButton.text =
                    data.getString("ArchListDataLoadStateFields_kStringReloadBtnText")
                // The failed panel is shared with the empty state, so its image must be set again
                // on every branch that shows it.
                binding.ivLoadFailed.setImageResource(R.drawable.wm_company_contacts_icon_arch_load_failed)
                binding.tvCloseAddressTips.visibility = View.GONE
            }

            0 -> {
                val inviteGuideVisible: Boolean =
                    data.getBoolean("ArchListDataLoadStateFields_kBooleanContactInviteGuideVisible")
                val emptyViewCanVisible: Boolean =
                    data.getBoolean("ArchListDataLoadStateFields_kBooleanEmptyViewVisible")
                // Branch 0 reuses the failed panel as the empty-state panel, swapping in the empty
                // image below.
                binding.clLoadFailed.visibility = if (emptyViewCanVisible) View.VISIBLE else View.GONE
                binding.tvLoadFailedTips.text = data.getString("ArchListDataLoadStateFields_kStringWording")
                binding.ivLoadFailed.setImageResource(R.drawable.wm_company_contacts_icon_arch_load_empty)
                binding.clEmptyContactsGuide.visibility =
                    if (inviteGuideVisible) View.VISIBLE else View.GONE
                binding.tvCloseAddressTips.visibility = View.VISIBLE
                binding.tvCloseAddressTips.text =
                    data.getString("ArchListDataLoadStateFields_kStringSucceedWording")
                // Must be set before updateLayoutVisibility so that the layout mode matches this
                // load state.
                isBottomEmptyView =
                    data.getBoolean("ArchListDataLoadStateFields_kBooleanIsBottomEmptyView")
                updateLayoutVisibility()
            }

            else -> {
                // An unknown type leaves the loading, failed and list areas hidden, as set above.
                LoggerHolder.log(1, LogTag.DEFAULT.name, "Invalid loadType = $loadType", null, "ArchListView.kt", "onDataLoadStateChanged", 167)
            }
        }

        // Night mode is read from the masked uiMode bits of the current configuration, so the dark
        // image is chosen when the system dark theme is active.
        val isDark: Boolean =
            context.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onDataLoadStateChanged isDark: $isDark", null, "ArchListView.kt", "onDataLoadStateChanged", 171)
        val iconPath =  if (isDark) {
            ItemChangeFieldReader.readString(data, "ArchListDataLoadStateFields_kStringImgPathDark")
        } else {
            ItemChangeFieldReader.readString(data, "ArchListDataLoadStateFields_kStringImgPath")
        }
        // Runs for every load type, including an unknown one; an empty path or a failed
        // canLoadImage check leaves ivLoading as it was.
        if (binding.ivLoading.canLoadImage() && iconPath.isNotEmpty()) {
            Glide.with(this).asDrawable().load(iconPath).into(binding.ivLoading)
        }
    }
}
