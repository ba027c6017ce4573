/*
 * Shows webinar permission requests as a bottom-sheet panel driven by a StatefulViewModel. The
 * view model pushes data into the view through the three VMProperty methods: the request list, the
 * enabled and empty state, and the static texts. User actions go back to the view model as handle
 * calls: one decision per row, accept-all or reject-all, and panel show or hide. Once the view
 * model is attached, the view sends it a handle call with no arguments.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.permission

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.WebinarPermissionViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetPanel
import com.tencent.wemeet.sdk.view.ViewUtils

class WebinarPermissionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>,
    BottomSheetPanel, WebinarPermissionRecyclerView.PermissionActionListener {

    override val viewModelType: Int = 197

    /**
     * Passing this as the parent inflates the layout straight into this ConstraintLayout. The
     * initializer runs before the init block below, so binding exists when the listeners are
     * wired.
     */
    private val binding = WebinarPermissionViewBinding.inflate(LayoutInflater.from(context), this)


    @VMProperty(name = 840169)
    fun onListUpdate(list: Variant.List) {
        binding.permissionList.submitList(list.copy())
    }

    @VMProperty(name = 176209)
    fun onMapUpdate(data: Variant.Map) {
        // One flag drives both buttons and the placeholder. For example, false disables accept-all
        // and reject-all and shows the empty view with its description, while true does the
        // opposite.
        val enable =
            data.getBoolean("ApplyPermissionListListStateFields_kBooleanButtonEnable")
        // 全部同意/驳回按钮
        binding.acceptAll.isEnabled = enable
        binding.rejectAll.isEnabled = enable
        // 空占位
        ViewUtils.setVisible(binding.noPermissionApplyView, !enable)
        binding.noPermissionApply.text =
            data.getString("ApplyPermissionListListStateFields_kStringEmptyDesc")
    }

    @VMProperty(name = 1053905)
    fun onUIUpdate(data: Variant.Map) {
        binding.title.text =
            data.getString("ApplyPermissionListStaticUIFields_kStringListUIDataListTitle")
        binding.acceptAll.text =
            data.getString("ApplyPermissionListStaticUIFields_kStringListUIDataConfirmButtonTitle")
        binding.rejectAll.text =
            data.getString("ApplyPermissionListStaticUIFields_kStringListUIDataRejectButtonTitle")
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // 绑定后通知 ViewModel
        viewModel.handle(997050)
    }

    /**
     * Called by the list's listener for a single row and forwards that row's id together with the
     * accept or reject choice.
     */
    override fun onPermissionDecided(permissionId: String, isConfirm: Boolean) {
        // 处理单条权限申请
        viewModel.handle(
            787475,
            Variant.ofMap(
                "ApplyPermissionListHandleOnePermissionFields_kStringPermissionId" to permissionId,
                "ApplyPermissionListHandleOnePermissionFields_kBooleanIsConfirm" to isConfirm
            )
        )
    }

    override fun showPanel() {
        viewModel.handle(701734, Variant.ofBoolean(true))
    }

    override fun hidePanel() {
        // Unlike showPanel, this checks for an attached view model first, so hiding the panel does
        // nothing when none is attached.
        if (isViewModelAttached) {
            viewModel.handle(701734, Variant.ofBoolean(false))
        }
    }

    override fun getPanelBackButton(): View = binding.backIcon

    override fun getPanelCloseButton(): View = binding.closeIcon

    private fun onConfirmClick(view: View) {
        // Accept-all and reject-all share one handle id, and the boolean tells them apart: true
        // accepts and false rejects.
        viewModel.handle(858491, Variant.ofBoolean(true))
    }

    private fun onRejectClick(view: View) {
        viewModel.handle(858491, Variant.ofBoolean(false))
    }

    init {
        // Registers this view as the row handler, so per-row decisions reach onPermissionDecided.
        binding.permissionList.setPermissionHandler(this)
        binding.acceptAll.setOnClickListener(::onConfirmClick)
        binding.rejectAll.setOnClickListener(::onRejectClick)
    }


}
