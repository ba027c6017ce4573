/*
 * Binds view model properties to a host key dialog: one property callback builds and shows the
 * dialog, and another later updates its error text and button states. Button clicks and text edits
 * go back to the view model as handle calls carrying string variants. The dialog built by the
 * first callback is kept in a field so that updates reach it. Updates that arrive before the
 * dialog exists do nothing.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "member")
class HostKeyInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle), MVVMStatefulView {
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(640802482)

    @VMProperty(name = 1055471)
    fun onInitHostKey(value: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "host_key_event, value=" + value, null,
            "HostKeyInputView.kt", "onInitHostKey", 26)
        // A new dialog is built on every call and replaces any previously stored one.
        HostKeyInputDialog(context).run {
            hostKeyDialog = this
            setTitle(value.getString("HostKeyViewUiDataFields_kStringTitleText"))
            setHint(value.getString("HostKeyViewUiDataFields_kStringEditDefaultText"))

            // dismiss is false, so the dialog stays open after confirm and the view model can
            // report an error through onUpdateHostKeyDialog.
            positiveBtn(value.getString("HostKeyViewUiDataFields_kStringConfirmButtonText"), false) { _, _ ->
                LoggerHolder.log(6, LogTag.DEFAULT.name, "host_key_event,click positiveBtn", null,
                    "HostKeyInputView.kt", "invoke", 34)
                // Sends the trimmed key, whereas the text watcher below sends the raw text.
                getViewModel().handle(499686, Variant.ofString(hostKey))
            }

            negativeBtn(value.getString("HostKeyViewUiDataFields_kStringCancelButtonText")) { _, _ ->
                LoggerHolder.log(6, LogTag.DEFAULT.name, "host_key_event,click negativeBtn", null,
                    "HostKeyInputView.kt", "invoke", 39)
                // Cancelling closes the dialog and also ends the hosting activity.
                dismiss()
                getActivity().finish()
            }

            addTextChangedListener(object : HostKeyInputDialog.OutsideWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // A null editable sends nothing; every non-null edit, including an empty one,
                    // is forwarded.
                    editable?.run {
                        getViewModel().handle(
                            806371,
                            Variant.ofString(this.toString())
                        )
                    }
                }
            })
            show()
            // Together with the always-visible soft input mode, focusing the field lets the user
            // type at once.
            hostKeyRequestFocus()
        }

    }

    /**
     * Null until onInitHostKey runs, and afterwards holds the most recently built dialog.
     */
    private var hostKeyDialog: HostKeyInputDialog? = null

    @VMProperty(name = 229549)
    fun onUpdateHostKeyDialog(value: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "host_key_event, value=" + value, null,
            "HostKeyInputView.kt", "onUpdateHostKeyDialog", 57)
        hostKeyDialog?.run {
            setErrorText(value.getString("HostKeyViewUpdateUIFields_kStringErrorText"))
            // The error hint is shown only for non-empty error text, so an empty string both
            // clears the text and hides the hint.
            setErrorHintVisibility(value.getString("HostKeyViewUpdateUIFields_kStringErrorText").isNotEmpty())
            positiveBtnEnable(value.getBoolean("HostKeyViewUpdateUIFields_kBooleanConfirmButtonEnable"))
            negativeBtnEnable(value.getBoolean("HostKeyViewUpdateUIFields_kBooleanCancelButtonEnable"))
        }

    }
}
