/*
 * A "more" button view that talks to its view model in both directions. A throttled tap sends the
 * current record data to the view model. The view model then pushes back a menu list, a rename
 * request or a redirect through the VMProperty methods. Menu choices go back to the view model.
 * The rename result and the redirects go to the host through MeetlogContentRequestCallback.
 * updateRecordData must run before the first tap, and results that arrive while no callback is set
 * are dropped.
 */
package com.tencent.wemeet.module.beldalio.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R
import beldalio.binding.MeetlogMoreButtonDetailBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetFactory
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 更多选项按钮
 */
@WemeetModule(name = "quick_record")
class RecordViewCardMoreButtonForDetail @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Host receiver for the rename and redirect results; it is null until
     * setMeetlogContentRequestCallback is called and again after clearCallback, and each use goes
     * through a safe call, so results are then ignored.
     */
    private var callback: MeetlogContentRequestCallback? = null

    /**
     * Read by the tap handler in onFinishInflate, so it must be assigned through updateRecordData
     * before the first tap, or the lateinit access throws.
     */
    lateinit var record_data: Variant.Map

    val binding: MeetlogMoreButtonDetailBinding =
        MeetlogMoreButtonDetailBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Builds one sheet button per map in list, in list order, then adds a cancel button and shows
     * the sheet; if the factory returns null, nothing is shown.
     */
    private fun showMoreActionSheet(list: Variant.List) {
        ActionSheetFactory.create(this, 0)?.apply {
            val size = list.sizeDeprecated()
            for (i in 0 until size) {
                // This map is captured by the button's click lambda below and is handed back to
                // the view model unchanged when that button is tapped.
                val item = list.get(i).asMap().copy()
                val id =
                    item.getInt("MeetlogVideoCardMoreViewShowMenuFields_kIntegerMenuItemActionId")
                val enable =
                    item.getBoolean("MeetlogVideoCardMoreViewShowMenuFields_kBooleanMenuItemClickable")
                // Only ids 0, 3, 6, 7 and 8 change the style code: id 3 gives 1 when clickable and
                // 7 when not; ids 0, 6, 7 and 8 give 4 only when not clickable; every other id
                // keeps 0.
                var actionType = 0
                when (id) {
                    0, 6, 7, 8 -> {
                        if (!enable) {
                            actionType = 4
                        }
                    }
                    3 -> {
                        actionType = if (enable) {
                            1
                        } else {
                            7
                        }
                    }
                }
                // The label comes from the item's action name, and a tap sends the whole item map
                // to the view model as action 736198.
                addButton(
                    item.getString("MeetlogVideoCardMoreViewShowMenuFields_kStringMenuItemActionName"),
                    0,
                    actionType,
                    0
                ) { _, _, _ ->
                    viewModel.handle(736198, item)
                }
                setButtonGravity(ActionSheetInterface.ActionSheetTextGravity.CENTER)
            }
            // Runs for any button tap, so the sheet always closes after a choice.
            setOnButtonClickListener { _, _, _ ->
                dismissAnimated()
            }
            addCancelButton(R.string.cancel)
            showAnimated()
        }
    }

    fun updateRecordData(record: Variant.Map) {
        // The stored map is what the next tap wraps under the "data" key.
        record_data = record.copy()
    }

    fun clearCallback() {
        callback = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Each throttled tap sends action 1049979 with a map holding the latest record_data under
        // "data".
        binding.layout.setOnThrottleClickListener {
            viewModel.handle(1049979, Variant.ofMap("data" to record_data))
        }
    }

    /**
     * Pushed by the view model with the menu items; it logs the list and opens the action sheet.
     */
    @VMProperty(name = 312954)
    fun onShowMoreActionSheet(list: Variant.List) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onShowMoreActionSheet list:$list", null,
            "RecordViewCardMoreButtonForDetail.kt", "onShowMoreActionSheet", 59
        )
        showMoreActionSheet(list)
    }

    @VMProperty(name = 672884)
    fun onShowRenameDialog(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onShowRenameDialog data:$data", null,
            "RecordViewCardMoreButtonForDetail.kt", "onShowRenameDialog", 65
        )
        // Pre-fills the input with the current record title; confirming passes the edited text to
        // the host's onRename, and cancelling only closes the dialog.
        val dialog = EditNameDialog(context).apply {
            editText(data.getString("MeetlogVideoCardMoreViewRenameTitleFields_kStringRecordTitle"))
            title(data.getString("MeetlogVideoCardMoreViewRenameTitleFields_kStringRenameUiText"))
            positiveBtn(
                data.getString("MeetlogVideoCardMoreViewRenameTitleFields_kStringConfirmUiText"), true
            ) { _, _ ->
                val newName = this.getEditInputText()
                callback?.onRename(newName)
            }
            negativeBtn(data.getString("MeetlogVideoCardMoreViewRenameTitleFields_kStringCancelUiText"))
        }
        dialog.show()
    }

    @VMProperty(name = 798319)
    fun onRedirectDoCopyLink(data: Variant) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onRedirectDoCopyLink data:$data", null,
            "RecordViewCardMoreButtonForDetail.kt", "onRedirectDoCopyLink", 84
        )
        // The data value is only logged; the host callback takes no arguments.
        callback?.onCopyLinkRedirect()
    }

    @VMProperty(name = 277956)
    fun onRedirectAccessBtnAction(data: Variant) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onRedirectAccessBtnAction data:$data", null,
            "RecordViewCardMoreButtonForDetail.kt", "onRedirectAccessBtnAction", 90
        )
        callback?.onAccessRedirect()
    }

    fun setBackground(resId: Int) {
        binding.layout.setBackgroundResource(resId)
    }

    fun setMeetlogContentRequestCallback(listener: MeetlogContentRequestCallback?) {
        callback = listener
    }

    /**
     * Fixed type id handed to the MVVM layer for this view's view model.
     */
    override val viewModelType: Int get() {
        return 1216994115
    }

    /**
     * Implemented by the host to carry out the rename, copy-link and access actions that this view
     * only forwards.
     */
    interface MeetlogContentRequestCallback {
        fun onRename(name: String)
        fun onCopyLinkRedirect()
        fun onAccessRedirect()
    }
}
