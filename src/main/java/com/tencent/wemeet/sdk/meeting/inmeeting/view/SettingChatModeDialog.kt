/*
 * Dialog that lists the chat modes. On construction it finds the hosting BaseActivity and then
 * inflates its layout. The overridden setContentView rebuilds the list container from the variant
 * list, with one ModeItemView per entry. Each row gets a ModeClickListener carrying that entry's
 * id, which passes the choice on and dismisses the dialog. The close icon only dismisses.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.findActivity
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseDialog

@WemeetModule(name = "app")
class SettingChatModeDialog(ctx: Context, themeStyle: Int, list: Variant.List) :
    BaseDialog(ctx, themeStyle) {
    private var modeList: Variant.List = list
    private var mActivity: BaseActivity? = null

    /**
     * modeList above and mActivity here must both be set before setContentView runs, because the
     * override reads them to build the rows.
     */
    init {
        val activity = ctx.findActivity()
        if (activity is BaseActivity) {
            mActivity = activity
        }
        setContentView(R.layout.dialog_setting_chat_mode)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // Debug log, skipped in the publish_release build
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "SettingChatModeDialog")
        }
        val iterator = modeList.iterator()
        // Clearing the container first means a second setContentView call replaces the rows
        // instead of appending duplicates.
        findViewById<LinearLayout>(R.id.setting_chat_mdoe_list_container)!!.removeAllViews()
        while (iterator.hasNext()) {
            val entity = iterator.next().asMap()
            val content = entity.getString("wording")
            val id = entity.getInt("id")
            val item = ModeItemView(mActivity as Context)
            // Every row except the last gets a divider. For three entries, rows one and two have a
            // line and row three does not.
            val hasLine = iterator.hasNext()
            item.bind(content, hasLine, id.toString())
            item.setOnClickListener(
                ModeClickListener(
                    id,
                    this,
                    iterator
                )
            )
            findViewById<LinearLayout>(R.id.setting_chat_mdoe_list_container)!!
                .addView(item)
        }
        findViewById<ImageView>(R.id.setting_chat_mode_close)!!.setOnClickListener { dismiss() }
    }
}
