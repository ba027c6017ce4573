/*
 * A member-picker panel for private chat: it lists recipients that the view model pushes in, and
 * reports which one the user taps. Property 130075 rebuilds the `items` list from a `user_list`.
 * It can hold a search row (type 3), members whose details load lazily by `user_index` (type 1),
 * an all-members entry (type 2) and a status-2 entry (type 4). Selection flags come from
 * `checkedInfo`, which `setCurrentChecked` sets and which each rebuild and each lazy bind reread.
 * Once a view model is attached, search-box events go to it as actions 7, 8 and 6. Taps on member
 * rows send action 1 and reach the `ItemSelectListener`.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.ResetableEditText
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolderAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.view.privatechat.RealSearchView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.waitingroom.WaitingRoomScrollController

/**
 * Inflates its own layout in `init`, so it can only be built with an `AttributeSet`, for example
 * from XML; its view model type is 92.
 */
@WemeetModule(name = "app")
class PrivateChatSelectMemberView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {

    @WemeetModule(name = "app")
    companion object

    /**
     * Set through `setItemSelectedCallback`; until one is set, taps and the back button update
     * nothing outside this view.
     */
    @WemeetModule(name = "app")
    interface ItemSelectListener {
        fun onMemberSelected(selectItem: PrivateSelectItem)
        fun onBackClick()
    }

