/*
 * A form for four server settings, internal and external IP and port, kept in step with a
 * StatefulViewModel. Each edit in any of the four fields sends action 0 with a type number naming
 * the field and the field's full text. Done sends action 3 and the domain link sends action 1.
 * Back uses the header's default action. The view model pushes labels and hints, field values, and
 * the Done button's text, enablement and spinner through the numbered @VMProperty methods. Unlike
 * PrivateMainView, this view has no attach hook and no state handling.
 */
package com.tencent.wemeet.sdk.account.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.base.widget.edittext.SimpleTextWatcher

@WemeetModule(name = "app")
class ServiceConfigView constructor(context: Context, attrs: AttributeSet) :
        TouchHideImmConstraintLayout(context, attrs), View.OnClickListener, MVVMView<StatefulViewModel> {


    /**
     * Returns 224, unlike the 3 of PrivateMainView, so each screen reports its own number.
     */
    override val viewModelType: Int get() {
        return 224
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        getCachedView<CommonProgressButton>(R.id.btnDone).setOnClickListener(this)
        getCachedView<TextView>(R.id.tvSettingByDomain).setOnClickListener(this)
        // No property here can disable the back action, unlike onBindBackEnable in
        // PrivateMainView.
        getCachedView<HeaderView>(R.id.headerView).setDefaultAction(context)
        // type: 1 内网IP, 2 内网端口, 3 外网IP, 4 外网端口
        getCachedView<EditText>(R.id.etInnerIp).addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                // All four watchers share action 0, so only the type number tells the view model
                // which field changed.
                getViewModel<StatefulViewModel>(this@ServiceConfigView).handle(0, Variant.ofMap("type" to 1, "content" to editable.toString()))
            }
        })
        getCachedView<EditText>(R.id.etOutIp).addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                // This watcher is registered second but sends type 3, because the type follows the
                // field and not the order of registration.
                getViewModel<StatefulViewModel>(this@ServiceConfigView).handle(0, Variant.ofMap("type" to 3, "content" to editable.toString()))
            }
        })
        getCachedView<EditText>(R.id.etInnerPort).addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                getViewModel<StatefulViewModel>(this@ServiceConfigView).handle(0, Variant.ofMap("type" to 2, "content" to editable.toString()))
            }
        })
        getCachedView<EditText>(R.id.etOutPort).addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                // Content is the full text after each edit, so typing "80" here sends type 4 with
                // "8" and then with "80".
                getViewModel<StatefulViewModel>(this@ServiceConfigView).handle(0, Variant.ofMap("type" to 4, "content" to editable.toString()))
            }
        })
    }

    /**
     * The button properties only change how Done looks, and a disabled Done delivers no click to
     * onClick.
     */
    @VMProperty(300171)
    fun onCommitBtnText(text: String) {
        getCachedView<CommonProgressButton>(R.id.btnDone).setText(text)
    }

    @VMProperty(300172)
    fun onCommitBtnEnable(enable: Boolean) {
        getCachedView<CommonProgressButton>(R.id.btnDone).isEnabled = enable
    }

    @VMProperty(300168)
    fun onCommitBtnLoading(enable: Boolean) {
        getCachedView<CommonProgressButton>(R.id.btnDone).setProgressEnable(enable)
    }

    @VMProperty(300169)
    fun onBindUiData(data: Variant.Map) {
        getCachedView<TextView>(R.id.tvTitle).text = data.getString("title")
        getCachedView<TextView>(R.id.tvSettingByDomain).text = data.getString("config_domain")
        getCachedView<TextView>(R.id.tvInnerIp).text = data.getString("internal_server_ip_text")
        getCachedView<TextView>(R.id.tvOutIp).text = data.getString("external_server_ip_text")
        // Both port labels read server_port_text and both port hints read server_port_placeholder,
        // so the two port fields show the same texts after each push.
        getCachedView<TextView>(R.id.tvOutPort).text = data.getString("server_port_text")
        getCachedView<TextView>(R.id.tvInnerPort).text = data.getString("server_port_text")
        getCachedView<EditText>(R.id.etInnerIp).hint = data.getString("internal_server_ip_placeholder")
        getCachedView<EditText>(R.id.etOutIp).hint = data.getString("external_server_ip_placeholder")
        getCachedView<EditText>(R.id.etInnerPort).hint = data.getString("server_port_placeholder")
        getCachedView<EditText>(R.id.etOutPort).hint = data.getString("server_port_placeholder")
    }


    @VMProperty(300170)
    fun onBindServiceConfigData(data: Variant.Map) {
        // Setting all four fields fires each watcher in turn. One push under 300170 therefore
        // sends four action 0 messages back, with types 1, 2, 3 and 4 in that order, even when a
        // value has not changed.
        getCachedView<EditText>(R.id.etInnerIp).setText(Editable.Factory.getInstance().newEditable(data.getString("internal_ip")))
        getCachedView<EditText>(R.id.etInnerPort).setText(Editable.Factory.getInstance().newEditable(data.getString("internal_port")))
        getCachedView<EditText>(R.id.etOutIp).setText(Editable.Factory.getInstance().newEditable(data.getString("external_ip")))
        getCachedView<EditText>(R.id.etOutPort).setText(Editable.Factory.getInstance().newEditable(data.getString("external_port")))
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnDone -> {
                // Done becomes action 3 here and not 2 as in PrivateMainView, so action numbers
                // differ between the two screens.
                getViewModel<StatefulViewModel>(this).handle(3)
            }

            R.id.tvSettingByDomain -> {
                // The domain link only sends action 1, and this view opens no screen itself.
                getViewModel<StatefulViewModel>(this).handle(1)
            }
        }
    }
}
