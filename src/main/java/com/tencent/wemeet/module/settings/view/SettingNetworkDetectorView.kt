/*
 * Renders a network detector settings row from a list pushed by a stateful view model, and
 * forwards taps back to it as one action. Each bind shows the row and fills its name and item text
 * from the list's first map. The row registers itself as its own click listener once inflated.
 */
package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import settingsbinding.SettingNetworkDetectorBinding

@QAPMInstrumented
@WemeetModule(name = "settings")
class SettingNetworkDetectorView constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), MVVMView<StatefulViewModel>, View.OnClickListener{
    val binding: SettingNetworkDetectorBinding = SettingNetworkDetectorBinding.inflate(LayoutInflater.from(context), this@SettingNetworkDetectorView)

    override val viewModelType: Int
        get() = 799761918

    @VMProperty(
        name = 100000
    )
    fun onBindUIData(data: Variant.List) {
        // Only the first map in the list is read; later entries are ignored.
        val item = data.get(0).asMap()
        visibility = VISIBLE
        binding.nameText.text =  item.getString("name")
        // A missing item_text key clears the text instead of keeping an older value.
        binding.itemText.text = if(item.has("item_text")) item.getString("item_text")  else ""
    }
    override fun onClick(v: View?) {
     QAPMActionInstrumentation.onClickEventEnter(v, this)
     viewModel.handle(125567336)
     QAPMActionInstrumentation.onClickEventExit()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnClickListener(this)
    }

}
