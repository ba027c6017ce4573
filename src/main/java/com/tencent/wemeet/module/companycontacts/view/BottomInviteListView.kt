/*
 * Shows the invitees picked so far as a horizontal row list, with a confirm button and a count
 * label, all driven by a view model. The view model pushes the invitee count through
 * onInviteListChanged. That method first sends the view model the index range 0 to count, then
 * switches between the list and the count label and refreshes the adapter. The adapter holds no
 * item data: each row gets only its position, which it passes to its item view. Taps on the
 * confirm button and on the count label are sent back to the view model as events.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import companycontacts.binding.BottomInviteItemViewBinding
import companycontacts.binding.BottomInviteListBinding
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
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "company_contacts")
class BottomInviteListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs), MVVMStatefulView {

    companion object {
        /**
         * This is the largest count that still shows the list: 10 shows the row list, while 11
         * hides it and shows only tvSelectedCount.
         */
        private const val MAX_ITEM_COUNT = 10
    }

    private val binding = BottomInviteListBinding.inflate(LayoutInflater.from(context), this)

    // Items carry no data; each row is bound by its position only.
    private val adapter = object : BaseListAdapter<Unit>() {

        override fun getItemCount(): Int {
            // This reads inviteCount, which onInviteListChanged sets before it calls
            // notifyDataSetChanged. It starts at 0, so the list stays empty until the view model
            // first pushes a count.
            return inviteCount
        }

        fun onItemChanged(position: Int) {
        }

        override fun createViewHolder(inflater: BaseListAdapter.Inflater, viewType: Int): BindableViewHolder<Unit> {
            return InviteItemHolder(inflater.inflate(R.layout.wm_company_contacts_bottom_invite_item))
        }
    }

    private var inviteCount: Int = 0

    init {
        binding.rvInviteList.adapter = adapter
        // With no item animator, the full refresh in onInviteListChanged redraws rows at once,
        // without change animations.
        binding.rvInviteList.itemAnimator = null
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvInviteList.layoutManager = layoutManager
    }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(1222681251)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The keyboard is hidden before the confirm event goes to the view model, so no soft
        // keyboard stays open over whatever follows.
        binding.tvConfirm.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "BottomInviteListView.kt", "invoke", 59)
            KeyboardUtil.hideKeyboard(this)
            getViewModel().handle(409572)
        }

        binding.tvSelectedCount.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "BottomInviteListView.kt", "invoke", 64)
            getViewModel().handle(1056362)
        }
    }

    @VMProperty(
        name = 704978
    )
    fun onUIUpdate(data: Variant.Map) {
        binding.tvConfirm.text =
            data.getString("InviteListUiUpdateFields_kStringOkBtnTextWithCount")
        binding.tvSelectedCount.text =
            data.getString("InviteListUiUpdateFields_kStringCountText")
    }

    @SuppressLint("NotifyDataSetChanged")
    @VMProperty(
        name = 420484
    )
    /**
     * The order matters here. The view model receives the bind range [0, count) before inviteCount
     * changes and rows are rebound, so it already knows the range when onBind passes each
     * position.
     */
    fun onInviteListChanged(count: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "count = $count", null, "BottomInviteListView.kt", "onInviteListChanged", 84)
        val event = Variant.CREATOR.ofMap()
        event.set("InviteListResetInviteItemBindIndexsFields_kIntegerBegin", 0)
        event.set("InviteListResetInviteItemBindIndexsFields_kIntegerEnd", count)
        getViewModel().handle(929589, event)

        // These two checks are complementary, so exactly one of the count label and the list is
        // visible. For example, a count of 12 shows only the label.
        binding.tvSelectedCount.isVisible = count > MAX_ITEM_COUNT
        binding.rvInviteList.isVisible = count <= MAX_ITEM_COUNT
        inviteCount = count
        adapter.notifyDataSetChanged()
    }

    @VMProperty(
        name = 1028646
    )
    fun onConfirmBtnEnableChanged(enable: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "enable = $enable", null, "BottomInviteListView.kt", "onConfirmBtnEnableChanged", 77)
        binding.tvConfirm.isEnabled = enable
    }

    private inner class InviteItemHolder(itemView: View) : BindableViewHolder<Unit>(itemView) {
        private val binding = BottomInviteItemViewBinding.bind(itemView)

        override fun onBind(position: Int, item: Unit) {
            // The row gets only its position, because the adapter items are Unit.
            binding.itemView.notifyItemSelected(position)
        }
    }
}