    /**
     * Sent as the boolean argument of action 1 on every member-row tap, before the listener is
     * told.
     */
    var bulletSelect: Boolean = false
    private var itemSelectCallback: ItemSelectListener? = null
    /**
     * When true, the entry whose nickname equals the `meeting_chat_private_name` string is dropped
     * now and on every later rebuild.
     */
    private var ifDeleteAllUserItem: Boolean = false
    /**
     * A copy of the chosen user's map; empty means nothing is chosen, and both `getCurCheckedName`
     * and `getCurCheckedAppUID` then return "".
     */
    private var checkedInfo: Variant.Map = Variant.newMap()
    private lateinit var snappyScrollLogic: WaitingRoomScrollController
    /**
     * Keeps the last non-zero `dy`, so when scrolling stops the controller still gets the
     * direction of the final movement rather than a trailing zero.
     */
    private var scrollDy: Int = 0
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (dy != 0) {
                scrollDy = dy
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // `snappyScrollLogic` is `lateinit`, so this relies on `init` having built it
                // before the list can scroll.
                snappyScrollLogic.onScrollIdle(scrollDy)
            }
        }
    }
    /**
     * Created on the first `findCachedView` call and keyed by view id.
     */
    private var viewCache: HashMap<Int, View?>? = null
    var hideMenuListener: (() -> Unit)? = null
    var onSendToUserNameChanged: ((String) -> Unit)? = null

    /**
     * Only `itemType` is a constructor property, so the generated `equals`, `hashCode` and `copy`
     * use `itemType` alone; the rest is mutable state filled in later.
     */
    @WemeetModule(name = "app")
    data class PrivateSelectItem(
        val itemType: Int = 1
    ) {
        private var title: String = ""
        var nickname: String = ""
        var isHost: Boolean = false
        var isCoHost: Boolean = false
        var isSelected: Boolean = false
        var memberMap: Variant.Map? = null
        var appId: String = ""
        var appUid: String = ""
        var itemMap: Variant.Map? = null  //点击全员聊天时构造对应临时数据生成转发消息时 返回的map
    }

    private val items = mutableListOf<PrivateSelectItem>()
    /**
     * Row type comes from each item's `itemType`: 3 gets the search row and every other value gets
     * a member row.
     */
    private val adapter: BaseListAdapter<PrivateSelectItem> = object : BaseViewHolderAdapter<PrivateSelectItem>() {
        private var searchViewHolder: SearchInputViewHolder? = null
        override fun getItemType(position: Int): Int {
            return getItem(position).itemType
        }

        override fun onCreateItemHolder(inflater: BaseViewHolderAdapter.ViewInflater, viewType: Int): BaseViewHolder<PrivateSelectItem> {
            return when (viewType) {
                3 -> {
                    // One search holder is created and handed back for every later type-3 request,
                    // so the single search input keeps its state.
                    if (searchViewHolder == null) {
                        val view: View = inflater.inflate(R.layout.view_in_search_input_private_chat)
                        searchViewHolder = SearchInputViewHolder(view)
                        return searchViewHolder!!
                    }
                    return searchViewHolder!!
                }
                else -> {
                    val view = inflater.inflate(R.layout.item_private_chat_member_select_item)
                    MemberViewHolder(view)
                }
            }
        }
    }

    @WemeetModule(name = "app")
    private inner class MemberViewHolder(itemView: View) : BaseViewHolder<PrivateSelectItem>(itemView) {
        init {
            itemView.setOnClickListener {
                val viewModel = getViewModel()
                // Runs before the nickname check, so the view model hears about every tap, even
                // one the listener is not told about.
                viewModel.handle(1, Variant.ofBoolean(bulletSelect))
                val nameView = itemView.findViewById<TextView>(R.id.tvMeetingMemberName)
                val text = nameView.text
                // The tag is the adapter position stored in `onBind`, which links the tapped row
                // back to `items`.
                val position = itemView.tag as Int
                val selectItem = items[position]
                // The listener fires only when the name shown in the row equals the item's stored
                // nickname; for a type-1 item, that nickname is filled in only by the lazy bind.
                if (selectItem.nickname == text) {
                    itemSelectCallback?.onMemberSelected(selectItem)
                }
            }
        }

        override fun onBind(position: Int, item: PrivateSelectItem) {
            itemView.tag = position
            when (items[position].itemType) {
                1 -> {
                    val privateSelectItem: PrivateSelectItem = items[position]
                    // Type-1 items arrive with just `memberMap`; without a `user_index`, the row
                    // is left as it was last bound.
                    val userIndex = privateSelectItem.memberMap?.get("user_index")?.asInt()
                    if (userIndex != null) {
                        val memberView = this.itemView as PrivateChatSelectMemberUserItemView
                        // Runs when the member view supplies user info for the index. It copies
                        // the fields onto the shared item, recomputes `isSelected` against
                        // `checkedInfo` and only then binds the row.
                        val bindUserInfoCallback: (Variant.Map) -> Unit = fun(userInfo: Variant.Map) {
                            val curCheckedName = getCurCheckedName()
                            val curCheckedAppUID = getCurCheckedAppUID()
                            privateSelectItem.apply {
                                nickname = userInfo.getString("nickname")
                                appId = userInfo.getString("app_id")
                                appUid = userInfo.getString("app_uid")
                                isHost = userInfo.getBoolean("host")
                                isCoHost = userInfo.getBoolean("co_host")
                                isSelected =
                                    (curCheckedName == nickname && curCheckedAppUID == appUid)
                                // Kept as a copy so that later changes to `userInfo` do not reach
                                // the item.
                                itemMap = userInfo.copy()
                            }
                            memberView.bindItem(privateSelectItem)
                        }
                        memberView.bindUserInfoCallback(
                            userIndex,
                            bindUserInfoCallback
                        )
                    }
                }
                2 -> (this.itemView as PrivateChatSelectMemberUserItemView).bindItem(items[position])
                4 -> {
                    (this.itemView as PrivateChatSelectMemberUserItemView).bindItem(items[position])
                }
            }
        }
    }

    @WemeetModule(name = "app")
    private inner class SearchInputViewHolder(itemView: View) : BaseViewHolder<PrivateSelectItem>(itemView) {

        /**
         * Hides the cancel label and sends taps on the row or its fake input to the real search
         * view, which opens the actual search.
         */
        override fun onBind(position: Int, item: PrivateSelectItem) {
            val listener = View.OnClickListener {
                (findCachedView(R.id.rsvSearchLayout) as RealSearchView).activateSearch()
            }
            itemView.findViewById<TextView>(R.id.tvSearchInputCancelPrivateChat).apply {
                visibility = View.GONE
            }
            itemView.setOnClickListener(listener)
            itemView.findViewById<ResetableEditText>(R.id.etFakeSearchInputUserSearchKeywordPrivateChat)
                .setOnClickListener(listener)
        }
    }

    /**
     * The layout manager must be set before `snappyScrollLogic` is built, because the controller
     * takes that same manager and casts it to `LinearLayoutManager`.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.dialog_private_chat_user_select, this, true)
        (findCachedView(R.id.rvListMemberSelect) as InMeetingPrivateChatUserListView).setAdapter(adapter)
        (findCachedView(R.id.rvListMemberSelect) as InMeetingPrivateChatUserListView).setLayoutManager(
            LinearLayoutManager(
                context
            )
        )
        (findCachedView(R.id.rvListMemberSelect) as InMeetingPrivateChatUserListView).a(scrollListener)
        (findCachedView(R.id.title_block) as RelativeLayout).setOnClickListener {
            (findCachedView(R.id.rvListMemberSelect) as InMeetingPrivateChatUserListView).d(0)
        }
        (findCachedView(R.id.back) as LinearLayout).setOnClickListener {
            itemSelectCallback?.onBackClick()
        }
        snappyScrollLogic = WaitingRoomScrollController(
            context,
            (findCachedView(R.id.rvListMemberSelect) as InMeetingPrivateChatUserListView).getLayoutManager() as LinearLayoutManager
        )
    }

    fun clearSearch() {
        (findCachedView(R.id.rsvSearchLayout) as RealSearchView).clearSearchText()
    }

    /**
     * Search callbacks are wired only here, because they need the view model: activation sends 7,
     * cancel sends 8, and each text change sends 6 with a `search_text` map.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        (findCachedView(R.id.rsvSearchLayout) as RealSearchView).setActivateSearchListener {
            vm.handle(
                7
            )
        }
        (findCachedView(R.id.rsvSearchLayout) as RealSearchView).setCancelSearchListener {
            vm.handle(
                8
            )
        }
        (findCachedView(R.id.rsvSearchLayout) as RealSearchView).setTextChangeListener {
            val searchMap = Variant.newMap()
            searchMap.set("search_text", it)
            vm.handle(6, searchMap)
        }
    }

    //标题
    fun setLeftTitle(title: String) {
        (findCachedView(R.id.tvSendTo) as TextView).text = title
    }

    fun setItemSelectedCallback(selectCallback: ItemSelectListener) {
        this.itemSelectCallback = selectCallback
    }

    /**
     * Asks the view model for the list again; the result comes back through property 130075.
     */
    fun refreshMemberList() {
        getViewModel().handle(5)
    }

    /**
     * Items are matched by both nickname and app uid. For example, a checked map with `status` 2
     * and `all_member_desc` "X" yields name "X" and uid "", so only an item named "X" with an
     * empty `appUid` stays selected. The adapter is refreshed only when the list is not empty.
     */
    fun setCurrentChecked(mapSelectUserInfo: Variant.Map) {
        //比较arraylist中是否有对应的对象
        checkedInfo = mapSelectUserInfo.copy()
        val curCheckedName = getCurCheckedName()
        val curCheckedAppUID = getCurCheckedAppUID()
        if (items.size > 0) {
            for (item in items) {
                item.isSelected = curCheckedName == item.nickname && curCheckedAppUID == item.appUid
            }
            adapter.d()
        }
    }

    /**
     * Passing false removes nothing and restores nothing; a removed entry comes back only if a
     * later rebuild adds it while the flag is false.
     */
    fun setIfDeleteAllUserItem(ifDelete: Boolean) {
        ifDeleteAllUserItem = ifDelete
        if (ifDeleteAllUserItem) {
            for (item in items) {
                if (item.nickname == context.getString(R.string.meeting_chat_private_name)) {
                    // The loop stops right after removing, because changing the list while
                    // iterating over it further would throw.
                    items.remove(item)
                    break
                }
            }
            adapter.setData(items)
        }
    }

    /**
     * Forwards the label text from view model property 130077 to `onSendToUserNameChanged`, if one
     * is set.
     */
    @VMProperty(name = 130077)
    fun onChatMemberLableNameChanged(label: Variant) {
        WeMeetLog.i("Log", "label=${label.asString()}")
        onSendToUserNameChanged?.invoke(label.asString())
    }

    @VMProperty(name = 130075)
    fun onBindPrivateChatMemberIndexList(map: Variant.Map) {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "PrivateChatMembersVm_kUserIndexList $map")
        }
        // When `hide_menu` is true, the search is closed and `hideMenuListener` is called before
        // the list is rebuilt.
        if (map.get("hide_menu").asBoolean()) {
            (findCachedView(R.id.rsvSearchLayout) as RealSearchView).closeSearch()
            hideMenuListener?.invoke()
        }
        val list = map.get("user_list").asList()
        (findCachedView(R.id.rsvSearchLayout) as RealSearchView).updateSearchState(list.size)
        val notFoundDesc = map.get("not_found_desc").asString()
        ((findCachedView(R.id.rsvSearchLayout) as RealSearchView).findCachedView(R.id.notFoundText) as TextView)
            .text = notFoundDesc
        // Items are rebuilt from scratch on every push, so earlier selection flags and lazily
        // filled fields are lost.
        items.clear()
        // With search disabled, no type-3 row is added and the first list entry is a real item.
        if (map.get("disable_search").asBoolean()) {
            (findCachedView(R.id.rsvSearchLayout) as RealSearchView).closeSearch()
        } else {
            items.add(PrivateSelectItem(3))
        }
        // Each entry is routed by its `status`: 0 becomes a lazily bound member, 1 the all-members
        // row and 2 a type-4 row; any other value is skipped.
        for (item in list) {
            val status = item.asMap()["status"].asInt()
            when (status) {
                0 -> {
                    val member = PrivateSelectItem()
                    member.memberMap = item.asMap().copy()
                    items.add(member)
                }
                1 -> {
                    val tmpAll = PrivateSelectItem(2)
                    val curCheckedName = getCurCheckedName()
                    val curCheckedAppUID = getCurCheckedAppUID()
                    tmpAll.nickname = item.asMap().get("all_member_desc").asString()
                    // With nothing checked, both values are "", so the all-members row is selected
                    // by default. A checked member with a non-empty app uid deselects it.
                    tmpAll.isSelected = (curCheckedName.isEmpty() || curCheckedName == tmpAll.nickname)
                            && curCheckedAppUID.isEmpty()
                    items.add(tmpAll)
                }
                2 -> {
                    val tmp = PrivateSelectItem(4)
                    tmp.nickname = item.asMap().get("all_member_desc").asString()
                    // The copy has `status` forced to 2, so that when it is later handed back as
                    // the checked map, `getCurCheckedName` reads its `all_member_desc`.
                    with(item.asMap().copy()) {
                        set("status", 2)
                        tmp.itemMap = this
                    }
                    val curCheckedName = getCurCheckedName()
                    val curCheckedAppUID = getCurCheckedAppUID()
                    // Unlike the all-members row, this one is never selected by default: an empty
                    // checked name matches only an empty description.
                    tmp.isSelected = (curCheckedName == tmp.nickname) && curCheckedAppUID.isEmpty()
                    items.add(tmp)
                }
            }
        }
        // Applied after the rebuild, so the setting from `setIfDeleteAllUserItem` survives every
        // refresh.
        if (ifDeleteAllUserItem) {
            items.firstOrNull { it.nickname == context.getString(R.string.meeting_chat_private_name) }
                ?.let { items.remove(it) }
        }
        adapter.setData(items)
    }

    /**
     * A checked map with `status` 2 is named by `all_member_desc` and every other status by
     * `nickname`, matching how type-4 and member items store their names.
     */
    private fun getCurCheckedName(): String {
        return if (checkedInfo.isEmpty()) "" else {
            val status = checkedInfo.get("status").asInt()
            when (status) {
                2 -> checkedInfo.get("all_member_desc").asString()
                else -> checkedInfo.getString("nickname")
            }
        }
    }

    /**
     * A status-2 selection has no app uid, which is why type-4 and all-members rows compare
     * against "".
     */
    private fun getCurCheckedAppUID(): String {
        return if (checkedInfo.isEmpty()) "" else {
            val status = checkedInfo.get("status").asInt()
            when (status) {
                2 -> ""
                else -> checkedInfo.getString("app_uid")
            }
        }
    }

    /**
     * Passing null hides the close button and clears its handler; any non-null listener shows it.
     */
    fun setCloseClickListener(l: OnClickListener?) {
        (findCachedView(R.id.close) as ImageView).visibility = if (l != null) View.VISIBLE else View.GONE
        (findCachedView(R.id.close) as ImageView).setOnClickListener(l)
    }

    public fun setBackVisible(visible: Boolean) {
        (findCachedView(R.id.back) as LinearLayout).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * A missing id is searched again on every call, because a stored null entry fails the null
     * check just like an absent key.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override val viewModelType get(): Int {
        return 92
    }
}
