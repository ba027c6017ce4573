/*
 * A ConstraintLayout screen that lists invited users and has a removal mode, linking a
 * StatefulViewModel to a weakly held fragment callback. Data comes in through the VMProperty
 * methods, which show contacts, submit final lists, route schemes and close the page. User actions
 * go back out as getViewModel().handle calls: list taps, the delete button and action-sheet
 * choices each send an integer id, mostly with an Int or Map Variant. editMode, 0 or 1, decides
 * the header title, the right header button and whether the delete widgets show. binding is set
 * only in onFinishInflate, so setFragmentRef and the VMProperty callbacks must come after
 * inflation.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding2.DeleteMemberBinding
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.schedule.RProp
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ScheduleInvitedListView
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ScheduleInviteUserListView
import java.lang.ref.WeakReference

@WemeetModule(name = "app")
class InvitedUserListView : ConstraintLayout, MVVMView<StatefulViewModel>, View.OnClickListener {

    /**
     * 0 is the normal list; 1, entered from the remove_invitee scheme, shows the delete list and
     * button and hides the right header button.
     */
    private var editMode: Int = 0
    /**
     * Assigned in onFinishInflate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DeleteMemberBinding
    /**
     * Held weakly, so once the fragment is collected every fragmentRef?.get() call here becomes a
     * no-op rather than an error.
     */
    private var fragmentRef: WeakReference<InviteUserCallback>? = null

    companion object {
        /** Invite action id */
        private val INVITE_ITEM_ID = com.tencent.wemeet.sdk.wmp.R.id.menu_invite

        /** Delete contact action id */
        private val DELETE_CONTACT_ACTION_ID = com.tencent.wemeet.sdk.wmp.R.id.menu_remove
    }

    /**
     * Fixed type id handed to the MVVM framework to pick the view model; it is a constant, not
     * computed.
     */
    override val viewModelType: Int get() {
        return 25
    }

    /**
     * Returns silently when the context has no backing activity, and skips finish() if the
     * activity is already finishing or destroyed.
     */
    @VMProperty(name = RProp.ScheduleQueryContactVm_kClosePage)
    fun handleClosePage() {
        (context.asActivity() ?: return).apply {
            if (!isFinishing && !isDestroyed) {
                finish()
            }
        }
    }

    /**
     * Only the two known scheme_url values act: add_invitee opens the fragment's search,
     * remove_invitee switches to edit mode 1; any other scheme is ignored.
     */
    @VMProperty(name = RProp.ScheduleQueryContactVm_kRouterResult)
    fun routerResult(resultList: Variant.Map) {
        val scheme = resultList.getString("scheme_url")
        if (scheme == "wemeet://page/premeeting/schedule/add_invitee") {
            fragmentRef?.get()?.openSearch()
        } else if (scheme == "wemeet://page/premeeting/schedule/remove_invitee") {
            setEditMode(1)
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Header and empty text both depend on the fragment's user type, so they are refreshed as soon
     * as the fragment is known; both touch binding, so this must follow inflation.
     */
    fun setFragmentRef(fragment: InvitedUserListFragment) {
        fragmentRef = WeakReference(fragment)
        updateHeader()
        updateEmptyText()
    }

    @VMProperty(name = RProp.ScheduleQueryContactVm_kShowContacts)
    fun showContacts(contacts: Variant.Map) {
        // Both lists are parsed from copies of the variant lists, so the parsed results are
        // separate from the Map passed in.
        val realContactList = InviteUserFragmentBase.parseInvitees(
            contacts.get("select_contact_list").asList().copy()
        )
        val tmpContactList = InviteUserFragmentBase.parseInvitees(
            contacts.get("tmp_select_contact_list").asList().copy()
        )
        // The confirmed list reaches the fragment only when the update is not from init and the
        // view is in mode 0; during init or removal mode only the on-screen lists change.
        val fromInit = contacts.getBoolean("from_init")
        if (!fromInit) {
            if (editMode == 0) {
                fragmentRef?.get()?.submitInvitees(realContactList)
            }
        }
        updateInvitedList(realContactList)
        // Has an effect only while the delete list is visible, which means edit mode 1.
        updateDeleteButton(tmpContactList)
    }

    /**
     * Ends a removal: the fragment gets the final list, the pending-delete list is emptied, and
     * setEditMode(0) then resends the fragment's items to the view model.
     */
    @VMProperty(name = RProp.ScheduleQueryContactVm_kFinalContactList)
    fun showFinalContactList(data: Variant.List) {
        val realContactList = InviteUserFragmentBase.parseInvitees(data)
        fragmentRef?.get()?.submitInvitees(realContactList)
        binding.deleteMemberList.updateData(emptyList())
        setEditMode(0)
    }

    /** delete members */
    private fun deleteMembers() {
        getViewModel().handle(9)
    }

    /**
     * A count of 0 or less hides the list and shows the empty tip, e.g. 0 gives list GONE and tip
     * VISIBLE; the header is refreshed because its title includes the count.
     */
    private fun updateEmptyState(itemCount: Int) {
        val realEmpty = itemCount <= 0
        binding.inviteListView.visibility = if (realEmpty) GONE else VISIBLE
        binding.emptyInviteTip.visibility = if (realEmpty) VISIBLE else GONE
        updateHeader()
    }

    /**
     * Falls back to 0 when the fragment is gone or returns no items.
     */
    private fun getInvitedUserCount() =
        fragmentRef?.get()?.getInvitedItems()?.size ?: 0

    private fun updateEmptyText() {
        fragmentRef?.get()?.let {
            // User type 1 selects the hosts text; any other type selects the users text.
            binding.emptyInviteTip.setText(if (it.getUserType() == 1) R.string.no_invited_hosts else R.string.no_invited_users)
        }
    }

    /** Setup header component */
    private fun setupHeader() {
        binding.headerView.setLeftImage(
            com.tencent.wemeet.sdk.util.R.drawable.back_normal,
            com.tencent.wemeet.sdk.util.R.string.abt_common_back
        )
        binding.headerView.setMiddleTextColor(
            ContextCompat.getColor(
                context,
                com.tencent.wemeet.sdk.util.R.color.wm_color_text_primary
            )
        )
    }

    /** Setup listener */
    private fun setupListeners() {
        binding.delMemberButton.setOnClickListener(this)
        binding.headerView.setRightClickListener(this)
        binding.headerView.setLeftClickListener {
            onLeftClick(it)
        }
        // Each callback forwards the tapped index as an Int Variant under its own action id, so
        // the view model owns the selection state.
        binding.inviteListView.setUserItemListener(object :
            ScheduleInvitedListView.UserItemListener {
            /** Users to be invited are out of selection. */
            override fun onItemDeselected(index: Int) {
                this@InvitedUserListView.getViewModel().handle(
                    3,
                    Variant.CREATOR.ofInt(
                        index
                    )
                )
            }

            /** Delete the user to be deleted. */
            override fun onItemDeleted(index: Int) {
                this@InvitedUserListView.getViewModel().handle(
                    7,
                    Variant.CREATOR.ofInt(
                        index
                    )
                )
            }

            /** Select users for deletion */
            override fun onItemSelected(index: Int) {
                this@InvitedUserListView.getViewModel().handle(
                    2,
                    Variant.CREATOR.ofInt(
                        index
                    )
                )
            }
        })
        // A tap in the pending-delete list is forwarded by index under its own action id.
        binding.deleteMemberList.setUserItemListener(object :
            ScheduleInviteUserListView.UserItemListener {
            override fun onItemClick(index: Int) {
                this@InvitedUserListView.getViewModel().handle(
                    6,
                    Variant.CREATOR.ofInt(
                        index
                    )
                )
            }

        })
    }

    private fun onLeftClick(view: View) {
        fragmentRef?.get()?.goBack()
    }

    /**
     * Copies the maps into a new Variant list and sends them with the user type,
     * select_contact_type 1 and an empty tmp list; nothing is sent if the fragment is gone.
     */
    private fun sendSelectedContacts(real: List<Variant.Map>) {
        fragmentRef?.get()?.let {
            val userType = it.getUserType()
            val list = Variant.CREATOR.newList()
            for (kv in real) {
                list.add(kv)
            }
            getViewModel().handle(
                8,
                Variant.CREATOR.ofMap(
                    "user_type" to userType,
                    "select_contact_type" to 1,
                    "select_contact_list" to list,
                    "tmp_select_contact_list" to Variant.CREATOR.newList(),
                )
            )
        }
    }

    /**
     * The button label is formatted with the list size, e.g. three pending users pass 3 to
     * invite_del_button.
     */
    private fun updateDeleteButton(needDelUserList: MutableList<Variant.Map>) {
        if (binding.deleteMemberList.visibility == VISIBLE) {
            with(binding.delMemberButton) {
                visibility = VISIBLE
                text = context.getString(R.string.invite_del_button, needDelUserList.size)
            }
            binding.deleteMemberList.updateData(needDelUserList)
        }
    }

    private fun updateInvitedList(real: MutableList<Variant.Map>) {
        binding.inviteListView.updateData(real)
        updateEmptyState(real.size)
    }

    /** Display more operation menu */
    private fun showModifyInviteActionSheet() {
        fragmentRef?.get()?.let {
            val userType = it.getUserType()
            val title = if (userType == 1) {
                R.string.schedule_invitee_fragment_menu_invite_host
            } else {
                R.string.schedule_invitee_fragment_menu_invite_member
            }
            val actionSheet = ActionSheetHolder.create(this)
            if (actionSheet != null) {
                actionSheet.addButton(title, INVITE_ITEM_ID, false)
                if (getInvitedUserCount() > 0) {
                    actionSheet.addButton(R.string.schedule_invitee_fragment_menu_remove, DELETE_CONTACT_ACTION_ID, false)
                }
                actionSheet.addCancelButton(com.tencent.wemeet.module.base.R.string.cancel)
                actionSheet.setOnButtonClickListener { _, index, _ ->
                    if (index == 0) {
                        getViewModel()
                            .handle(
                                10,
                                Variant.CREATOR.ofInt(0)
                            )
                    } else if (index == 1) {
                        getViewModel()
                            .handle(
                                10,
                                Variant.CREATOR.ofInt(1)
                            )
                    }
                    actionSheet.dismissAnimated()
                }
                actionSheet.showAnimated()
            }
        }
    }

    /** update header component */
    private fun updateHeader() {
        // The right button is clickable and shown only in mode 0. Mode 1 sets a fixed removal
        // title. Mode 0 formats the count into the title, e.g. 4 invited hosts pass 4 to the host
        // title. A user type other than 1 or 2 leaves the title unchanged.
        fragmentRef?.get()?.let {
            val userType = it.getUserType()
            val rightImgVisiable = editMode == 0
            binding.headerView.setRightClickable(rightImgVisiable)
            binding.headerView.setRightImage(rightImgVisiable, R.drawable.dot_more_normal)
            when (editMode) {
                1 -> {
                    when (userType) {
                        1 -> binding.headerView.setMiddleText(R.string.schedule_invitee_fragment_title_remove_invited_host)
                        2 -> binding.headerView.setMiddleText(R.string.schedule_invitee_fragment_title_remove_invited_member)
                    }
                }
                0 -> {
                    val invitedCount = getInvitedUserCount()
                    when (userType) {
                        1 -> {
                            binding.headerView.setMiddleText(
                                context.getString(
                                    R.string.schedule_invitee_fragment_title_invited_host,
                                    invitedCount
                                )
                            )
                        }
                        2 -> {
                            binding.headerView.setMiddleText(
                                context.getString(
                                    R.string.schedule_invitee_fragment_title_invited_member,
                                    invitedCount
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The order matters: the state is stored first so updateHeader reads the new mode, the three
     * delete widgets are shown only for mode 1, and last the fragment's current items are resent
     * to the view model.
     */
    private fun setEditMode(m: Int) {
        editMode = m
        binding.inviteListView.setEditMode(m)
        binding.deleteMemberListWrap.visibility = if (1 == m) VISIBLE else GONE
        binding.deleteMemberList.visibility = if (1 == m) VISIBLE else GONE
        binding.delMemberButton.visibility = if (1 == m) VISIBLE else GONE
        updateHeader()
        fragmentRef?.get()?.getInvitedItems()?.let {
            sendSelectedContacts(it)
        }
    }

    /**
     * Consumes back in removal mode by returning to mode 0; returns false otherwise so the caller
     * handles it.
     */
    fun onBackPressed(): Boolean {
        return if (editMode == 1) {
            setEditMode(0)
            true
        } else {
            false
        }
    }

    /**
     * The right header container opens the action sheet and the delete button triggers deletion;
     * other ids are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            com.tencent.wemeet.module.base.R.id.rightContainer -> {
                showModifyInviteActionSheet()
            }
            R.id.btDelMember -> {
                deleteMembers()
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding must exist before setupHeader and setupListeners, which both use it.
        binding = DeleteMemberBinding.bind(this)
        setupHeader()
        setupListeners()
    }

    /** Refreshes the empty state and re-sends the fragment's invited users to the view model */
    fun syncInvitedUsers() {
        // Does nothing when the fragment is gone or returns no items.
        fragmentRef?.get()?.getInvitedItems()?.let {
            updateEmptyState(it.size)
            sendSelectedContacts(it)
        }
    }

}
