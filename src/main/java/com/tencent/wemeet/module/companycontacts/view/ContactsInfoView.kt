/*
 * Shows a contact's profile page whose content is pushed in by a view model through the
 * @VMProperty methods: a header with the avatar, name, job title and status, a list of detail
 * rows, a title bar and a bottom new-meeting button. User actions go back the other way as
 * getViewModel().handle calls carrying integer ids, sometimes with an int payload. Detail rows are
 * DetailItem objects held in a single-view-type adapter and rendered by the inner ItemViewHolder,
 * which reads the outer adapter's item list to decide what a tap or long press does. Long presses
 * on the name, job title and row texts copy text to the clipboard before notifying the view model.
 * The host activity is expected to call onActivityStart and onActivityStop and to forward back
 * presses to handleBackPressed.
 */
package com.tencent.wemeet.module.companycontacts.view

import com.tencent.wemeet.sdk.meeting.refresh
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import companycontacts.binding.CompanyContactsInfoBinding
import companycontacts.binding.ItemArrowBinding

@WemeetModule(name = "company_contacts")
class ContactsInfoView constructor(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs), MVVMStatefulView, View.OnLongClickListener {

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(11836149)

    /**
     * Inflating with this view as the parent attaches the layout's children directly to this
     * ConstraintLayout.
     */
    private val binding = CompanyContactsInfoBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Every item, whatever its type, is inflated from the same row layout and bound by
     * ItemViewHolder, which casts each item to DetailItem.
     */
    private val adapter = object : BaseListAdapter<Any>() {
        override fun createViewHolder(inflater: BaseListAdapter.Inflater, viewType: Int): BindableViewHolder<*> {
            return ItemViewHolder(inflater.inflate(R.layout.wm_company_contacts_info_item))
        }
    }

    /**
     * The row list is fully replaced on each update, so no item animations are set up, and its
     * size does not depend on its contents.
     */
    init {
        binding.rvMoreInfoListView.adapter = adapter
        binding.rvMoreInfoListView.layoutManager = LinearLayoutManager(context)
        binding.rvMoreInfoListView.setHasFixedSize(true)
        binding.rvMoreInfoListView.itemAnimator = null
    }

