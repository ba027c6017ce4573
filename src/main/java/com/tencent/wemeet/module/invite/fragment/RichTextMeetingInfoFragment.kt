/*
 * Shows the page named by the "url" argument in a web view inside a bottom sheet. The web view's
 * margin sits on top in portrait and on the left in landscape. createContentView inflates the
 * binding, keeps the web view and applies the first margins. onActivityCreated then loads the URL
 * once the view exists, and onConfigurationChanged reapplies the margins after rotation.
 */
package com.tencent.wemeet.module.invite.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.module.invite.view.MeetingInfoWebView
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import invite.binding.InviteRichTextMeetingInfoBinding

class RichTextMeetingInfoFragment : BottomSheetFragment() {
    private lateinit var binding: InviteRichTextMeetingInfoBinding
    private lateinit var webView: MeetingInfoWebView

    /**
     * For example, with a 16px margin dimension, portrait gives top 16 and left 0, while landscape
     * gives top 0 and left 16. Views whose params are not MarginLayoutParams are left untouched.
     */
    private fun adjustMargins(v: View) {
        val configuration = resources.configuration
        val isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        val margin = resources.getDimensionPixelOffset(R.dimen.invite_rich_text_meeting_info_margin)

        val topMargin = if (isPortrait) margin else 0
        val leftMargin = if (isPortrait) 0 else margin

        (v.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            // Returning early when both margins already match avoids an extra layout pass.
            if (this.topMargin == topMargin && this.leftMargin == leftMargin) return
            this.topMargin = topMargin
            this.leftMargin = leftMargin
            v.requestLayout()
        }
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = InviteRichTextMeetingInfoBinding.inflate(inflater)
        // These FrameLayout params are MarginLayoutParams, so the cast in adjustMargins succeeds
        // on the first call.
        binding.infoWebView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        webView = binding.infoWebView
        adjustMargins(binding.infoWebView)
        return binding.root
    }

    override val topOffset: Int
        get() = resources.getDimensionPixelOffset(R.dimen.invite_rich_text_meeting_dialog_margin)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without arguments or a "url" entry, nothing is loaded and the web view stays empty.
        val url = arguments?.getString("url") ?: return
        webView.loadUrl(url)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The view is null once it has been destroyed, and then the margin update is skipped.
        view?.findViewById<View>(R.id.infoWebView)?.also { adjustMargins(it) }
    }
}
