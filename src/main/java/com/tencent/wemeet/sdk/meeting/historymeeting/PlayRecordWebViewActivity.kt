/*
 * Shows a web page, given by intent extras, in a web view screen whose more button opens an action
 * sheet for copying. handleIntent reads the url, title, button label and toast text, and the nav
 * bar icons are set once the view model is bound. The sheet's one button copies the url to the
 * clipboard and shows the toast text.
 */
package com.tencent.wemeet.sdk.meeting.historymeeting

import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHelper
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class PlayRecordWebViewActivity : GestureUIWebViewActivity() {
    private var url: String? = null;
    private var copyText: String? = null;
    private var toastMsg: String? = null;

    private fun copyAndToast(text: String?, toast: String?) {
        // Nothing is copied for a null or empty text, and the toast is shown only when its text is
        // non-empty.
        if (text.isNullOrEmpty()) {
            return
        }
        ClipboardUtil.copyToClipboard(this, "", text);
        if (!toast.isNullOrEmpty()) {
            showToast(toast)
        }
    }

    override fun onMoreButtonClicked() {
        showActionSheet();
    }

    private fun showActionSheet() {
        // Without a button label no sheet is shown.
        if (copyText.isNullOrEmpty())
            return;
        val sheet = ActionSheetHelper.createActionSheet(this);
        if (null != sheet) {
            // The button is labelled with copyText but copies url.
            sheet.addButton(
                copyText, 0, 3,
                0
            ) { _ , _, _ ->
                copyAndToast(url, toastMsg);
            }
            // Any button click dismisses the sheet.
            sheet.setOnButtonClickListener { _ , _, _ ->
                sheet.dismissAnimated();
            }
            sheet.addCancelButton(R.string.cancel)
            sheet.showAnimated()
        }
    }

    override fun handleIntent() {
        val title = intent.getStringExtra("title")
        url = intent.getStringExtra("url")
        copyText = intent.getStringExtra("copy_text");
        toastMsg = intent.getStringExtra("toast_msg");

        // A missing url is logged and the screen closes before anything loads.
        if (url == null) {
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                "open webview with an invalid url: $url",
                null,
                "PlayRecordWebViewActivity.kt",
                "handleIntent",
                38
            )
            finish()
            return
        }

        // A non-empty title replaces the page's own title in the nav bar.
        if (!title.isNullOrEmpty()) {
            setUseWebTitle(false)
            setNavBarTitle(title)
        }
        loadUrl(url!!)
    }

    override fun onBindViewModel(viewModel: RemoteViewModel) {
        super.onBindViewModel(viewModel)

        setupNavBar()
    }

    private fun setupNavBar() {
        getWebViewNavBar()?.let { navBar ->
            navBar.setTitleTextSize(DimenUtil.getDimension(R.dimen.textSize16dp))
            navBar.setCloseBtnIcon(R.drawable.back_normal, R.string.abt_common_back)
            navBar.setRefreshBtnIcon(R.drawable.more_normal, R.string.abt_common_more)

        }
    }

    companion object
}
