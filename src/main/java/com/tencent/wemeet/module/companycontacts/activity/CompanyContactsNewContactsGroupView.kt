/*
 * Renders a contacts-group list screen driven by a view model: methods annotated with VMProperty
 * receive menu data, list data, load state, a loading flag and a title, and update the inflated
 * layout. onListChange turns a row count into index-only normal rows plus an optional footer row
 * and stores them in items, which ItemAdapter shows through two view holder types picked by each
 * item's kind. Normal rows are bound by their index together with the shared menuItems list and
 * the delete width, while the footer shows a text. Back, menu and reload taps are sent to the view
 * model as numeric events once the layout finishes inflating.
 */
package com.tencent.wemeet.module.companycontacts.activity

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.setTopMargin
import com.tencent.wemeet.sdk.view.setVisible
import companycontacts.binding.ContactsGroupBinding
import companycontacts.binding.DescBinding
import companycontacts.binding.GroupItemBinding

@WemeetModule(name = "company_contacts")
class CompanyContactsNewContactsGroupView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), MVVMStatefulView {
    /**
     * Inflating with this as parent attaches the layout's views to this ConstraintLayout, so the
     * binding's views are the view's own children.
     */
    private val binding: ContactsGroupBinding = ContactsGroupBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Width in pixels, read once at construction and stored on each normal row's item view under
     * the del_width tag when it is bound.
     */
    private val deleteWidth = resources.getDimensionPixelSize(R.dimen.wm_company_contacts_item_del_width)

