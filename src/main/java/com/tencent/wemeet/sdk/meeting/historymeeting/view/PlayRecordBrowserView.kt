/*
 * A browser view for playing a record. It reads the title, url, copy text and toast message from
 * the hosting activity's intent, finishes the activity when the url is missing, and otherwise
 * loads the url. After the view model attaches, the nav bar is styled and its refresh button opens
 * an action sheet. That sheet's one button, labelled with the copy text, copies the url to the
 * clipboard and shows the toast message.
 */
package com.tencent.wemeet.sdk.meeting.historymeeting.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.components.webcore.view.GestureBrowserView
import com.tencent.wemeet.components.webcore.view.WebViewNavBar
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R.drawable
import com.tencent.wemeet.sdk.util.R.string
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.module.base.R.dimen

@WemeetModule(
    name = "app",
)
internal class PlayRecordBrowserView : GestureBrowserView {
    /**
     * These fields stay null until initFromIntent fills them, and the action sheet reads them when
     * it is tapped.
     */
    private var url: String? = null
    private var copyText: String? = null
    private var toastMessage: String? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private companion object

    /**
     * Does nothing when the text is null or empty. When the toast message is empty, the text is
     * still copied but no toast is shown, and the toast only appears when the activity is a
     * BaseActivity.
     */
    private fun copyAndToast(text: String?, toastMsg: String?) {
        if (text.isNullOrEmpty()) {
            return
        }

        ClipboardUtil.instance.copyTextToClipboard(getActivity(), "", text)
        if (!toastMsg.isNullOrEmpty()) {
            (getActivity() as? BaseActivity)?.showToast(toastMsg)
        }
    }

    private fun showModifyMeetingActionSheet() {
        // Without copy text the sheet would have no labelled button, so the more button does
        // nothing.
        if(copyText.isNullOrEmpty()) return
        val actionSheet = ActionSheetHolder.createActionSheet(
            getActivity()
        )

        actionSheet?.run {
            // Tapping this cell copies the url, not the label shown on it.
            addButton(copyText, 0, 3, 0, false) { v, cellIndex, cellText ->
                copyAndToast(url, toastMessage)
            }

            // Any button click dismisses the sheet.
            setOnButtonClickListener { v, buttonText, buttonIndex ->
                this.dismissAnimated()
            }
            addCancelButton(com.tencent.wemeet.module.base.R.string.cancel)
            showAnimated()
        }
    }

    private fun initNavBar() {
        val webViewHeaderView: WebViewNavBar = this.webViewHeaderView
        webViewHeaderView.setTitleTextSize(DimenUtil.getDimen(dimen.textSize16dp))
        webViewHeaderView.setCloseBtnImageRes(drawable.back_normal, string.abt_common_back)
        webViewHeaderView.setRefreshBtnImageRes(drawable.more_normal, string.abt_common_more)
        // The refresh slot shows the more icon and opens the action sheet instead of reloading the
        // page.
        webViewHeaderView.setRefreshBtnClickListener { view ->
            showModifyMeetingActionSheet()
        }
    }

    override fun initFromIntent() {
        val activity = getActivity()
        val intent = activity.intent
        val title = intent.getStringExtra("title")
        url = intent.getStringExtra("url")
        copyText = intent.getStringExtra("copy_text")
        toastMessage = intent.getStringExtra("toast_msg")

        // Only a missing extra ends the page, so an empty url string passes this check.
        if (url == null) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "open webview with an invalid url: $url", null,
                "PlayRecordBrowserView.kt", "handleIntent", 47
            )
            activity.finish()
            return
        }

        // A non-empty title replaces the web page's own title. Otherwise useWebTitle keeps its
        // current value.
        if (!title.isNullOrEmpty()) {
            useWebTitle = false
            webViewTitle = title
        }

        // The !! cannot fail here, because the null case returned above.
        this.loadingUrl = url!!
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)

        initNavBar()
    }
}
