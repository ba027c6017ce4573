/*
 * Settings row for the network detector. The view model pushes a list whose first map supplies the
 * title and an optional item text, and binding that data makes the row visible. Tapping the row
 * opens SettingNetworkDetectorActivity.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.content.Intent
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
import com.tencent.wemeet.sdk.meeting.inmeeting.SettingNetworkDetectorActivity

@WemeetModule(name = "app")
class SettingNetworkDetectorView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), View.OnClickListener, MVVMView<StatefulViewModel> {

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The lookup by layoutSettingNetworkDetector returns a view of this same type. Taps on
        // that row are routed to onClick below.
        findViewById<SettingNetworkDetectorView>(R.id.layoutSettingNetworkDetector)
            .setOnClickListener(this)
    }

    @VMProperty(name = 80009)
    open fun onBindUIData(data: Variant.List) {
        // Only element 0 is read, and any later entries in the list are ignored.
        val networkDetector = data.get(0).asMap()
        findViewById<SettingNetworkDetectorView>(R.id.layoutSettingNetworkDetector).visibility =
            View.VISIBLE
        findViewById<TextView>(R.id.tvSettingNetworkDetectorText).text =
            networkDetector.getString("name")
        findViewById<TextView>(R.id.tvSettingNetworkDetectorItem).text =
            if (networkDetector.has("item_text")) networkDetector.getString("item_text") else ""
    }

    override fun onClick(v: View) {
        context.startActivity(Intent(context, SettingNetworkDetectorActivity::class.java))
    }

    override val viewModelType: Int
        get() = 76
}
