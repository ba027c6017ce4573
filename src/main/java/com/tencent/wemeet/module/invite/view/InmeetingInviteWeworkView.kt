/*
 * Displays an in-meeting invite screen with a header, a searchable list of contacts with
 * checkboxes, and invite buttons. Each user action is sent to the view model as a numbered event
 * through getViewModel().handle. The view model drives the screen back through the @VMProperty
 * methods: updateUiData switches between the start state and the list state,
 * onSelectUserListChanged refills the adapter, onWeworkAuthDataChange stores the session key and
 * open user id, and onStartPickWeworkList launches the contact picker. The picker's outcome comes
 * back as a result-code event, and the picked contacts arrive in onListResult, which rewrites
 * selectedIds and sends the invite list up. startPick receives whatever session key and open user
 * id onWeworkAuthDataChange last stored.
 */
package com.tencent.wemeet.module.invite.view

import android.annotation.SuppressLint
import auth.oauth.OAuth2Param
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import invite.binding.InMeetingInviteWeworkBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.Variant.CREATOR
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.auth.impl.AuthListResultCallback
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.loginutlis.InviteDialogFactory
import com.tencent.wemeet.sdk.loginutlis.WeworkContactPicker
import com.tencent.wemeet.sdk.meeting.AvatarBorderView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SearchInputView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.isVisible
import com.tencent.wemeet.sdk.view.visibleOrGone

@WemeetModule(name = "invite")
class InmeetingInviteWeworkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView, AuthListResultCallback {


    /**
     * Inflating with this as the parent attaches the layout's children to this ConstraintLayout at
     * construction, so the binding's views exist before init and onFinishInflate run.
     */
    private val binding = InMeetingInviteWeworkBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Items are typed Any?, but the holder casts each one to Variant.Map, so only the maps
     * returned by filterValidContacts are given to it.
     */
    private val adapter: BaseListAdapter<Any?>

    private var sessionKey: String = ""
    private var openUserId: String = ""
    /**
     * Shared between onStartPickWeworkList, which fills it as the picker's preselection, and
     * onListResult, which replaces it with the ids the picker returned.
     */
    private var selectedIds = arrayListOf<String>()
    private var meetingId: String = ""

    /**
     * Only the background, adapter and layout manager are set here; click and search listeners are
     * attached later in onFinishInflate.
     */
    init {
        setBackgroundColor(context.resources.getColor(com.tencent.wemeet.sdk.util.R.color.wm_color_background_senary))
        adapter = object : BaseListAdapter<Any?>() {
            override fun createHolder(inflater: Inflater, viewType: Int): BindableViewHolder<*> {
                return ContactViewHolder(inflater.inflate(R.layout.inmeeting_invite_wework_contacts_list_item))
            }
        }
        binding.inviteListView.adapter = adapter
        binding.inviteListView.layoutManager = LinearLayoutManager(context)
    }

    override val viewModelMetadata get(): ViewModelMetadata {
        return ViewModelMetadata.of(364947950)
    }

