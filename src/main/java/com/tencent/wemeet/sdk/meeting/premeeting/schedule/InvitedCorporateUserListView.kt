/*
 * Shows a searchable, editable list of corporate invitees and turns user actions into numbered
 * view-model actions with Variant payloads. The view model pushes state back through the two
 * VMProperty methods. The UI-data map drives the list, header, buttons and select-all box, and the
 * open-id list replaces the local selection. bindFragment stores a weak reference to the host
 * callback and wires the listeners. The host supplies invitees, user type and back navigation, and
 * receives committed invitees. Adding contacts opens a dialog and picker, and the picked contacts
 * come back through onListResult.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.schedule.RProp
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.auth.impl.AuthListResultCallback
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.loginutlis.InviteDialogFactory
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ScheduleCorporateInvitedListView
import com.tencent.wemeet.sdk.theme.resolveColorWithDefault
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import app.binding2.InvitedCorporateUserListBinding

import java.lang.ref.WeakReference

@WemeetModule(name = "app")
class InvitedCorporateUserListView : ConstraintLayout, MVVMView<StatefulViewModel>,
    View.OnClickListener, ScheduleCorporateInvitedListView.UserItemListener, AuthListResultCallback {

    /**
     * Weak so this view does not keep the host alive; every use goes through get() with safe
     * calls, so host calls do nothing before bindFragment or after the host is collected.
     */
    private var fragmentRef: WeakReference<InviteUserCallback>? = null

    /**
     * Inflated with this view as parent while the object is built, so every child view exists
     * before any method reads it through binding.
     */
    val binding: InvitedCorporateUserListBinding =
        InvitedCorporateUserListBinding.inflate(LayoutInflater.from(context), this)


    /**
     * key and useId are only handed to pickContacts; they stay empty until bindFragment sets them.
     */
    private var key: String = ""
    private var useId: String = ""
    /**
     * Replaced wholesale by updateUserOpenIdList, onUserListUpdate and onListResult, so whichever
     * runs last decides what the picker gets as the preselected contacts.
     */
    private val selectedOpenIds = arrayListOf<Any?>()
    /**
     * Sent as page_type in syncInviteListToViewModel; holds 2 until bindFragment overrides it.
     */
    private var pageType = 2

    private var canEdit = false

    /**
     * Set from the search text on every edit; it decides whether an empty list shows the
     * empty-list tip or the not-found tip.
     */
    private var isSearching = false

    /**
     * Used as the load-more payload and, when nonzero, as the meeting id string passed to the
     * picker.
     */
    private var meetingId: Long = 0

    override val viewModelType: Int get() = 100

    @VMProperty(name = RProp.ScheduleInviteWeWorkVm_kUiData)
    fun updateUserList(newValue: Variant.Map) {
        updateListState(newValue)
        onUserListUpdate(InviteUserFragmentBase.parseInvitees(newValue["invite_list_array"].asList()))
        updateInviteLimitViews(newValue)
        updateDeleteButton(newValue)
        updateInviteButton(newValue)
        updateSelectAllCheckbox(newValue)
        if (newValue.has("commit_list_array")) {
            val commitList =
                InviteUserFragmentBase.parseInvitees(newValue["commit_list_array"].asList())
            fragmentRef?.get()?.submitInvitees(commitList)
        }
    }

    /**
     * Each key is optional; an absent key leaves that part of the list widget as it was.
     */
    fun updateListState(newValue: Variant.Map) {
        if (newValue.has("load_fail")) {
            val load_fail = newValue.getBoolean("load_fail")
            LoggerHolder.log(6, LogTag.DEFAULT.name, "InvitedListViewload_fail = $load_fail", null,
                "InvitedCorporateUserListFragment.kt", "updateListState", 242)
            binding.inviteListView.setLoadFailed(load_fail)
        }

        if (newValue.has("has_more")) {
            val has_more = newValue.getBoolean("has_more")
            LoggerHolder.log(6, LogTag.DEFAULT.name, "InvitedListViewhasMore = $has_more", null,
                "InvitedCorporateUserListFragment.kt", "updateListState", 247)
            binding.inviteListView.setHasMore(has_more)
        }
        if (newValue.has("load_more_text")) {
            val loadMoreText = newValue.getString("load_more_text")
            binding.inviteListView.setMoreText(loadMoreText)
        }
    }

    /**
     * Called by the list view when it needs another page; the meeting id is the only payload of
     * action 14.
     */
    override fun onLoadMore() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "InvitedListView onLoadMore meeting id = $meetingId", null,
            "InvitedCorporateUserListFragment.kt", "onLoadMore", 298)
        viewModel.handle(14, Variant.CREATOR.ofInteger(meetingId))
    }

    @VMProperty(name = RProp.ScheduleInviteWeWorkVm_kOpenIds)
    fun updateUserOpenIdList(newValue: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "wework receive selected open ids from vm , size = ${newValue.sizeDeprecated()}", null,
            "InvitedCorporateUserListFragment.kt", "updateUserOpenIdList", 232)
        selectedOpenIds.clear()
        for (position in newValue.indices) {
            selectedOpenIds.add(newValue[position].asString())
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Must run before the user interacts, since setupListeners at the end reads canEdit and asks
     * the host for the empty-list text.
     */
    fun bindFragment(fragment: InviteUserCallback, pageType: Int, key: String, useId: String, canEdit: Boolean, meetingId: Long) {
        this.pageType = pageType
        this.key = key
        this.useId = useId
        this.canEdit = canEdit
        this.meetingId = meetingId
        this.fragmentRef = WeakReference(fragment)
        setupListeners()
    }

    /**
     * Nothing is sent if the host is gone or returns null invitees. Otherwise action 1 carries
     * user_type, page_type and the invitees copied one by one into a new Variant list.
     */
    fun syncInviteListToViewModel() {
        fragmentRef?.get()?.let { fragment ->
            fragment.getInvitedItems()?.let { invitees ->
                val variant = Variant.CREATOR.newMap()
                variant["user_type"] = fragment.getUserType()
                variant["page_type"] = pageType
                val values = Variant.CREATOR.newList()
                for (invitee in invitees) values.add(invitee)
                variant["invite_list_array"] = values
                viewModel.handle(1, variant)
            }
        }
    }

    private fun onDeleteClick() {
        viewModel.handle(2, Variant.CREATOR.newMap())
    }

    private fun onContinueInviteClick() {
        // Through the unsigned conversion, 0 yields an empty string and any other value yields its
        // unsigned decimal text.
        val mId = if (meetingId.toULong() > 0u) meetingId.toULong().toString() else ""
        // Action 9 goes out before the dialog opens.
        viewModel.handle(9, Variant.CREATOR.ofMap())
        // Each dialog outcome reports through action 10: the chosen login code, the cancel code,
        // or 0 from the picker's trailing lambda. Picked contacts arrive separately in
        // onListResult because this view is passed as the callback.
        InviteDialogFactory.fromView(
            this
        ).onSelected { loginCode ->
            viewModel.handle(10, Variant.CREATOR.ofInt(loginCode as Int))
        }.onCancel {
            viewModel.handle(10, Variant.CREATOR.ofInt(AuthConstants.cancelLoginCode))
        }.getPicker().pickContacts(key, useId, selectedOpenIds as ArrayList<String>, this, false, mId, 0) {
            viewModel.handle(10, Variant.CREATOR.ofInt(0))
        }
    }

    /**
     * A size of 0 hides the list. While searching, the not-found tip shows instead of the
     * empty-list tip, so at most one tip is visible.
     */
    private fun updateEmptyViews(size: Int) {
        val hideList = size <= 0
        binding.inviteListView.visibility = if (hideList) View.GONE else View.VISIBLE
        if (isSearching) {
            binding.tvEmptyInviteListTip.visibility = View.GONE
            binding.tvNoFindNumber.visibility = if (hideList) View.VISIBLE else View.GONE
        } else {
            binding.tvEmptyInviteListTip.visibility = if (hideList) View.VISIBLE else View.GONE
            binding.tvNoFindNumber.visibility = View.GONE
        }
    }


    /**
     * canEdit decides whether the bottom bar shows. Gaining focus sends first_focus, and every
     * text change, including setText(""), runs onSearchKeyChanged.
     */
    private fun setupListeners() {
        fragmentRef?.get()?.updateEmptyText()
        binding.apply {
            bottomContent.visibility = if (canEdit) View.VISIBLE else View.GONE
            inviteListView.setUserItemListener(this@InvitedCorporateUserListView)
            headerContent.layoutLeft.setOnClickListener { onClearClick() }
            btnDelete.setOnClickListener(this@InvitedCorporateUserListView)
            btnContinueInvite.setOnClickListener(this@InvitedCorporateUserListView)
            selectAll.setOnClickListener(this@InvitedCorporateUserListView)
            btnClear.setOnClickListener(this@InvitedCorporateUserListView)
            etSearch.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) onSearchFocus() }
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    onSearchKeyChanged(s.toString())
                }
            })
        }
    }

    /**
     * User type 1 gets the host text; 2 and every other value get the member text.
     */
    private fun InviteUserCallback.updateEmptyText() {
        when (getUserType()) {

            1 -> binding.tvEmptyInviteListTip.setText(R.string.no_invited_corporate_host)
            2 -> binding.tvEmptyInviteListTip.setText(R.string.no_invited_corporate_member)
            else -> binding.tvEmptyInviteListTip.setText(R.string.no_invited_corporate_member)
        }
    }

    /**
     * When invite_limited is absent, only the subtitle is hidden; the title keeps its last text
     * unless invite_title_count supplies a new one.
     */
    private fun updateInviteLimitViews(newValue: Variant.Map) {
        if (newValue.has("invite_limited")) {
            binding.headerContent.tvMiddleSub.setText(newValue.getString("invite_limited"))
            binding.headerContent.tvMiddleSub.setTextColor(newValue.resolveColorWithDefault(context, "invite_limited_color_token"))
            binding.headerContent.tvMiddleSub.visibility = View.VISIBLE
            binding.headerContent.tvMiddle.text = newValue.getString("invite_title_count")
            binding.headerContent.tvMiddle.setTextColor(newValue.resolveColorWithDefault(context, "invite_title_count_color_token"))
        } else {
            // 不存在invite_limited属性，隐藏提示
            binding.headerContent.tvMiddleSub.visibility = View.GONE
        }

        if (newValue.has("invite_title_count")) {
            binding.headerContent.tvMiddle.text = newValue.getString("invite_title_count")
            binding.headerContent.tvMiddle.setTextColor(newValue.resolveColorWithDefault(context, "invite_title_count_color_token"))
            binding.headerContent.tvMiddle.visibility = View.VISIBLE
        }
    }


    /**
     * Values outside 0 to 2 leave the checkbox's checked and enabled state unchanged.
     */
    private fun updateSelectAllCheckbox(newValue: Variant.Map) {
        binding.selectAll.apply {
            when (newValue.getInt("select_all_status")) {
                0 -> {
                    isChecked = false
                    isEnabled = true
                }
                1 -> {
                    isChecked = false
                    isEnabled = false
                }
                2 -> {
                    isChecked = true
                    isEnabled = true
                }
                else -> {
                }
            }
        }
    }

    /**
     * The list widget gets the new items first. Then the selection is rebuilt from items carrying
     * selected_openid, and the empty views and edit mode are reapplied on every update.
     */
    private fun onUserListUpdate(newList: List<Variant.Map>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ScheduleInviteUserListView onUserListUpdate=${newList.size}", null,
            "InvitedCorporateUserListFragment.kt", "onUserListUpdate", 272)
        binding.inviteListView.setUserList(newList)
        selectedOpenIds.clear()
        for (user in newList) {
            if (user.has("selected_openid")) {
                val selectOpenId = user.getString("selected_openid")
                // The selection is rebuilt from the current list, so earlier open ids do not stay.
                selectedOpenIds.add(selectOpenId)
            }
        }
        updateEmptyViews(newList.size)
        updateEditMode()
    }

    /**
     * Tapping an item sends action 5 with the item's map; a tap on a selected item goes through
     * onSelectedItemClick as action 6 instead.
     */
    override fun onItemSelected(user: Variant.Map) {
        viewModel.handle(5, user)
    }

    private fun onSearchFocus() {
        val params = Variant.CREATOR.ofMap("first_focus" to true)
        viewModel.handle(4, params)
    }

    /**
     * Focus and typing both use action 4 and differ only by map key. For example, typing "a" shows
     * the clear button and sends search_text "a", while clearing to "" hides it and ends
     * searching.
     */
    private fun onSearchKeyChanged(searchKey: String) {
        binding.btnClear.visibility = if (searchKey.isEmpty()) View.GONE else View.VISIBLE
        isSearching = searchKey.isNotEmpty()
        val params = Variant.CREATOR.ofMap("search_text" to searchKey)
        viewModel.handle(4, params)
    }

    /**
     * A disabled button is dimmed to 0.3 alpha as well as disabled.
     */
    private fun updateDeleteButton(newValue: Variant.Map) {
        binding.btnDelete.apply {
            text = newValue.getString("delete_button_text")
            isEnabled = newValue.getBoolean("delete_button_enable")
            alpha = if (newValue.getBoolean("delete_button_enable")) 1.0f else 0.3f
        }
    }

    private fun updateEditMode() {
        // 根据是否能够编辑 进入或退出编辑模式
        binding.inviteListView.setEditMode(if (canEdit) 1 else 0)
    }

    private fun updateInviteButton(newValue: Variant.Map) {
        binding.btnContinueInvite.apply {
            isEnabled = newValue.getBoolean("invite_button_enable")
            text = newValue.getString("invite_button_text")
        }
    }

    /**
     * selectAll reads isChecked as it stands when the listener runs: checked sends action 7,
     * unchecked sends action 8.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnDelete -> onDeleteClick()
            R.id.btnContinueInvite -> onContinueInviteClick()
            R.id.btnClear -> {
                // setText("") fires the text watcher, so clearing also sends an empty search_text
                // and resets isSearching.
                binding.etSearch.setText("")
                hideKeyboard()
            }
            R.id.selectAll -> if (binding.selectAll.isChecked) {
                viewModel.handle(7, Variant.CREATOR.newMap())
            } else {
                viewModel.handle(8, Variant.CREATOR.newMap())
            }
        }
    }

    private fun hideKeyboard() {
        val inputMethodManager =
            binding.etSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
    }

    /**
     * The header's left control doubles as back: with an empty search field it asks the host to go
     * back, otherwise it only clears the text and hides the keyboard.
     */
    private fun onClearClick() {
        if (binding.etSearch.text.isEmpty()) {
            fragmentRef?.get()?.goBack()
        } else {
            binding.etSearch.setText("")
            hideKeyboard()
        }
    }


    override fun onListResult(errorCode: Int, list: List<*>, selectedTicket: String) {
        // The picker's list is read as pairs of open id and name.
        val contactList = list as List<Pair<String, String>>
        // A non-empty result replaces the selection with the returned ids and sends action 3 with
        // the new invite_list and selected_ticket. An empty result shows a toast only when
        // errorCode equals primaryAuthType; other codes pass silently.
        if (contactList.isNotEmpty()) {
            selectedOpenIds.clear()
            val newList = Variant.CREATOR.newList()
            for (i in contactList.indices) {
                newList.add(
                    Variant.CREATOR.ofMap(
                        "open_userid" to contactList[i].first,
                        "name" to contactList[i].second
                    )
                )
                selectedOpenIds.add(contactList[i].first)
            }
            val action = Variant.CREATOR.newMap()
            action["invite_list"] = newList
            action["selected_ticket"] = selectedTicket
            viewModel.handle(3, action)
        } else {
            if (errorCode == AuthConstants.primaryAuthType) {
                (activity as BaseActivity).showToast(com.tencent.wemeet.module.base.R.string.auth_denied_by_user)
            }
        }
    }

    override fun onSelectedItemClick(user: Variant.Map) {
        viewModel.handle(6, user)
    }

    companion object

}
