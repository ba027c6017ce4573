/*
 * Shows the caption hot-words screen and lets its view model drive a loading indicator. When
 * loading is requested, any earlier progress dialog is dismissed and a new one is shown: not
 * dimmed, without text. Hiding the loading state or destroying the activity dismisses the current
 * dialog.
 */
package com.tencent.wemeet.module.caption.activity

import android.view.WindowManager
import com.tencent.wemeet.module.caption.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.uikit.dialog.WmProgressDialog

class CaptionHotWordsActivity @JvmOverloads constructor(
    private val layoutResId: Int = R.layout.wm_caption_transcription_activity_hot_words,
) : BaseActivity() {

    private var progressDialog: WmProgressDialog? = null

    override fun getLayoutId(): Int = layoutResId

    override fun initViewModel(view: MVVMView<*>, viewModel: StatefulViewModel) {
        super.initViewModel(view, viewModel)
        viewModel.bindLoadingUI(object : StatefulViewModel.UILoadingHandler {
            override fun onShowLoading(param: Variant.Map) {
                // A finishing activity shows no new dialog, so nothing appears on a window that is
                // closing.
                if (isFinishing) {
                    return
                }
                // Dismissing first keeps only one dialog on screen when loading is requested twice
                // in a row.
                progressDialog?.dismiss()
                progressDialog = WmProgressDialog(contentView.context).apply {
                    window?.setDimAmount(0f)
                    // The flag is passed as both value and mask, so only that bit changes. It
                    // switches how the dialog window interacts with the soft keyboard.
                    window?.setFlags(
                        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                    )
                    showTextContent = false
                    show()
                }
            }

            override fun onHideLoading() {
                progressDialog?.dismiss()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a dialog that is still open so it does not outlive the destroyed window.
        progressDialog?.dismiss()
    }
}
