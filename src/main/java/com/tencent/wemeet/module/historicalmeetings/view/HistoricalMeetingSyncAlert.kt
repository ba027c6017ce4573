/*
 * A modal dialog with a title, body text, a close button and a sync button. It inflates and binds
 * its layout once at construction and forwards button taps to one callback installed with
 * addClickListener. The text setters write straight into the bound views, so they work before or
 * after show().
 */
package com.tencent.wemeet.module.historicalmeetings.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.tencent.wemeet.module.historicalmeetings.R
import com.tencent.wemeet.sdk.util.DensityUtil
import ixlaza.binding.MeetingPopupBinding

class HistoricalMeetingSyncAlert(context: Context) : Dialog(context) {

    private val view: View = View.inflate(context,R.layout.historical_meeting_list_sync_alert, null)

    private val binding: MeetingPopupBinding = MeetingPopupBinding.bind(view)

    /**
     * Stays null until addClickListener is called, so taps before then do nothing; a later call
     * replaces the earlier callback.
     */
    private var listener: SyncAlertCallback? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN.or(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED))
        setContentView(view)
        // Back-key cancel is off here and outside-touch cancel is off below, so the dialog closes
        // only when code calls dismiss(), for example from the callback.
        setCancelable(false)
        window?.attributes?.apply {
            // The width is fixed at 311 dp, converted to pixels, and the height wraps the content.
            width = DensityUtil.dpToPx(311F)
        }
        window?.attributes?.apply {
            height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        }
        setCanceledOnTouchOutside(false)
        // Both buttons only notify the callback and do not dismiss the dialog themselves.
        binding.close.setOnClickListener {
            listener?.cancel()
        }

        binding.sync.setOnClickListener {
            listener?.confirm()
        }
    }

    fun addClickListener(listener: SyncAlertCallback){
        this.listener = listener
    }

    fun setAlertContent(string:String){
        binding.content.text = string
    }

    fun setAlertTitle(title:String){
        binding.title.text = title
    }

    fun setSyncText(string:String){
        binding.sync.text = string
    }


    interface SyncAlertCallback {
        fun cancel()
        fun confirm()
    }
}
