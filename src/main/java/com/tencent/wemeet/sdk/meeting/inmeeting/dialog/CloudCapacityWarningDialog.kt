/*
 * A dialog that offers three buttons: confirm record, go to buy and cancel. The layout is inflated
 * and set as content in init, so the text setters work as soon as the object is constructed. Every
 * button dismisses the dialog first. Only go-to-buy and confirm-record then notify the listener
 * registered through setOnSelectListener, and nothing is notified when no listener was set.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog

@WemeetModule(name = "app")
class CloudCapacityWarningDialog(ctx: Context) : WmDialog(ctx), View.OnClickListener {
    /**
     * This stays null until setOnSelectListener is called; the ?. calls in onClick then skip the
     * callbacks.
     */
    private var listener: CloudCapacityWarningListener? = null
    private val view = View.inflate(context, R.layout.dialog_cloud_capacity_warning, null)

    init {
        setContentView(view)
        findViewById<TextView>(R.id.tvConfirmRecord).setOnClickListener(this)
        findViewById<TextView>(R.id.tvGoToBuy).setOnClickListener(this)
        findViewById<TextView>(R.id.tvCancel).setOnClickListener(this)
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.tvTitle).text = title
    }

    fun setContent(content: String) {
        findViewById<TextView>(R.id.tvContent).text = content
    }

    fun setConfirmRecordText(text: String) {
        findViewById<TextView>(R.id.tvConfirmRecord).text = text
    }

    fun setBuyText(text: String) {
        findViewById<TextView>(R.id.tvGoToBuy).text = text
    }

    fun setCancelText(text: String) {
        findViewById<TextView>(R.id.tvCancel).text = text
    }

    /**
     * dismiss runs before the callback, so the dialog is already closing when the listener reacts.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvCancel -> dismiss()
            R.id.tvGoToBuy -> {
                dismiss()
                listener?.onGoToBuy()
            }
            R.id.tvConfirmRecord -> {
                dismiss()
                listener?.onConfirmRecord()
            }
        }
    }

    fun setOnSelectListener(listener: CloudCapacityWarningListener) {
        this.listener = listener
    }
}
