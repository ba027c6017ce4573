/*
 * Runs a contact-search panel for inviting users to a scheduled meeting. Typing in the search box
 * sends queries to the attached view model, and the @VMProperty methods it calls back decide
 * whether the recent contacts, the search results or an empty-state text is shown. The integer
 * listState is the one switch that updateListVisibility maps onto view visibility, and the search,
 * result, recent-list and click handlers each set it before calling that method. A host callback,
 * held weakly through setFragmentRef, supplies the user type, the chosen invitees and back
 * navigation. Listeners and the initial empty query are installed only once a view model attaches,
 * which also registers the view with EventBus until it detaches.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.model.ToInviteUserListEvent

import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.schedule.RProp
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ScheduleInviteUserListView
import com.tencent.wemeet.sdk.util.R as UtilR

import java.lang.ref.WeakReference

import app.binding2.InviteSearchUserListBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "app")
class InviteSearchUserListView : ConstraintLayout, MVVMView<StatefulViewModel>, View.OnClickListener {

    /**
     * Held weakly so this view does not keep the host callback alive; every use goes through get()
     * and does nothing once the reference is cleared.
     */
    private var fragmentRef: WeakReference<InviteUserCallback>? = null

    /**
     * Both texts are set by the view model property methods but copied into views only in
     * bindListeners, so values arriving after that call are not shown until it runs again.
     */
    private var placeholderText = ""
    private var hintText = ""
    /**
     * Display mode read by updateListVisibility: 1 means no recent contacts, 2 recent contacts, 3
     * an empty query, 4 no search results and 5 search results. It starts at 1, so setupViews
     * first shows the placeholder.
     */
    private var listState = 1
    /**
     * Kept so that tapping the search list or the empty text can return to state 2 or 1 without
     * waiting for a new recent-list update.
     */
    private var hasRecentUsers = false
    /**
     * Ensures only the first recent-list update chooses between states 1 and 2; later updates keep
     * whatever state a search has set.
     */
    private var recentListLoaded = false

    /**
     * Each constructor inflates the layout with this view as parent, so the children are attached
     * before onFinishInflate runs.
     */
    val binding: InviteSearchUserListBinding


    constructor(context: Context) : super(context) {
        binding = InviteSearchUserListBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = InviteSearchUserListBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = InviteSearchUserListBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * The header title depends on the callback's user type, so it is refreshed as soon as the
     * callback is known; before then updateHeaderTitle returns early.
     */
    fun setFragmentRef(fragment: InviteUserCallback) {
        fragmentRef = WeakReference(fragment)
        updateHeaderTitle()
    }

    private fun resetSearchInput() {
        // Clearing the text fires the TextWatcher, which calls searchUsers with an empty key and
        // moves the list to state 3.
        binding.etSearch.setText(null)
    }

    private fun hideKeyboard() {
        val inputMethodManager =
            binding.etSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The search field's window token identifies the window whose keyboard is dismissed; flag
        // 0 adds no extra conditions.
        inputMethodManager.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
    }

    /**
     * Called from onViewModelAttached because every handler here calls viewModel.handle, which
     * needs an attached model.
     */
    private fun bindListeners() {
        binding.etSearch.hint = hintText
        binding.tvEmptyLatestContact.text = placeholderText
        binding.rvMemberListSearch.setOnItemClickListener(object :
            BaseBindableAdapter.OnItemClickListener {
            override fun onItemClick(i: Int, item: Any?) {
                // The row's select_status picks the action: 0 sends action 4 and 1 sends action 5,
                // each with the row index, and any other status is ignored. Both handled cases
                // clear the search box, which returns to state 3.
                val selectStatus = (item as Variant.Map).getInt("select_status")
                when (selectStatus) {
                    0 -> {
                        viewModel.handle(4, Variant.ofInt(i))
                        resetSearchInput()
                    }

                    1 -> {
                        viewModel.handle(5, Variant.ofInt(i))
                        resetSearchInput()
                    }

                    else -> {}
                }
            }
        })
        binding.rvLatestContact.setOnItemClickListener(object :
            BaseBindableAdapter.OnItemClickListener {
            override fun onItemClick(i: Int, item: Any?) {
                // Recent-contact rows use the same status split, mapped to actions 12 and 13, and
                // leave the search field untouched.
                when ((item as Variant.Map).getInt("select_status")) {
                    0 -> viewModel.handle(12, Variant.ofInt(i))
                    1 -> viewModel.handle(13, Variant.ofInt(i))
                    else -> {}
                }
            }
        })
        binding.rvInvitingMembers.setUserItemListener(object :
            ScheduleInviteUserListView.UserItemListener {
            override fun onItemClick(i: Int) {
                // Tapping a pending invitee sends action 6 with its position.
                viewModel.handle(6, Variant.ofInt(i))
            }
        })

        // 初始化
        viewModel.handle(
            1, Variant.ofMap(
                "query_key" to "",
                "query_type" to 0,
                "query_mode" to 0,
                "scene" to 0
            )
        )
    }

    /**
     * Runs on every text change. An empty key clears the results, hides the clear button, shows
     * state 3 and sends action 11. Any other key shows state 5 at once and sends action 1 with the
     * same map as the initial query, but carrying the key.
     */
    private fun searchUsers(searchKey: String) {
        when {
            searchKey.isEmpty() -> {
                binding.rvMemberListSearch.setSearchResults(emptyList())
                binding.btnClear.visibility = GONE
                listState = 3
                updateListVisibility()
                viewModel.handle(11)
            }

            else -> {
                binding.btnClear.visibility = VISIBLE
                listState = 5
                updateListVisibility()
                viewModel.handle(
                    1, Variant.ofMap(
                        "query_key" to searchKey,
                        "query_type" to 0,
                        "query_mode" to 0,
                        "scene" to 0
                    )
                )
            }
        }

    }

    /**
     * For example, an empty list gives state 4, so the empty-result text shows; a list of three
     * contacts gives state 5 and fills the search list.
     */
    private fun showSearchResults(list: List<Variant.Map>) {
        if (list.isNotEmpty()) {
            listState = 5
        } else {
            listState = 4
        }
        updateListVisibility()
        binding.rvMemberListSearch.setSearchResults(list)
    }

    /**
     * 更新待邀请成员数量及添加按钮
     */
    private fun updateInviteCount(count: Int) {
        // A count above zero shows the pending-invitee strip and the add button, whose label is
        // formatted from invite_add_button with the count (3 gives the string filled with 3). Zero
        // or a negative count hides all three views. The label is set in both branches.
        when {
            count > 0 -> {
                binding.rvInvitingMembersWrap.visibility = VISIBLE
                binding.rvInvitingMembers.visibility = VISIBLE
                binding.btAddMember.visibility = VISIBLE
                binding.btAddMember.text = context?.getString(R.string.invite_add_button, count)
            }
            else -> {
                binding.rvInvitingMembersWrap.visibility = GONE
                binding.rvInvitingMembers.visibility = GONE
                binding.btAddMember.visibility = GONE
                binding.btAddMember.text = context?.getString(R.string.invite_add_button, count)
            }
        }
    }

    private fun updateHeaderTitle() {
        // Returns without changing the title when no callback is set or it has been cleared; user
        // types other than 1 and 2 keep the current title.
        val userType = fragmentRef?.get()?.getUserType() ?: return

        when {
            userType == 1 -> {
                binding.headerView.setMiddleText(R.string.schedule_invitee_fragment_title_search_host)
            }
            userType == 2 -> {
                binding.headerView.setMiddleText(R.string.schedule_invitee_fragment_title_search_member)
            }
        }
    }

    /**
     * Every state sets all five views, so the result depends only on listState and not on earlier
     * calls; any other value leaves the views as they were.
     */
    private fun updateListVisibility() {
        when (listState) {
            1 -> {
                binding.tvLatestContact.visibility = GONE
                binding.rvLatestContact.visibility = GONE
                binding.tvEmptyLatestContact.visibility = VISIBLE
                binding.rvMemberListSearch.visibility = GONE
                binding.tvEmptyMemberListSearch.visibility = GONE
            }
            2 -> {
                binding.tvLatestContact.visibility = VISIBLE
                binding.rvLatestContact.visibility = VISIBLE
                binding.tvEmptyLatestContact.visibility = GONE
                binding.rvMemberListSearch.visibility = GONE
                binding.tvEmptyMemberListSearch.visibility = GONE
            }
            3 -> {
                binding.tvLatestContact.visibility = GONE
                binding.rvLatestContact.visibility = GONE
                binding.tvEmptyLatestContact.visibility = GONE
                binding.rvMemberListSearch.visibility = GONE
                binding.tvEmptyMemberListSearch.visibility = VISIBLE
                // State 3 also blanks the empty-result text, which drops any message left by
                // showQueryNone.
                binding.tvEmptyMemberListSearch.text = ""
            }
            4 -> {
                binding.tvLatestContact.visibility = GONE
                binding.rvLatestContact.visibility = GONE
                binding.tvEmptyLatestContact.visibility = GONE
                binding.rvMemberListSearch.visibility = GONE
                binding.tvEmptyMemberListSearch.visibility = VISIBLE
            }
            5 -> {
                binding.tvLatestContact.visibility = GONE
                binding.rvLatestContact.visibility = GONE
                binding.tvEmptyLatestContact.visibility = GONE
                binding.rvMemberListSearch.visibility = VISIBLE
                binding.tvEmptyMemberListSearch.visibility = GONE
            }
        }
    }

    /**
     * The framework calls onFinishInflate only when this view is inflated from XML, so a view
     * built with a constructor in code gets no setupViews call from here.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setupViews()
    }

    fun setupViews() {
        binding.root.setBackgroundColor(
            ContextCompat.getColor(
                context,
                UtilR.color.wm_color_background_quaternary
            )
        )

        binding.headerView.setLeftImage(
            UtilR.drawable.back_normal,
            UtilR.string.abt_common_back
        )
        binding.headerView.setLeftClickListener { onHeaderBackClicked() }
        binding.headerView.setMiddleTextColor(
            ContextCompat.getColor(
                binding.headerView.context,
                UtilR.color.wm_color_text_primary
            )
        )

        binding.btAddMember.setOnClickListener(this)
        // Every edit, including the setText calls in resetSearchInput and onClick, goes through
        // afterTextChanged into searchUsers.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                searchUsers(s.toString())
            }
        })
        binding.btnClear.setOnClickListener(this)
        binding.rvMemberListSearch.setOnClickListener(this)
        binding.rvMemberListSearch.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only a downward scroll of at least 30 pixels in one callback hides the keyboard;
                // upward scrolls report a negative dy.
                if (dy >= 30) {
                    hideKeyboard()
                }
            }
        })

        binding.tvEmptyMemberListSearch.setOnClickListener(this)

        // Because listState still holds its initial value, this shows state 1, and the
        // pending-invitee area stays hidden until onInvitingListUpdate reports a count.
        updateListVisibility()
        updateInviteCount(0)
    }

    private fun onHeaderBackClicked() {
        // The keyboard is hidden before the host navigates away, so it does not stay open over the
        // previous screen.
        hideKeyboard()
        fragmentRef?.get()?.goBack()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btAddMember -> {
                hideKeyboard()
                // Action 9 is sent without arguments after the keyboard is dismissed.
                viewModel.handle(9)
            }
            R.id.btnClear -> {
                (binding.etSearch as TextView).text = ""
            }
            // Setting the text runs afterTextChanged synchronously, which switches to state 3. The
            // assignment below runs afterwards and wins, so the recent-contacts area is
            // shown again.
            R.id.rvMemberListSearch, R.id.tvEmptyMemberListSearch -> {
                // Tapping the search list or the empty-result text dismisses the keyboard before
                // the search is reset.
                hideKeyboard()
                (binding.etSearch as TextView).text = ""

                // This picks state 2 when recent contacts exist and state 1 otherwise.
                listState = if (hasRecentUsers) 2 else 1
                updateListVisibility()
            }
            else -> return
        }
    }

    /**
     * Does nothing when the callback is gone or returns no invited items. Otherwise it sends
     * action 8 with the user type, the items as a Variant list and an empty temporary list.
     */
    fun confirmSelection() {
        fragmentRef?.get()?.let {
            val userType = it.getUserType()
            val selected = it.getInvitedItems() ?: return
            viewModel.handle(
                8, Variant.ofMap(
                    "user_type" to userType,
                    "select_contact_type" to 0,
                    "select_contact_list" to selected.toVariantList(),
                    "tmp_select_contact_list" to Variant.newList()
                )
            )
        }
    }

    /**
     * Adds each map unchanged and in order to a new Variant list.
     */
    private fun List<Variant.Map>.toVariantList(): Variant.List {
        val variantList = Variant.newList()
        for (map in this) {
            variantList.add(map)
        }
        return variantList
    }

    @VMProperty(name = RProp.ScheduleQueryContactVm_kHintSearchContacts)
    fun queryHintSearchContacts(text: String) {
        // Stored only; bindListeners copies it into the search hint.
        hintText = text
    }

    @VMProperty(name = RProp.ScheduleQueryContactVm_kPlaceholderContactsList)
    fun queryPlaceholderContactsList(text: String) {
        // Stored only; bindListeners copies it into the empty recent-contacts text.
        placeholderText = text
    }

    @VMProperty(name = RProp.ScheduleQueryContactVm_kRecentContactList)
    fun onRecentUserListUpdate(list: Variant.List) {
        // The list is copied before parsing. For example, a first update with two contacts sets
        // state 2 and hasRecentUsers; a later empty update keeps the current state and
        // hasRecentUsers as true while showing an empty list.
        val contactList = InviteUserFragmentBase.parseInvitees(list.copy())
        if (!recentListLoaded) {
            if (contactList.isNotEmpty()) {
                listState = 2
                hasRecentUsers = true
            } else {
                listState = 1
                hasRecentUsers = false
            }
            recentListLoaded = true
        }
        // 处理显示状态
        updateListVisibility()
        binding.rvLatestContact.setSearchResults(contactList)
    }

    @VMProperty(name = RProp.ScheduleQueryContactVm_kShowContacts)
    fun onInvitingListUpdate(newValue: Variant.Map) {
        // Only tmp_select_contact_list is read from the map, and its parsed size drives the add
        // button and the pending strip.
        val contactList = InviteUserFragmentBase.parseInvitees(newValue.get("tmp_select_contact_list").asList().copy())
        updateInviteCount(contactList.size)
        binding.rvInvitingMembers.updateData(contactList)
    }

    @VMProperty(name = RProp.ScheduleQueryContactVm_kQueryContactList)
    fun queryContactList(newValue: Variant.List) {
        // Results that arrive after the box has been cleared are dropped, so a late reply cannot
        // replace state 3 with a result list.
        if (binding.etSearch.text.toString().isEmpty()) {
            return
        }
        val contactList = InviteUserFragmentBase.parseInvitees(newValue.copy())
        showSearchResults(contactList)
    }

    // 展示不存在用户
    @VMProperty(name = RProp.ScheduleQueryContactVm_kShowQueryNone)
    fun showQueryNone(value: String) {
        // The message is set before showSearchResults switches to state 4, which reveals it; a
        // later state 3 clears it again.
        binding.tvEmptyMemberListSearch.text = value
        showSearchResults(emptyList())
    }

    @VMProperty(name = RProp.ScheduleQueryContactVm_kFinalContactList)
    fun finalContactList(newValue: Variant.List) {
        // The parsed list goes to the host before it navigates back; nothing happens if the
        // callback has been cleared.
        fragmentRef?.get()?.let {
            it.submitInvitees(InviteUserFragmentBase.parseInvitees(newValue.copy()))
            it.goBack()
        }
    }

    // 关闭页面
    @VMProperty(name = RProp.ScheduleQueryContactVm_kClosePage)
    fun handleClosePage() {
        // Finishes the activity only when the context resolves to one that is not already
        // finishing or destroyed.
        context.asActivity()?.let { a ->
            if (!a.isFinishing && !a.isDestroyed) a.finish()
        }
    }

    /**
     * 设置搜索范围
     */
    fun setSearchScope() {
        // Sends action 20 with the value 0.
        viewModel.handle(20, Variant.ofInt(0))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToInviteUserListEvent(event: ToInviteUserListEvent) {
        throw NullPointerException()
    }

    /**
     * The view registers with EventBus on attach and unregisters on detach, so it receives events
     * only while a view model is attached. bindListeners runs on every attach, which resets the
     * listeners and sends the initial query again.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        EventBus.getDefault().register(this)
        bindListeners()
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        EventBus.getDefault().unregister(this)
    }

    override val viewModelType: Int get() {
        return 25
    }
}
