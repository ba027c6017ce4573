package com.tencent.wemeet.sdk.meeting.inmeeting.dialog

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Shows a member's full name and the whole organisation or company text that the member menu cuts
 * short; a tap anywhere closes it.
 */
class UserInfoFullScreenDialog(context: Context) : Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
    private val titleView = TextView(context)
    private val contentView = TextView(context)

    init {
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(contentView)
            setOnClickListener { dismiss() }
        }
        setContentView(root, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ))
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setContent(content: String) {
        contentView.text = content
    }
}