    /**
     * A new metadata object for the same id is built on every access.
     */
    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(261262838)
    }

    /**
     * Backing list for the adapter, refilled in place by onListChange rather than reassigned,
     * because the adapter was built with this list.
     */
    private val items = mutableListOf<ListItemInfo>()
    private val adapter = ItemAdapter(items)

    init {
        binding.newContactsGroupListView.apply {
            // A cache size of zero means rows scrolled off screen are not kept aside for direct
            // reuse without rebinding.
            setHasFixedSize(true)
            setItemViewCacheSize(0)
            setWillNotDraw(false)
            adapter = this@CompanyContactsNewContactsGroupView.adapter
        }
    }

    /**
     * onFinishInflate runs only when this view is inflated from XML, so a view created in code
     * would get none of these click handlers.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.ivBack.setOnThrottleClickListener {
            getViewModel().handle(213412)
        }
        binding.ivMenu.setOnThrottleClickListener {
            getViewModel().handle(479209)
        }
        binding.emptyView.reloadButton.setOnThrottleClickListener {
            getViewModel().handle(817918)
        }
    }

    /**
     * Passed to each normal row on bind; onItemMenuChange refills this same list instead of
     * replacing it.
     */
    private val menuItems = mutableListOf<NewContactsGroupMenuInfo>()

    @VMProperty(name = 658480)
    fun onItemMenuChange(list: Variant.List) {
        logInfo("[NewContactsGroup] list = $list")
        // Each entry becomes an id and a title read by fixed field keys; the mapping runs on a
        // copy of the incoming list.
        val newMenuItems = list.copy().map {
            val map = it
            NewContactsGroupMenuInfo(
                map.getInt("NewContactsGroupListMenuDataListFields_kIntegerMenuDataItemId"),
                map.getString("NewContactsGroupListMenuDataListFields_kStringMenuDataItemTitle")
            )
        }.toMutableList()
        menuItems.clear()
        menuItems.addAll(newMenuItems)
        // Dragging on the list is turned on only when at least one menu entry exists; an empty
        // menu list turns it off.
        binding.newContactsGroupListView.setDragEnable(menuItems.isNotEmpty())
    }

    @VMProperty(name = 1096436)
    @SuppressLint("NotifyDataSetChanged")
    fun onListChange(params: Variant.Map) {
        logInfo("[NewContactsGroup] params = $params")
        // Only a count is read here; rows carry just their index, so their content is not part of
        // this map.
        val count =
            params.getInteger("NewContactsGroupListContactsDataFields_kIntegerListCount")
        val itemList = mutableListOf<ListItemInfo>()
        // Example: a count of 3 with expired tips shown yields Normal(0), Normal(1), Normal(2) and
        // one footer, four rows in all; a count of 0 or less adds no normal rows.
        for (index in 0L until count) {
            itemList.add(
                ListItemInfo.NormalItemInfo(index)
            )
        }
        val showExpiredTips = params.getBoolean("NewContactsGroupListContactsDataFields_kBooleanShowExpiredTips")
        if (showExpiredTips) {
            val title = params.getString("NewContactsGroupListContactsDataFields_kStringExpiredTipsTitle")
            itemList.add(ListItemInfo.FooterItemInfo(title))
        }
        // Clearing and refilling the list, then notifying a full change, redraws every row instead
        // of working out which ones moved.
        items.clear()
        items.addAll(itemList)
        adapter.notifyDataSetChanged()
    }

    @VMProperty(name = 103623)
    fun onLoadStateChange(params: Variant.Map) {
        logInfo("[NewContactsGroup] params = $params")
        // When the empty state is hidden, the method returns right away and leaves the fail and
        // empty styling from the last shown state in place.
        val showEmpty = params.getBoolean("NewContactsGroupListLoadStateDataFields_kBooleanShowEmpty")
        binding.emptyView.setVisible(showEmpty)
        if (!showEmpty) {
            return
        }
        val showFail = params.getBoolean("NewContactsGroupListLoadStateDataFields_kBooleanShowFail")
        // The fail layout shows a reload button and the failure image, while the empty layout
        // shows the invite view; each branch sets sizes, margins, colours and padding itself, so
        // switching between them fully restyles the shared views.
        if (showFail) {
            binding.emptyView.inviteView.setVisibility(/* visibility = */ GONE)
            binding.emptyView.reloadButton.setVisibility(/* visibility = */ VISIBLE)
            binding.emptyView.emptyImage.apply {
                setImageResource(R.drawable.wm_company_contacts_icon_new_contacts_group_load_failed)
                layoutParams.width =
                    resources.getDimensionPixelSize(R.dimen.wm_company_contacts_new_contacts_fail_img_width)
                layoutParams.height =
                    resources.getDimensionPixelSize(R.dimen.wm_company_contacts_new_contacts_fail_img_height)
            }

            binding.emptyView.tipsView.apply {
                setTopMargin(resources.getDimensionPixelSize(com.tencent.wemeet.uikit.R.dimen.uikit_dimen_8))
                setTextColor(ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_color_text_secondary))
            }
            binding.emptyView.reloadButton.apply {
                setTopMargin(resources.getDimensionPixelSize(com.tencent.wemeet.uikit.R.dimen.uikit_dimen_12))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                val paddingH = resources.getDimensionPixelSize(com.tencent.wemeet.uikit.R.dimen.uikit_dimen_16)
                val paddingV = resources.getDimensionPixelSize(com.tencent.wemeet.uikit.R.dimen.uikit_dimen_6)
                setPadding(paddingH, paddingV, paddingH, paddingV)
            }
            // Text for the tips view and the reload button comes from the view model on each fail
            // update.
            val failTitle = params.getString("NewContactsGroupListLoadStateDataFields_kStringFailTitle")
            val failButtonTitle = params.getString("NewContactsGroupListLoadStateDataFields_kStringFailButtonTitle")
            binding.emptyView.tipsView.text = failTitle
            binding.emptyView.reloadButton.apply {
                this.setVisible(true)
                text = failButtonTitle
                setBackgroundResource(R.drawable.wm_company_contacts_external_contacts_empty_button)
            }
        } else {
            binding.emptyView.inviteView.setVisibility(/* visibility = */ VISIBLE)
            binding.emptyView.reloadButton.setVisibility(/* visibility = */ GONE)
            binding.emptyView.emptyImage.apply {
                setImageResource(R.drawable.wm_company_contacts_external_contacts_empty_image)
                layoutParams.width =
                    resources.getDimensionPixelSize(R.dimen.wm_company_contacts_new_contacts_empty_img_width)
                layoutParams.height =
                    resources.getDimensionPixelSize(R.dimen.wm_company_contacts_new_contacts_empty_img_height)
            }
            // In the empty case the invite view's own tips text and button are styled; the tips
            // view used by the fail branch is not changed here.
            binding.emptyView.inviteView.getExternalTvTips().apply {
                setTopMargin(0)
                setTextColor(ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_color_text_tertiary))
            }
            binding.emptyView.inviteView.getExternalBtn().apply {
                setTopMargin(resources.getDimensionPixelSize(com.tencent.wemeet.uikit.R.dimen.uikit_dimen_32))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                val paddingH = resources.getDimensionPixelSize(com.tencent.wemeet.uikit.R.dimen.uikit_dimen_16)
                val paddingV = resources.getDimensionPixelSize(com.tencent.wemeet.uikit.R.dimen.uikit_dimen_8)
                setPadding(paddingH, paddingV, paddingH, paddingV)
            }
        }
    }

    @VMProperty(name = 300753)
    fun onLoadingUIChange(show: Boolean) {
        logInfo("[NewContactsGroup] show = $show")
        binding.loadingView.setVisible(show)
    }

    @VMProperty(name = 862649)
    fun onTitleChange(params: Variant.Map) {
        logInfo("[NewContactsGroup] params = $params")
        binding.tvHeadTitle.text = params.getString("NewContactsGroupListHeaderFields_kStringTitle")
    }

    /**
     * Maps each item's kind to a layout: kind 0 gives a normal row and kind 1 the footer; any
     * other kind throws IllegalArgumentException when the holder is created.
     */
    private inner class ItemAdapter(dataList: MutableList<ListItemInfo>) : BaseListAdapter<ListItemInfo>(dataList) {
        override fun onCreateItemViewHolder(inflater: BaseListAdapter.Inflater, viewType: Int): BindableViewHolder<*> {
            return when (viewType) {
                0 -> NormalItemViewHolder(
                    inflater.inflate(R.layout.wm_company_contacts_new_contacts_group_item_normal)
                )
                1 -> FooterViewHolder(
                    inflater.inflate(R.layout.wm_company_contacts_new_contacts_group_item_footer)
                )

                else -> throw IllegalArgumentException("viewType $viewType")
            }
        }

        override fun getItemViewType(position: Int): Int {
            return (getItem(position) as ListItemInfo).kind
        }
    }

    /**
     * Binds a row by index only, handing over the shared menuItems list and a callback that tags
     * the item view with deleteWidth.
     */
    inner class NormalItemViewHolder(itemView: View) : BindableViewHolder<ListItemInfo>(itemView) {
        private val binding = GroupItemBinding.bind(itemView)

        override fun onBind(position: Int, item: ListItemInfo) {
            // The cast holds as long as getItemViewType sent kind 0 to this holder; a footer item
            // bound here would throw ClassCastException.
            val normalItem = item as ListItemInfo.NormalItemInfo
            binding.itemView.bindData(normalItem.index, menuItems) {
                itemView.setTag(R.id.del_width, deleteWidth)
            }
        }
    }

    /**
     * Shows the expired tips title that onListChange put into the footer item.
     */
    private inner class FooterViewHolder(itemView: View) : BindableViewHolder<ListItemInfo>(itemView) {
        private val binding = DescBinding.bind(itemView)

        override fun onBind(position: Int, item: ListItemInfo) {
            val footerItem = item as ListItemInfo.FooterItemInfo
            binding.tvDesc.text = footerItem.desc
        }
    }

    companion object
}
