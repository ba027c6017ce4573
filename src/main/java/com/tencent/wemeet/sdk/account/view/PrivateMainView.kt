/*
 * A screen where the user types an enterprise domain, wired to a StatefulViewModel through
 * numbered actions and numbered properties. Input goes out through handle calls: attaching the
 * view model sends 0, every edit of the domain field sends 1 with the whole text, Done sends 2 and
 * the manual-setting link sends 3. Output comes in through the @VMProperty methods, which set the
 * labels, the domain text, the Done button's text, enablement and spinner, and whether back is
 * enabled. A state map with state 1 starts a captcha, whose outcome goes back to the view model as
 * action 5, 6 or 7.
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
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.base.widget.edittext.SimpleTextWatcher
import com.tencent.wemeet.sdk.util.CaptchaUtil

/**
 * 私有部署：输入企业域名页面
 **/

@WemeetModule(name = "app")
class PrivateMainView constructor(context: Context, attrs: AttributeSet) :
        TouchHideImmConstraintLayout(context, attrs), View.OnClickListener, MVVMView<StatefulViewModel> {
    /**
     * Fixed at 3 for this screen, while ServiceConfigView returns 224, so each view reports its
     * own number.
     */
    override val viewModelType: Int get() {
        return 3
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        // Both clickable widgets share this view as their listener, and onClick tells them apart
        // by view id.
        getCachedView<CommonProgressButton>(R.id.btnDone).setOnClickListener(this)
        getCachedView<TextView>(R.id.tvSettingByManually).setOnClickListener(this)


        getCachedView<HeaderView>(R.id.headerView).apply {
            setLeftImage(R.drawable.back_normal)
            setLeftClickListener {
                // Back closes the whole hosting activity, and onBindBackEnable toggles whether
                // this button is enabled.
                getActivity(this@PrivateMainView).finish()
            }
        }

        getCachedView<EditText>(R.id.etEnterpriseDomain).addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                // Sends the full current text rather than a change, so typing "ab" sends "a" and
                // then "ab". Because setText in onBindDomainData also fires this watcher, a domain
                // pushed by the view model is sent straight back as action 1.
                getViewModel<StatefulViewModel>(this@PrivateMainView).handle(1, Variant.ofString(getCachedView<EditText>(R.id.etEnterpriseDomain).text.toString()))

            }
        })
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        val map = Variant.newMap()
        // Action 0 carries is_home_page set to false, and it is sent each time a view model
        // attaches to this view.
        map.set("is_home_page", false)
        getViewModel<StatefulViewModel>(this).handle(0, map)
    }

    /**
     * The three button properties 300094 to 300096 only change how Done looks and whether it is
     * enabled, and a disabled button delivers no click to onClick.
     */
    @VMProperty(300095)
    fun onCommitBtnText(text: String) {
        getCachedView<CommonProgressButton>(R.id.btnDone).setText(text)
    }

    @VMProperty(300096)
    fun onCommitBtnEnable(enable: Boolean) {
        getCachedView<CommonProgressButton>(R.id.btnDone).isEnabled = enable
    }

    @VMProperty(300094)
    fun onCommitBtnLoading(enable: Boolean) {
        getCachedView<CommonProgressButton>(R.id.btnDone).setProgressEnable(enable)
    }

    @VMProperty(300093)
    fun onBindUiData(data: Variant.Map) {
        // All five static texts come from the one map pushed under 300093, so they change
        // together.
        getCachedView<EditText>(R.id.etEnterpriseDomain).hint = data.getString("input_hint_text")
        getCachedView<TextView>(R.id.tvEnterpriseDomain).text = data.getString("input_title_text")
        getCachedView<TextView>(R.id.tvSettingByManually).text = data.getString("manual_set_sever_text")
        getCachedView<TextView>(R.id.tvTitle).text = data.getString("page_title")
        getCachedView<TextView>(R.id.tvDescription).text = data.getString("input_description")
    }


    @VMProperty(300098)
    fun onBindDomainData(data: Variant.Map) {
        // Replacing the text triggers the watcher added in onFinishInflate, which echoes this
        // domain back as action 1.
        getCachedView<EditText>(R.id.etEnterpriseDomain).setText(Editable.Factory.getInstance().newEditable(data.getString("domain")))
    }


    @VMProperty(300097)
    fun onBindBackEnable(enable: Boolean) {
        getCachedView<HeaderView>(R.id.headerView).setLeftEnable(enable)
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        // state 1: 需要弹出验证码
        if (value.getInt("state") == 1) {
            // Only state 1 is handled here. A successful check sends action 5 with ticket and
            // rand_string, and it ignores the middle callback argument. A failure sends action 6,
            // with a null error turned into an empty info string so the map holds no null. The
            // third callback sends action 7 with no payload.
            CaptchaUtil.doCaptchaCheck(getActivity(this),
                    "YOUR_CAPTCHA_APP_ID", { ticket, _, randStr ->
                getViewModel<StatefulViewModel>(this).handle(5, Variant.ofMap("ticket" to ticket, "rand_string" to randStr))
            }, { code, error ->
                getViewModel<StatefulViewModel>(this).handle(6, Variant.ofMap("errorCode" to code, "info" to (error ?: "")))
            }, {
                getViewModel<StatefulViewModel>(this).handle(7)
            })
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnDone -> {
                // Done becomes action 2 with no payload, because the domain has already reached
                // the view model through action 1.
                getViewModel<StatefulViewModel>(this).handle(2)
            }
            R.id.tvSettingByManually -> {
                getViewModel<StatefulViewModel>(this).handle(3)
            }
        }
    }

}