    /**
     * Always reports the press as consumed, so the host never runs its own back handling; the view
     * model receives the event and decides what happens next.
     */
    fun handleBackPressed(): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "ContactsInfoView.kt", "handleBackPressed", 178)
        getViewModel().handle(809680)
        return true
    }

    fun showLoading() {
        binding.contactsSafetyView.showLoading()
    }

    fun hideLoading() {
        binding.contactsSafetyView.hideLoading()
    }

    /** Screenshot detection runs only while the hosting activity is started. */
    fun onActivityStart() = binding.contactsSafetyView.resumeDetection()

    fun onActivityStop() = binding.contactsSafetyView.pauseDetection()

    /**
     * Called with the header map; each call resets the whole header, so fields missing from a
     * later update do not keep their previous values.
     */
    @VMProperty(name = 200951)
    fun onBaseInfoChanged(data: Variant.Map) {
        // The avatar view takes its own map, keyed by the short names below, rather than the
        // header map itself.
        val viewData = Variant.CREATOR.ofMap()
        viewData.set("app_id", data.getString("ContactInfoHeaderViewFields_kStringAppId"))
        viewData.set("app_uid", data.getString("ContactInfoHeaderViewFields_kStringAppUid"))
        viewData.set("nick_name", data.getString("ContactInfoHeaderViewFields_kStringNickname"))
        viewData.set("avatar_token", data.getString("ContactInfoHeaderViewFields_kStringAvatarToken"))
        binding.avatarView.setUser(viewData)
        binding.avatarView.refresh()
        binding.tvName.text = data.getString("ContactInfoHeaderViewFields_kStringNickname")
        // The job title row disappears when the string is empty, so the layout collapses instead
        // of leaving a blank line.
        val jobTitle = data.getString("ContactInfoHeaderViewFields_kStringJobTitle")
        binding.tvJobTitle.text = jobTitle
        binding.tvJobTitle.setVisible(jobTitle.isNotEmpty())
        // The status is hidden first so that a status shown earlier is cleared when the new data
        // has none or does not ask for it.
        binding.tvUserStatus.setVisible(false)
        // the user status is only shown when it is present as a map
        if (data.has("ContactInfoHeaderViewFields_kMapUserStatus")
            && data.get("ContactInfoHeaderViewFields_kMapUserStatus").type() == 7
        ) {
            val userStatus = data.getMap("ContactInfoHeaderViewFields_kMapUserStatus")
            // A missing map or flag counts as false, so the status stays hidden.
            val showUserStatus = userStatus?.getBoolean("ContactInfoHeaderViewFields_kBooleanUserStatusShowUserStatus") ?: false
            binding.tvUserStatus.setVisible(showUserStatus)
            if (showUserStatus) {
                binding.tvUserStatus.text = userStatus?.getString("ContactInfoHeaderViewFields_kStringUserStatusUserStatusText")
            }
        }
    }

    /**
     * Turns each entry of the list into a DetailItem and then swaps the adapter's contents in one
     * step; an empty list clears all rows.
     */
    @VMProperty(name = 795421)
    @SuppressLint("NotifyDataSetChanged")
    fun onDetailInfoChanged(data: Variant.List) {
        val list = arrayListOf<DetailItem>()
        for (info in data) {
            val infoMap = info.asMap()
            val detailItem = DetailItem(
                infoMap.getInt("ContactInfoDetailInfoFields_kIntegerInfoInfoType"),
                infoMap.getString("ContactInfoDetailInfoFields_kStringInfoTitle"),
                infoMap.getString("ContactInfoDetailInfoFields_kStringInfoDataText"),
                infoMap.getString("ContactInfoDetailInfoFields_kStringInfoDescriptionDataText"),
                infoMap.getInt("ContactInfoDetailInfoFields_kIntegerInfoRightBtnType"),
            )
            list.add(detailItem)
        }
        // The replacement list is built completely before the adapter is touched, so the adapter
        // never holds a partly converted list.
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
    }

    /**
     * The click and long-click handlers are wired once here, after inflation has finished.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.ivBack.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "ContactsInfoView.kt", "invoke", 55)
            handleBackPressed()
        }
        binding.tvNewMeeting.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "ContactsInfoView.kt", "invoke", 59)
            getViewModel().handle(631447)
        }
        // This view is the long-click listener for both header texts; onLongClick below tells them
        // apart by view id.
        binding.tvName.setOnLongClickListener(this)
        binding.tvJobTitle.setOnLongClickListener(this)
        binding.ivMenu.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "ContactsInfoView.kt", "invoke", 67)
            getViewModel().handle(407291)
        }
    }

    /**
     * Sets the title bar text, and shows the menu button only when the view model asks for it.
     */
    @VMProperty(name = 314285)
    fun onHeadBarChanged(data: Variant.Map) {
        binding.tvHeadTitle.text = data.getString("ContactInfoPageTitleFields_kStringTitle")
        binding.ivMenu.setVisible(data.getBoolean("ContactInfoPageTitleFields_kBooleanShowMoreBtn"))
    }

    /**
     * A long press on the name or job title copies that TextView's current text and tells the view
     * model; any other view is left unhandled by returning false.
     */
    override fun onLongClick(v: View?): Boolean {
        if (v?.id == R.id.tvName || v?.id == R.id.tvJobTitle) {
            if (v is TextView) {
                ClipboardUtil.instance.copyTextToClipboard(getActivity(), v.text.toString())
                getViewModel().handle(307331)
                return true
            }
        }
        return false
    }

    /**
     * The bottom bar is removed with GONE rather than INVISIBLE, so it takes no space; the
     * button's enabled state is the inverse of the disable flag.
     */
    @VMProperty(name = 944359)
    fun onNewMeetingBtnChanged(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $data", null, "ContactsInfoView.kt", "onNewMeetingBtnChanged", 149)
        binding.clBottomBar.visibility = if (data.getBoolean("ContactInfoNewMeetingFields_kBooleanBtnVisible")) View.VISIBLE else View.GONE
        binding.tvNewMeeting.isEnabled = !data.getBoolean("ContactInfoNewMeetingFields_kBooleanBtnDisable")
        binding.tvNewMeeting.text = data.getString("ContactInfoNewMeetingFields_kStringBtnText")
    }

    /**
     * Builds and shows an action sheet with one button per list entry; if ActionSheetHolder.create
     * returns null, nothing is shown.
     */
    @VMProperty(name = 713778)
    fun onShowWaitingRoomActionSheet(actionSheetData: Variant.List) {
        // prepare waiting room action sheet
        val actionSheet = ActionSheetHolder.create(this, 0)
        actionSheet?.run {
            for (action in actionSheetData) {
                val actionData = action.asMap()
                val optionNameKey = "ContactInfoMoreMenuInfoFields_kStringMoreMenuInfoDataContent"
                val moreInfoTypeKey = "ContactInfoMoreMenuInfoFields_kIntegerMoreMenuInfoInfoType"
                val item = actionData.getString(optionNameKey)
                val moreInfoType = actionData.getInt(moreInfoTypeKey)
                // Each button sends its entry's info type back to the view model as an int, so the
                // view model can tell which option was chosen.
                addButton(item, 0, moreInfoType == 0) { _, _, _ ->
                    getViewModel().handle(941905, Variant.CREATOR.ofInt(moreInfoType))
                }
            }
            setButtonGravity(ActionSheetInterface.ActionSheetTextGravity.CENTER)
            // Any button click also dismisses the sheet with its animation.
            setOnButtonClickListener { _, _, _ ->
                dismissAnimated()
            }
            addCancelButton(com.tencent.wemeet.module.base.R.string.cancel)
            showAnimated()
        }
    }

    /**
     * Plain holder for one detail row; infoType decides the tap and long-press behaviour, and
     * rightBtnType 1 shows the arrow.
     */
    class DetailItem(
        val infoType: Int,
        val title: String,
        val dataText: String,
        val descDataText: String,
        val rightBtnType: Int,
    ) {
    }


    /**
     * Binds one detail row and routes its clicks and long presses; it reads items from the
     * enclosing view's adapter through this@ContactsInfoView.
     */
    inner class ItemViewHolder(itemView: View) : BindableViewHolder<Any>(itemView), View.OnClickListener, View.OnLongClickListener {

        private val binding = ItemArrowBinding.bind(itemView)

        override fun onBind(position: Int, data: Any) {
            bindItem(position, data as DetailItem)
        }

        /**
         * The data texts have their own click listeners, which take the tap for themselves, so
         * this forwards it to the row so the row's tap handling still runs.
         */
        override fun onClick(v: View?) {
            if (v?.id == R.id.tvData || v?.id == R.id.tvDescData) {
                itemView.performClick()
            }
        }

        /**
         * adapterPosition can lie outside the item list, for example -1 when the holder is no
         * longer bound to a row, so such presses are logged and left unhandled.
         */
        override fun onLongClick(v: View?): Boolean {
            if (adapterPosition < 0 || adapterPosition >= this@ContactsInfoView.adapter.items.size) {
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "adapterPosition=${adapterPosition}, data size=${this@ContactsInfoView.adapter.items.size}",
                    null,
                    "ContactsInfoView.kt",
                    "onLongClick",
                    218,
                )
                return false
            }
            val item = this@ContactsInfoView.adapter.getItem(adapterPosition) as DetailItem
            // Type 0 copies whichever text was pressed, the data or the description; type 1 always
            // copies the data text, even when the description was pressed, and sends a different
            // event id. Other types do nothing and return false.
            when (item.infoType) {
                0 -> {
                    if (v?.id == R.id.tvData || v?.id == R.id.tvDescData) {
                        if (v is TextView) {
                            ClipboardUtil.instance.copyTextToClipboard(getActivity(), v.text.toString())
                            getViewModel().handle(307331)
                            return true
                        }
                    }
                }
                1 -> {
                    ClipboardUtil.instance.copyTextToClipboard(getActivity(), binding.tvData.text.toString())
                    getViewModel().handle(561205)
                    return true
                }
            }
            return false
        }

        /**
         * Sets the row texts and visibility, then registers the listeners; it runs again on every
         * rebind, so each listener is replaced rather than added.
         */
        protected fun bindItem(position: Int, item: DetailItem) {
            binding.tvTitle.text = item.title
            binding.tvData.text = item.dataText
            binding.tvDescData.text = item.descDataText
            // For example, an item with an empty descDataText and rightBtnType 0 shows only the
            // title and data, with no description line and no arrow.
            binding.tvDescData.visibility = if (item.descDataText.isNotEmpty()) View.VISIBLE else View.GONE
            binding.ivArrow.visibility = if (item.rightBtnType == 1) View.VISIBLE else View.GONE
            // The tap handler keeps the position passed in at bind time, and handleItemTap looks
            // up the item by that number.
            this.itemView.setOnThrottleClickListener {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "ContactsInfoView.kt", "invoke", 194)
                handleItemTap(position)
            }
            binding.tvData.setOnThrottleClickListener(this)
            binding.tvDescData.setOnThrottleClickListener(this)
            binding.tvData.setOnLongClickListener(this)
            binding.tvDescData.setOnLongClickListener(this)
        }

        /**
         * Only info types 0 and 5 send an event to the view model; taps on rows of any other type
         * are ignored.
         */
        private fun handleItemTap(position: Int) {
            val item = this@ContactsInfoView.adapter.getItem(position) as DetailItem
            when (item.infoType) {
                0 -> {
                    getViewModel().handle(600615)
                }
                5 -> {
                    getViewModel().handle(593785)
                }
            }
        }
    }

}
