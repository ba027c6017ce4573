/*
 * Renders a network proxy settings row bound to a stateful view model. The view model pushes a map
 * into onBindUIData, which sets visibility and the name, and fills the description only when the
 * row is visible. Tapping anywhere on the row sends one action id back to the view model. The
 * binding is inflated into this layout at construction, before onFinishInflate wires up the click
 * listener.
 */
package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.visible
import settings.binding.NetworkProxyBinding

@QAPMInstrumented
@WemeetModule(name = "settings")
class NetworkProxyView constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), MVVMView<StatefulViewModel>,
    View.OnClickListener {
    val binding: NetworkProxyBinding = NetworkProxyBinding.inflate(LayoutInflater.from(context), this@NetworkProxyView)

    override val viewModelType: Int
        get() = 709625559

    @VMProperty(
        name = 102300
    )
    fun onBindUIData(item: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, item.toString(), null, "NetworkProxyView.kt", "onBindUIData", 38)
        visible = item.getBoolean("visible")
        binding.nameText.text = item.getString("name")
        // The description color is reset on every bind, even when the row is hidden.
        binding.descText.setTextColor(context.getColorCompat(R.color.wm_k9))
        // When hidden, the description keeps whatever text it held from an earlier bind.
        if (visible) {
            binding.descText.text = item.getString("desc")
        }
    }

    override fun onClick(v: View?) {
        QAPMActionInstrumentation.onClickEventEnter(v, this)
        viewModel.handle(1129124218)
        QAPMActionInstrumentation.onClickEventExit()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The row is its own listener, so a tap anywhere on it reaches onClick.
        setOnClickListener(this)

    }

}
