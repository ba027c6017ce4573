/*
 * Settings row showing pay information. The view model binds a list whose first map fills the name
 * and item text and reveals the row. A tap sends action 0 with an empty payload back to the view
 * model.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

@WemeetModule(name = "app")
class SettingPayInfoView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    View.OnClickListener, MVVMView<StatefulViewModel> {

    override val viewModelType: Int
        get() = 63

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<SettingPayInfoView>(R.id.spivSettingPayInfoItem).setOnClickListener(this)
    }

    @VMProperty(name = 60027)
    open fun onBindUIData(data: Variant.List) {
        //只取第一个
        val payInfo = data.get(0).asMap()
        // The row becomes visible only once data arrives. Unlike the network detector row,
        // item_text here is read without first checking that the key exists.
        findViewById<SettingPayInfoView>(R.id.spivSettingPayInfoItem).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvSettingPayInfoText).text = payInfo.getString("name")
        findViewById<TextView>(R.id.tvSettingPayInfoItemContent).text =
            payInfo.getString("item_text")
    }

    override fun onClick(v: View?) {
        // The tapped view passes no data, so the view model acts on the action id alone.
        getViewModel().handle(0, Variant.empty())
    }
}
