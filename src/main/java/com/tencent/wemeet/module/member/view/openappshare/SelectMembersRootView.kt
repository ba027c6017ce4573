/*
 * Root screen view for choosing members to share with, driven entirely by a StatefulViewModel.
 * Clicks and dialog buttons are sent to the view model as numeric events. The view model pushes
 * state back through the @VMProperty handlers: titles, confirm-button state, search state, and
 * confirm-dialog content and visibility. Dialog content is cached in confirmUIData and may arrive
 * before or after the dialog opens. showConfirmDialog opens a ShareConfirmDialog from that cache,
 * and the dialog's dismiss listener clears confirmDialog.
 */
package com.tencent.wemeet.module.member.view.openappshare

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.member.view.openappshare.dialog.ShareConfirmDialog
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import viewbinding.OpenAppShareSelectMembersBinding

@WemeetModule(name = "member")
class SelectMembersRootView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): FrameLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>,
    ShareConfirmDialog.ButtonsClickListener {
    /**
     * Passing true attaches the inflated layout as this FrameLayout's child straight away.
     */
    private val binding: OpenAppShareSelectMembersBinding =
        OpenAppShareSelectMembersBinding.inflate(LayoutInflater.from(context), this, true)
    override val viewModelType: Int = 1036239319
    private var confirmUIData: ConfirmDialogUIData? = null
    private var confirmDialog: ShareConfirmDialog? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Makes the hosting activity's status bar transparent once the view has inflated.
        getActivity().window.statusBarColor = Color.TRANSPARENT
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // The launching intent's extras are converted to a Variant and sent once per attach. If
        // there are no extras, nothing is sent.
        getActivity().intent.extras?.apply {
            getViewModel().handle(897562720, toVariant())
        }
        binding.btnGoBack.setOnClickListener {
            getViewModel().handle(899291871)
        }
        binding.btnConfirm.setOnClickListener {
            getViewModel().handle(622679097)
        }
        binding.tvExpandSelected.setOnClickListener {
            getViewModel().handle(954769156)
        }
        binding.searchMembersContainer.setReloadClickListener {
            getViewModel().handle(320281799)
        }
    }

    /**
     * onConfirm and onCancel are the ShareConfirmDialog button callbacks, registered in
     * showConfirmDialog. They only notify the view model, which closes the dialog through
     * showConfirmDialog(false).
     */
    override fun onConfirm() {
        getViewModel().handle(672405792)
    }

    override fun onCancel() {
        getViewModel().handle(295472536)
    }

    @VMProperty(name = 21238777)
    fun handleUIData(data: Variant.Map) {
        binding.title.text = data.getString("title")
        binding.btnConfirm.text = data.getString("confirm_button_title")
        binding.tvExpandSelected.text = data.getString("unfold_button_title")
    }

    @VMProperty(name = 583459898)
    fun handleConfirmButtonEnable(enable: Boolean) {
        // The confirm button's enabled state and the expand-selected link's visibility always
        // change together.
        binding.btnConfirm.isEnabled = enable
        binding.tvExpandSelected.visibility = if (enable) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 609548315)
    fun handleConfirmDialogUIData(data: Variant.Map) {
        // Every one of these keys must be present. If any is missing, the payload is logged and
        // ignored, and the previous confirmUIData stays in place.
        if (data.has("title") && data.has("desc") && data.has("avatar_list") && data.has("cancel_button_title")
            && data.has("confirm_button_title") && data.has("app_title") && data.has("app_desc")
            && data.has("icon_url") && data.has("icon_name")) {
            val avatarList = ArrayList<Variant.Map>()
            data.get("avatar_list").asList().forEach {
                // Only avatar entries whose type code is 7 are kept. Each is copied so the dialog
                // data holds its own maps, and other entries are logged and skipped.
                if (it.type() == 7) {
                    avatarList.add(it.asMap().copy())
                } else {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "invalid item", null,
                        "SelectMembersRootView.kt", "handleConfirmDialogUIData", 97)
                }
            }

            confirmUIData = ConfirmDialogUIData(
                data.get("title").asString(),
                data.get("cancel_button_title").asString(),
                data.get("confirm_button_title").asString(),
                avatarList,
                data.get("app_title").asString(),
                data.get("app_desc").asString(),
                data.get("icon_url").asString(),
                data.get("icon_name").asString()
            )

            // If the dialog is already open it is refreshed in place. Otherwise the data waits in
            // confirmUIData for the next showConfirmDialog(true).
            confirmDialog?.refreshUI(confirmUIData!!)
        } else {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "data invalid, please check", null,
                "SelectMembersRootView.kt", "handleConfirmDialogUIData", 118)
        }
    }

    @VMProperty(name = 181898293)
    fun handleSearchEnable(enable: Boolean) {
        binding.searchMembersContainer.setSearchEnable(enable)
    }

    @VMProperty(name = 1091283901)
    fun handleRequestStatus(data: Variant.Map) {
        binding.searchMembersContainer.handleRequestStatus(data)
    }

    @VMProperty(name = 128565572)
    fun showConfirmDialog(show: Boolean) {
        if (show) {
            // Only one dialog exists at a time. A show request while one is still open is logged
            // and dropped.
            if (confirmDialog != null) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "need dismiss dialog first", null,
                    "SelectMembersRootView.kt", "showConfirmDialog", 126)
                return
            }

            if (context !is BaseActivity) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "view's context is not BaseActivity", null,
                    "SelectMembersRootView.kt", "showConfirmDialog", 130)
                return
            }

            // If no valid dialog data has arrived yet, a show request does nothing and logs
            // nothing.
            if (confirmUIData != null) {
                confirmDialog = ShareConfirmDialog(context.asActivity() as BaseActivity, R.style.dialog_style, confirmUIData!!).apply {
                    setOnButtonsClickListener(this@SelectMembersRootView)
                    // Clearing the field on dismiss lets the next show request build a new dialog,
                    // whether it was dismissed by the user or from the else branch below.
                    setOnDismissListener {
                        confirmDialog = null
                    }
                    show()
                }
            }
        } else {
            confirmDialog?.dismiss()
        }
    }
}