    /**
     * Every listener here only forwards an event id, and the view model decides what happens; none
     * of them changes the UI directly except the search cancel and the header back action.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.btnInviteConfirm.setOnClickListener {
            getViewModel().handle(259703203)
        }

        // The start button, its surrounding layout and the continue button all send the same
        // event, so they trigger one shared action.
        binding.startInviteWeworkBtn.setOnClickListener {
            getViewModel().handle(408255560)
        }

        binding.inviteWeworkBtnLayout.setOnClickListener {
            getViewModel().handle(408255560)
        }

        binding.btnContinueInvite.setOnClickListener {
            getViewModel().handle(408255560)
        }

        binding.etSearch.showCancelButton()
        binding.etSearch.setCallBack(object : SearchInputView.SearchCallback {
            override fun onFocus() {
            }

            // The search text is sent as "search_text", and the filtered result comes back through
            // onSelectUserListChanged.
            override fun onSearch(params: String) {
                getViewModel().handle(726687373, CREATOR.ofMap("search_text" to params))
            }

            // Cancel only hides the cancel control locally and sends no event to the view model.
            override fun onCancel() {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "jdoe cancelSearch", null, "InmeetingInviteWeworkView.kt", "cancelSearch", 87)
                binding.etSearch.hideCancelView()

            }
        })

        binding.selectAll.setOnClickListener {
            getViewModel().handle(595875207)
        }

        // Closes the hosting activity directly, without going through the view model.
        binding.header.leftText.setOnClickListener {
            getActivity().finish()
        }
    }

    /**
     * ON_STOP dismisses any loading indicator. The cast assumes the host activity is a
     * BaseActivity.
     */
    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                (getActivity() as BaseActivity).dismissLoading()
            }
            else -> {
                // ignored
            }
        }
    }

    /**
     * Flags that may be missing are read through has() with a default: a missing
     * start_invite_btn_visible means false, which puts the screen in list mode, and a missing
     * select_all_visible hides select-all.
     */
    @VMProperty(name = 889721706)
    fun updateUiData(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "jdoe data = $data", null, "InmeetingInviteWeworkView.kt", "updateUiData", 211)
        binding.header.middleSubText.setText(data.getString("title"))
        binding.header.leftText.setText(data.getString("cancel_txt"))
        binding.header.middleSubText.visibility = View.VISIBLE
        val startInviteBtnVisible = if (data.has("start_invite_btn_visible")) data.getBoolean("start_invite_btn_visible") else false
        binding.inviteWeworkBtnLayout.visibleOrGone(startInviteBtnVisible)

        binding.selectAll.visibleOrGone(if (data.has("select_all_visible")) data.getBoolean("select_all_visible") else false)
        // In select_all_state, 0 means enabled and unchecked, 1 means enabled and checked, and 2
        // only disables the box, keeping its previous checked state. Any other value leaves it
        // untouched.
        val stateSelectAll = data.getInt("select_all_state")
        when (stateSelectAll) {
            0 -> {
                binding.selectAll.apply {
                    isEnabled = true
                    isChecked = false
                }
            }
            1 -> {
                binding.selectAll.apply {
                    isEnabled = true
                    isChecked = true
                }
            }
            2 -> {
                binding.selectAll.apply {
                    isEnabled = false
                }
            }
            else -> {
                // ignored
            }
        }

        // Start mode shows the start button and the empty tip and hides the list controls. List
        // mode does the reverse, for example {start_invite_btn_visible:false,
        // search_empty_visible:true} shows search, continue and confirm along with
        // search_empty_txt.
        if (startInviteBtnVisible) {
            binding.startInviteWeworkBtn.setText(data.getString("start_invite_btn_txt"))
            binding.tvEmptyInviteListTip.setText(data.getString("empty_txt"))
            binding.tvEmptyInviteListTip.visibleOrGone(true)
            binding.btnContinueInvite.visibleOrGone(false)
            binding.btnInviteConfirm.visibleOrGone(false)
            binding.etSearch.visibleOrGone(false)
        } else {
            binding.btnContinueInvite.visibleOrGone(true)
            binding.btnInviteConfirm.visibleOrGone(true)
            binding.etSearch.visibleOrGone(true)
            binding.selectAll.setText(data.getString("select_all_txt"))
            binding.btnContinueInvite.setText(data.getString("continue_btn_txt"))
            binding.btnInviteConfirm.setText(data.getString("invite_btn_txt"))
            val searchEmptyVisible = data.getBoolean("search_empty_visible")
            binding.tvEmptyInviteListTip.visibleOrGone(searchEmptyVisible)
            // The tip text is replaced only when the tip is shown, so a hidden tip keeps its old
            // text.
            if (searchEmptyVisible) {
                val emptyText = data.getString("search_empty_txt")
                binding.tvEmptyInviteListTip.setText(emptyText)
            }
        }

        // Confirm defaults to enabled when the key is absent. It is applied in both modes, even
        // though start mode hides the button.
        val enable = if (data.has("confirm_btn_enable")) data.getBoolean("confirm_btn_enable") else true
        binding.btnInviteConfirm.isEnabled = enable
    }

    /**
     * Replaces the adapter's whole item list with the filtered copy on every push.
     */
    @VMProperty(name = 1048750526)
    @SuppressLint("NotifyDataSetChanged")
    fun onSelectUserListChanged(data: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "jdoe data = $data", null, "InmeetingInviteWeworkView.kt", "onSelectUserListChanged", 205)
        adapter.setItems(filterValidContacts(data))
    }

    /**
     * Keeps only entries whose map has "app_uid", adding a copy of each. For example, three
     * entries where one lacks app_uid give two rows, and an empty list gives an empty result.
     */
    fun filterValidContacts(list: Variant.List): ArrayList<Variant.Map> {
        val resultList = arrayListOf<Variant.Map>()
        list.forEach {
            val item = it.asMap()
            if (item.has("app_uid")) {
                resultList.add(item.copy())
            }
        }
        return resultList
    }
    /**
     * Rebuilds selectedIds from the string entries of "list" and stores meeting_id before the
     * picker starts, because both are passed to startPick. Passing this as the result callback
     * makes the picked contacts return through onListResult.
     */
    @VMProperty(name = 1196456818)
    fun onStartPickWeworkList(data: Variant.Map) {
        selectedIds.clear()
        data.get("list").asList().forEach {
            selectedIds.add(it.asString())
        }
        meetingId = data.getString("meeting_id")
        // All three outcomes dismiss the loading indicator and send event 866065521 with a code:
        // the value given to onSelected, AuthConstants.cancelErrorCode on cancel, or 0 from the
        // trailing success lambda.
        WeworkContactPicker.startPick(InviteDialogFactory.fromView(this).onSelected { name ->
            LoggerHolder.log(6, LogTag.DEFAULT.name, "fail", null, "InmeetingInviteWeworkView.kt", "invoke", 151)
            // The selected and cancel paths move to the main dispatcher before touching the
            // activity and the view model.
            MainScope.launch(Dispatchers.Main) {
                (getActivity() as BaseActivity).dismissLoading()

                getViewModel().handle(866065521, CREATOR.ofInt(name as Int))
            }
        }.onCancel {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "cancel", null, "InmeetingInviteWeworkView.kt", "invoke", 160)
            MainScope.launch(Dispatchers.Main) {
                (getActivity() as BaseActivity).dismissLoading()
                getViewModel().handle(866065521, CREATOR.ofInt(AuthConstants.cancelErrorCode))
            }
        }.picker, sessionKey, openUserId, selectedIds, this, false, meetingId, 18) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "success", null, "InmeetingInviteWeworkView.kt", "invoke", 176)
            (getActivity() as BaseActivity).dismissLoading()
            getViewModel().handle(866065521, CREATOR.ofInt(0))
        }
    }

    @VMProperty(name = 760540459)
    fun onWeworkAuth() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "wework auth", null, "InmeetingInviteWeworkView.kt", "onWeworkAuth", 135)
        InviteDialogFactory.fromView(this)
            .picker.setCallback { oauth2Param ->
            getViewModel().handle(421672843, CREATOR.ofMap("auth_code" to (oauth2Param as OAuth2Param).authCode))
        }
    }

    /**
     * Treats each list element as a (open_userid, name) pair. For example, [("u1","Ann")] produces
     * invite_list [{open_userid:u1, name:Ann}] and leaves selectedIds as [u1], so the next pick
     * preselects u1.
     */
    override fun onListResult(errorCode: Int, list: List<*>, selectedTicket: String) {
        @Suppress("UNCHECKED_CAST") val contactList = list as List<Pair<String, String>>

        selectedIds.clear()

        val params = CREATOR.newMap()

        val list = CREATOR.newList()
        for (i in contactList.indices) {
            val item = CREATOR.newMap()
            item["open_userid"] = contactList[i].first
            item["name"] = contactList[i].second
            list.add(item)
            selectedIds.add(contactList[i].first)
        }
        // selected_ticket is sent along unchanged with the invite list in one event.
        params["invite_list"] = list
        params["selected_ticket"] = selectedTicket
        LoggerHolder.log(6, LogTag.DEFAULT.name, "jdoe params = $params", null, "InmeetingInviteWeworkView.kt", "onCompleted", 122)
        getViewModel().handle(282724651, params)
    }

    @VMProperty(name = 355902047)
    fun onWeworkAuthDataChange(values: Variant.Map) {
        // These values are kept only for the next startPick call. The log line masks the session
        // key.
        sessionKey = values.getString("wework_session_key")
        openUserId = values.getString("wework_open_userid")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "jdoe key = ***  openid = $openUserId", null, "InmeetingInviteWeworkView.kt", "onWeworkAuthDataChange", 130)
    }

    /**
     * The row body and the checkbox both route to onSingleTap, so a tap anywhere on the row
     * reports the same selection event.
     */
    private inner class ContactViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        private val avatarView = itemView.findViewById<AvatarBorderView>(R.id.ivAvatar)

        private val selectCheckBox = itemView.findViewById<CheckBox>(R.id.cbSelected)

        private val nameView = itemView.findViewById<TextView>(R.id.tvContactName)

        private val roleView = itemView.findViewById<TextView>(R.id.tvRoleText)

        private val swipeContentView: ConstraintLayout = itemView.findViewById<View>(R.id.swipeContent) as ConstraintLayout

        init {
            itemView.findViewById<View>(R.id.swipeContent).setOnClickListener { v ->
                val pos = adapterPosition
                // adapterPosition can be -1 while the adapter is updating, so out-of-range
                // positions are dropped instead of indexing items.
                if (pos >= 0 && pos < adapter.items.size) {
                    onSingleTap(pos, adapter.items[pos] as Variant.Map)
                }
            }
            itemView.findViewById<View>(R.id.cbSelected).setOnClickListener {
                val pos = adapterPosition
                if (pos >= 0 && pos < adapter.items.size) {
                    onSingleTap(pos, adapter.items[pos] as Variant.Map)
                }
            }
        }

        /**
         * Casts every item to Variant.Map, relying on the adapter being fed only by
         * filterValidContacts.
         */
        override fun onBind(position: Int, item: Any?) {
            bindItem(position, item as Variant.Map)
        }

        override fun onItemChanged(position: Int, item: Any?) {
            onSingleTap(position, item as Variant.Map)
        }

        protected fun bindItem(position: Int, item: Variant.Map) {
            avatarView.setBorderColor(com.tencent.wemeet.uikit.R.color.white)

            val roleText = item.getString("role_text")
            roleView.visibleOrGone(roleText.isNotEmpty())
            roleView.text = roleText
            nameView.text = item.getString("local_name")
            val set = ConstraintSet()
            set.clone(swipeContentView)
            // A vertical bias of 0.2 lifts the name to make room for the role line below it, and
            // 0.5 centres the name when no role is shown.
            set.setVerticalBias(R.id.tvContactName, if (roleView.isVisible()) 0.2f else 0.5f)
            set.applyTo(swipeContentView)

            avatarView.setUser(item)
            avatarView.refresh()

            selectCheckBox.visibility = VISIBLE
            // Uses the same codes as select_all_state: 0 is unchecked, 1 is checked, 2 is
            // disabled. There is no branch for other values.
            val selectState = item.getInt("select_state")
            when (selectState) {
                0 -> {
                    selectCheckBox.isEnabled = true
                    selectCheckBox.isChecked = false
                }
                1 -> {
                    selectCheckBox.isEnabled = true
                    selectCheckBox.isChecked = true
                }
                2 -> {
                    selectCheckBox.isEnabled = false
                }
            }
        }

        /**
         * The checkbox is not toggled locally. The whole row map goes to the view model, which
         * returns the updated state through a new list.
         */
        fun onSingleTap(pos: Int, item: Variant.Map) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "jdoe pos = $pos item = $item", null, "InmeetingInviteWeworkView.kt", "onSingleTap", 292)
            notifyItemSelected(item)
        }
    }

    /**
     * Sends the row map as it is, including select_state, so the view model can identify the row
     * and its current state.
     */
    fun notifyItemSelected(item: Variant.Map) {
        getViewModel().handle(1055937768,item)
    }

}
