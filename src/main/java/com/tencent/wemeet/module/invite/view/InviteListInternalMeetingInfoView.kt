/*
 * Shows a searchable member list under a header bar and exchanges all its data with a view model.
 * Each edit of the search box sends the key to the view model. The view model answers by pushing a
 * member list into onMemberListInfoChanged and the header, hint and not-found texts into
 * onUiDataChanged. A tap on a member sends that member's map back to the view model. The only
 * state kept here is isSearching, which decides whether an empty list shows the not-found tip.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.asMap
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.R as SdkR
import com.tencent.wemeet.sdk.view.ViewUtils
import invite.binding.InviteListViewBinding

@WemeetModule(name = "invite")
class InviteListInternalMeetingInfoView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr),
    MVVMStatefulView {

    private val binding = InviteListViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * True while the search box has any text. It is set before the view model is told, so the next
     * list update sees the current search state.
     */
    private var isSearching = false

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(1101432810)

    /**
     * An empty list hides the list view, and the not-found tip shows only when a search is active.
     * For example, count 0 with no text hides both, while count 0 during a search shows the tip.
     */
    private fun updateEmptyState(count: Int) {
        val isEmpty = count <= 0
        ViewUtils.setVisible(binding.inviteListView, !isEmpty)
        ViewUtils.setVisible(binding.tvEmptyInviteListTip, isSearching and isEmpty)
    }

    private fun onBackClicked(view: View) {
        viewModel.handle(351542)
    }

    /**
     * Runs on every edit, including the empty string left by the clear button, which hides that
     * button and turns isSearching off.
     */
    private fun onSearchKeyChanged(searchKey: String) {
        binding.btnClear.visibility = if (searchKey.isEmpty()) View.GONE else View.VISIBLE
        isSearching = searchKey.isNotEmpty()
        viewModel.handle(
            942119,
            Variant.ofMap(
                "InviteListInternalSearchTextChangedFields_kStringSearchDataContent" to searchKey
            )
        )
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.headerView.setMiddleTextSize(DimenUtil.getDimen(BaseR.dimen.schedule_common_text_size))
        binding.headerView.setLeftImage(SdkR.drawable.back_normal, SdkR.string.abt_common_back)
        binding.headerView.setLeftClickListener { view ->
            onBackClicked(view)
        }
        // Setting empty text fires afterTextChanged, so the view model also receives an empty
        // search key.
        binding.btnClear.setOnThrottleClickListener {
            binding.searchInput.setText("")
            KeyboardUtil.hideKeyboard(this)
        }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val searchKey = s.toString()
                onSearchKeyChanged(searchKey)
            }
        })
    }

    @VMProperty(name = 1079276)
    fun onMemberListInfoChanged(data: Variant.Map) {
        // The same copied list goes to the adapter and is indexed by the click listener, so a row
        // position maps to the member at that index.
        val allMembers = data["InviteListInternalMemberAndHostInfoFields_kPtrInviteListInfoAllMemberList"].asList().map {
            it.asMap().copy()
        }
        updateEmptyState(allMembers.size)
        val inviteList = binding.inviteListView
        inviteList.submitMembers(allMembers)
        // The listener is replaced on every update, so it always indexes the list that was just
        // submitted.
        inviteList.setItemClickListener {
            viewModel.handle(952615, allMembers[it])
        }
    }

    @VMProperty(name = 1027633)
    fun onUiDataChanged(data: Variant.Map) {
        binding.headerView.setMiddleText(data.getString("InviteListInternalUiDataFields_kStringHeaderTitle"))
        binding.searchInput.hint = data.getString("InviteListInternalUiDataFields_kStringHeaderSearchHint")
        binding.tvEmptyInviteListTip.text = data.getString("InviteListInternalUiDataFields_kStringHeaderNotFoundText")
    }
}
