/*
 * Shows the webinar panelist list in a RecyclerView driven by a view model, and keeps a floating
 * shortcut to the local user's own row on screen while that row is scrolled out of view. The view
 * model pushes data in through the @VMProperty methods: the item list, the self row's index, the
 * self user info and the animation flag. These fill the adapter and the fields that reportExposure
 * reads. reportExposure runs after each list update, during scrolling, when scrolling stops and
 * when the orientation changes; from the visible range it shows the floating view at the top or
 * the bottom, or resets it. Row holders choose a layout by item type and send clicks to the row's
 * own view model and to this list's view model before opening a menu, while organisation lookups
 * from the view model open a department picker whose results go back to the view model.
 */
package com.tencent.wemeet.module.member.view.webinar

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.InMeetingUserListFloatingViewManager
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.asMap
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.coroutines.launchWhenAttached
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wwlink.IWeWorkLinkSDK
import com.tencent.wemeet.sdk.wwlink.WeWorkLinkSDKProxy
import com.tencent.wemeet.sdk.wwlink.WeakTargetCallback
import kotlin.math.abs

/**
 * The adapter is built in init, and the fields below are state shared between the view model
 * callbacks, the scroll callbacks and reportExposure.
 */
@WemeetModule(name = "member")
class WebinarPanelistsRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebinarBaseRecyclerView(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    override val viewModelType: Int = 455929330
    /**
     * Adapter position of the local user's row, or -1 until the view model sends it; while it is
     * negative, reportExposure and onScrolled do nothing. It is also the target when the floating
     * view is tapped.
     */
    private var selfOrderIndex = -1
    /**
     * Set once in init and refilled with a copy of each list the view model sends.
     */
    private var adapter: BaseListAdapter<Variant>? = null
    private val floatingViewManager = InMeetingUserListFloatingViewManager()
    /**
     * Looked up lazily as this view's grandparent on the first exposure check that passes the size
     * guards, then reused as the container the floating view is shown in.
     */
    private var scrollParent: ViewGroup? = null
    /**
     * Member index of the first list item, passed to the panelist and virtual group menus; an
     * empty list leaves the previous value in place.
     */
    private var firstMemberIndex = -1
    private var animationSupported: Boolean = false
    /**
     * Throttles checks during drags: starting at 1, four drag callbacks only count up, and the
     * fifth (count 5) resets to 1 and runs reportExposure.
     */
    private var scrollCount = 1
    /**
     * Starts at 0, which is Configuration.ORIENTATION_UNDEFINED, so the first defined orientation
     * always counts as a change.
     */
    private var lastOrientation = 0
    /**
     * Lists shorter than this never show the floating view; reportExposure resets it instead.
     */
    private val minItemCount = 7

    init {
        // Starts empty; view types 0 to 4 map to the self, panelist, header, footer and virtual
        // group layouts, and any other type falls back to the panelist layout.
        adapter = object : BaseListAdapter<Variant>(Variant.newList()) {
            override fun onCreateViewHolder(inflater: Inflater, viewType: Int): BindableViewHolder<*> {
                return when (viewType) {
                    2 ->
                        HeadViewHolder(inflater.inflate(R.layout.webinar_pane_attented_header_item))
                    1 ->
                        PanelistViewHolder(inflater.inflate(R.layout.webinar_panelist_item))
                    3 ->
                        FooterViewHolder(inflater.inflate(R.layout.webinar_pane_attended_footer_item))
                    0 ->
                        SelfAttendeeViewHolder(inflater.inflate(R.layout.webinar_self_attendee_item))
                    // rows carrying virtual users use the group layout
                    4 -> VirtualGroupViewHolder(inflater.inflate(R.layout.webinar_panelist_virtual_group_item))
                    else ->
                        PanelistViewHolder(inflater.inflate(R.layout.webinar_panelist_item))
                }
            }

            // A positive "has_virtual_user_count" overrides the item's own type, and a missing key
            // counts as 0; for example, an item of type 1 with count 3 gets type 4, and with count
            // 0 it keeps type 1.
            override fun getItemViewType(position: Int): Int {
                val item = items[position].asMap()
                val virtualUserCount =
                    if (item.has("has_virtual_user_count")) item.getInt(
                        "has_virtual_user_count"
                    ) else 0
                return if (virtualUserCount > 0) {
                    4
                } else {
                    item.getInteger("WebinarMembersListMemberItemListFields_kIntegerMemberItemInfoType").toInt()
                }
            }
        }
        setAdapter(adapter)
        setRecycledViewPoolMaxSize(0, 20)
        // Tapping the floating view reports action 3 with the view's current position, then
        // scrolls to the self row, animated only if the view model allowed it.
        floatingViewManager.setClickListener {
            getViewModel().handle(
                667270,
                Variant.ofMap(
                    "action" to 3,
                    "location" to floatingViewManager.position.value.toString()
                )
            )
            floatingViewManager.scrollToItem(this, selfOrderIndex, 0, animationSupported)
        }
    }

    /**
     * Chooses the floating view state from the visible range. Example with 20 items and rows 5 to
     * 12 visible: a self index of 2 gives showAtTop, 15 gives showAtBottom, and 8 gives reset.
     * Action 1 is reported only when a show call returns true.
     */
    private fun reportExposure() {
        if (selfOrderIndex >= 0) {
            val total = adapter?.itemCount ?: 0
            // The cast throws if the layout manager is not a LinearLayoutManager.
            val layoutManager = layoutManager as LinearLayoutManager
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

            // Stops early for an empty list, no visible row (-1), a last visible position past the
            // adapter's end, or fewer than minItemCount items.
            if (total == 0 || firstVisibleItem < 0 || lastVisibleItem >= total || total < minItemCount) {
                floatingViewManager.reset()
                return
            }
            if (scrollParent == null) {
                scrollParent = parent?.parent as? ViewGroup
            }
            // An index past the list also resets, as does a list resting at the top with the self
            // row first, since that row is then in view.
            if (selfOrderIndex < 0 || selfOrderIndex >= total || (scrollState == RecyclerView.SCROLL_STATE_IDLE && firstVisibleItem == 0 && selfOrderIndex == 0)) {
                floatingViewManager.reset()
            } else if (firstVisibleItem >= selfOrderIndex) {
                scrollParent?.let {
                    if (floatingViewManager.showAtTop(it)) {
                        getViewModel().handle(
                            667270,
                            Variant.ofMap(
                                "action" to 1,
                                "location" to floatingViewManager.position.value.toString()
                            )
                        )
                    }
                }
            } else {
                // The self row is inside the visible range only when the last visible position is
                // past it; when they are equal, the row is the last, possibly cut-off, row and the
                // view shows at the bottom.
                if (lastVisibleItem > selfOrderIndex) {
                    floatingViewManager.reset()
                } else {
                    scrollParent?.let {
                        if (floatingViewManager.showAtBottom(it)) {
                            getViewModel().handle(
                                667270,
                                Variant.ofMap(
                                    "action" to 1,
                                    "location" to floatingViewManager.position.value.toString()
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Exposure is checked again only when the orientation really differs from the stored one, and
     * the new value is stored after that check.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "onConfigurationChanged new orientation=${newConfig.orientation} old orientation =$lastOrientation",
            null, "WebinarPanelistsRecyclerView.kt", "onConfigurationChanged", 106
        )
        if (newConfig.orientation != lastOrientation) {
            reportExposure()
            lastOrientation = newConfig.orientation
        }
    }

    /**
     * Replaces all rows, refreshes firstMemberIndex when the list has items, then posts the
     * exposure check. Posting makes it read the visible range on a later pass of the message queue
     * rather than at the moment the items are swapped.
     */
    @VMProperty(name = 1088777)
    @SuppressLint("NotifyDataSetChanged")
    fun onWebinarMembersListArrayMemberItemList(list: Variant.List) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "list:$list", null,
            "WebinarPanelistsRecyclerView.kt", "onWebinarMembersListArrayMemberItemList", 194
        )
        adapter?.replaceAll(list.copy())
        if (list.isNotEmpty()) {
            firstMemberIndex =
                list[0].asMap().getInt("WebinarMembersListMemberItemListFields_kIntegerMemberItemInfoIndex")
        }

        post { reportExposure() }
    }

    /**
     * Only stores the index; it takes effect at the next list update, scroll, idle state,
     * orientation change or refreshExposure call.
     */
    @VMProperty(name = 168409)
    fun onWebinarMembersListSelfOrderIndexUpdate(index: Int) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "update self index: $index", null,
            "WebinarPanelistsRecyclerView.kt", "onWebinarMembersListSelfOrderIndexUpdate", 212
        )
        selfOrderIndex = index
    }

    /**
     * The copy is kept on the floating view manager.
     */
    @VMProperty(name = 232057)
    fun onWebinarMembersListSelfUserInfo(selfUserInfo: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "update self user info", null,
            "WebinarPanelistsRecyclerView.kt", "onWebinarMembersListSelfUserInfo", 218
        )
        floatingViewManager.userInfoMap = selfUserInfo.copy()
    }

    /**
     * Lets the owner hide the floating view without waiting for an exposure check.
     */
    fun hideFloatingView() {
        floatingViewManager.reset()
    }

    /**
     * Lets the owner run the exposure check on demand, for example after the list becomes visible
     * again.
     */
    fun refreshExposure() {
        reportExposure()
    }

    /**
     * When scrolling stops, exposure is checked first and highlightIfPending runs after it.
     */
    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            reportExposure()
            floatingViewManager.highlightIfPending(this)
        }
    }

    /**
     * Reacts only to vertical movement with a known self index; drags are throttled by
     * scrollCount, while other scroll states, such as settling, check on every callback.
     */
    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        if (selfOrderIndex > -1 && abs(dy) > 0) {
            if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                if (scrollCount % 5 == 0) {
                    scrollCount = 1
                    reportExposure()
                } else {
                    scrollCount += 1
                }
            } else {
                reportExposure()
            }
        }
    }

    /**
     * Stores the flag that the floating view's click handler passes to scrollToItem.
     */
    @VMProperty(name = 629596)
    fun onWebinarMembersListArrayMemberItemList(supportAnimation: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "webinar support anchor animation : $supportAnimation", null,
            "WebinarPanelistsRecyclerView.kt", "onWebinarMembersListArrayMemberItemList", 206
        )
        animationSupported = supportAnimation
    }

    /**
     * Binds panelist rows; onItemChanged is routed to onItemClick, so it runs the same flow as a
     * click.
     */
    inner class PanelistViewHolder(view: View) :
        ClickableItemViewHolder(view) {

        override fun onBind(position: Int, data: Any) {
            bindItem(position, data as Variant)
        }

        override fun onItemChanged(position: Int, data: Any) {
            onItemClick(position, data as Variant)
        }

        override fun bindItem(position: Int, item: Variant) {
            val map = item.asMap()
            (itemView as WebinarClickableItem).let {
                it.setUserIndex(map.get("WebinarMembersListMemberItemListFields_kIntegerMemberItemInfoIndex"))
            }
        }

        /**
         * The row's view model gets 611749563 whenever it is attached, even for rows that can't be
         * clicked. Clickable rows then report user_index to this list's view model, send 740209 to
         * the row's view model if attached, and open the menu with the user index and
         * firstMemberIndex.
         */
        override fun onItemClick(position: Int, item: Variant) {
            val itemView = itemView as WebinarClickableItem
            itemView.getViewModel()
                .takeIf { it.attached }?.handle(611749563)
            if (itemView.userItemClickable) {
                val map = item.asMap()
                val clicked = if (itemView is WebinarPanelistItemView) itemView.userItemClickable else true
                val userIndex: Variant =
                    map.get("WebinarMembersListMemberItemListFields_kIntegerMemberItemInfoIndex")

                this@WebinarPanelistsRecyclerView.getViewModel()
                    .handle(
                        601463,
                        Variant.ofMap("user_index" to userIndex)
                    )

                itemView.getViewModel()
                    .takeIf { it.attached }?.handle(740209)

                itemView.showMenu(
                    controller,
                    userIndex,
                    firstMemberIndex
                )
            }
        }
    }

    /**
     * Header rows show the item's text field in tvHeadTitle.
     */
    inner class HeadViewHolder(view: View) : BindableViewHolder<Any?>(view) {
        override fun onBind(position: Int, data: Any?) {
            bindHeader(position, data as Variant)
        }

        protected fun bindHeader(position: Int, item: Variant) {
            val map = item.asMap()
            val tvFooterTitle = itemView.findViewById<TextView>(R.id.tvHeadTitle)
            val footerText =
                map.get("WebinarMembersListMemberItemListFields_kStringMemberItemInfoText")
            tvFooterTitle.text = footerText.asString()
        }
    }

    /**
     * Footer rows show the item's text field in tvFooterTitle.
     */
    inner class FooterViewHolder(view: View) : BindableViewHolder<Any?>(view) {
        override fun onBind(position: Int, data: Any?) {
            bindFooter(position, data as Variant)
        }

        protected fun bindFooter(position: Int, item: Variant) {
            val map = item.asMap()
            val tvFooterTitle = itemView.findViewById<TextView>(R.id.tvFooterTitle)
            val footerText =
                map.get("WebinarMembersListMemberItemListFields_kStringMemberItemInfoText")
            tvFooterTitle.text = footerText.asString()
        }
    }

    /**
     * Binds the local user's row; unlike panelist rows, a click sends nothing to this list's view
     * model and opens the menu without firstMemberIndex.
     */
    inner class SelfAttendeeViewHolder(view: View) :
        ClickableItemViewHolder(view) {

        override fun onBind(position: Int, data: Any) {
            bindItem(position, data as Variant)
        }

        override fun onItemChanged(position: Int, data: Any) {
            onItemClick(position, data as Variant)
        }

        override fun bindItem(position: Int, item: Variant) {
            val map = item.asMap()
            (itemView as WebinarClickableItem).let {
                it.setUserIndex(map["WebinarMembersListMemberItemListFields_kIntegerMemberItemInfoIndex"])
            }
        }

        override fun onItemClick(position: Int, item: Variant) {
            val itemView = itemView as WebinarClickableItem
            itemView.getViewModel()
                .takeIf { it.attached }?.handle(611749563)
            if (itemView.userItemClickable) {
                val map = item.asMap()
                val userIndex: Variant =
                    map.get("WebinarMembersListMemberItemListFields_kIntegerMemberItemInfoIndex")
                itemView.showMenu(controller, userIndex)
            }
        }
    }

    /**
     * Binds rows that carry virtual users; the click flow matches PanelistViewHolder.
     */
    inner class VirtualGroupViewHolder(view: View) :
        ClickableItemViewHolder(view) {
        override fun onBind(position: Int, data: Any) {
            bindItem(position, data as Variant)
        }

        override fun onItemChanged(position: Int, data: Any) {
            onItemClick(position, data as Variant)
        }

        override fun bindItem(position: Int, item: Variant) {
            val map = item.asMap()
            val item = itemView as WebinarClickableItem
            item.let {
                it.setUserIndex(map["WebinarMembersListMemberItemListFields_kIntegerMemberItemInfoIndex"])
            }
        }

        override fun onItemClick(position: Int, item: Variant) {
            val itemView = itemView as WebinarClickableItem
            itemView.getViewModel()
                .takeIf { it.attached }?.handle(611749563)
            if (itemView.userItemClickable) {
                val map = item.asMap()
                val clicked = if (itemView is WebinarPanelistVirtualGroupItemView) itemView.userItemClickable else true
                val userIndex: Variant =
                    map.get("WebinarMembersListMemberItemListFields_kIntegerMemberItemInfoIndex")

                this@WebinarPanelistsRecyclerView.getViewModel()
                    .handle(
                        601463,
                        Variant.ofMap("user_index" to userIndex)
                    )

                itemView.getViewModel()
                    .takeIf { it.attached }?.handle(740209)

                itemView.showMenu(
                    controller,
                    userIndex,
                    firstMemberIndex
                )
            }
        }
    }

    /**
     * Forwards the view model's profile organisation result unchanged to
     * controller.onUserIndexChanged.
     */
    @VMProperty(name = 993589)
    fun onQueryProfileWWLinkOrgInfo(map: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, map.toString(), null,
            "WebinarPanelistsRecyclerView.kt", "onQueryProfileWWLinkOrgInfo", 258
        )
        controller.onUserIndexChanged(map)
    }

    /**
     * Opens the department picker with the self openid, the meeting id and the openid list turned
     * into strings. Entry text uses 12sp, the wm_k20 colour and middle ellipsis, and the callback
     * receives this view as its target.
     */
    @VMProperty(name = 315526)
    fun onQueryWWLinkOrgInfo(map: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, map.toString(), null,
            "WebinarPanelistsRecyclerView.kt", "onQueryWWLinkOrgInfo", 224
        )
        val list = map.get("WebinarMembersListQueryWWLinkOrgInfoFields_kPtrOpenidList").asList().asIterable().map { it.asString() }
        WeWorkLinkSDKProxy.openDepartmentPicker(
            getActivity(),
            map.getString("WebinarMembersListQueryWWLinkOrgInfoFields_kStringSelfOpenid"),
            map.getInteger("WebinarMembersListQueryWWLinkOrgInfoFields_kIntegerMeetingId"),
            list,
            IWeWorkLinkSDK.TextData(
                textSizeSp = 12,
                textColor = ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_k20),
                ellipsize = TextUtils.TruncateAt.MIDDLE
            ),
            IWeWorkLinkSDK.DepartmentScene.SceneMemberList,
            object : WeakTargetCallback<WebinarPanelistsRecyclerView>(this) {
                // Each non-null view is registered through ViewRefs.addViewRef and its reference
                // stored under the same key; null data gives an empty map. The code and errorMsg
                // are not passed on, and the handle call waits in launchWhenAttached until the
                // target is attached.
                override fun onResult(
                    code: Int,
                    errorMsg: String,
                    data: Map<String, View>?,
                    target: WebinarPanelistsRecyclerView
                ) {
                    val map = Variant.ofMap()
                    data?.forEach { (k, v) ->
                        (v as View?)?.let { view -> map.set(k as String, WeWorkLinkSDKProxy.ViewRefs.addViewRef(view)) }
                    }
                    target.getViewModelScope().launchWhenAttached {
                        target.getViewModel().handle(
                            140242,
                            map
                        )
                    }
                }
            }
        )
    }
}
