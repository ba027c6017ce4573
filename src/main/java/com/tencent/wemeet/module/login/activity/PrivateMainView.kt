/*
 * Acts as the view for a login screen where a server domain is entered: clicks and text edits go
 * to a view model as numbered handle calls, and annotated property methods push text, enablement,
 * progress and visibility back into the child views. Child views are looked up through
 * findCachedView and kept in a lazily created map, so repeated lookups by id skip the view tree
 * search. A state change carrying state 1 starts a captcha check whose three callbacks each report
 * back with their own code. In debug builds a stub may be inflated into an icon that opens a debug
 * page.
 */
package com.tencent.wemeet.module.login.activity

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.module.login.modules.SchemeRouter
import com.tencent.wemeet.sdk.account.view.CommonProgressButton
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.edittext.SimpleTextWatcher
import com.tencent.wemeet.sdk.BuildFlags
import com.tencent.wemeet.sdk.util.CaptchaUtil

@WemeetModule(name = "login")
class PrivateMainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Set only in debug builds when the named layout resource exists; otherwise it stays null and
     * no click listener is attached.
     */
    private var envStateIcon: ImageView? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        findCachedView<CommonProgressButton>(R.id.btnDone).setOnClickListener {
            getViewModel().handle(2)
        }
        findCachedView<TextView>(R.id.tvManualSettingService).setOnClickListener {
            getViewModel().handle(3)
        }
        findCachedView<EditText>(R.id.etEnterpriseDomain).addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                // Sends the whole current text after every edit, not just the change; text set by
                // handleServerDomainData also fires this watcher, so the view model gets back the
                // domain it pushed.
                getViewModel().handle(
                    1,
                    Variant.CREATOR.ofString(findCachedView<EditText>(R.id.etEnterpriseDomain).text.toString())
                )
            }
        })
        if (BuildFlags.isDebug()) {
            WeMeetLog.i(
                "Log",
                "show env state icon !!"
            )

            if (envStateIcon == null) {
                // Looks the layout up by name at runtime; getIdentifier returns 0 when the package
                // has no such resource, which leaves the stub uninflated.
                val identifier = resources.getIdentifier(
                    "home_menu_bar_debug_state_layout",
                    "layout",
                    context.packageName
                )
                if (identifier != 0) {
                    findViewById<ViewStub>(R.id.envStateStub).layoutResource = identifier
                    // inflate replaces the stub with the inflated layout, and the cast needs that
                    // layout's root to be an ImageView.
                    envStateIcon = findViewById<ViewStub>(R.id.envStateStub).inflate() as ImageView
                }
            }

            envStateIcon?.setOnClickListener {
                WeMeetLog.i("Log", "wemeet://page/debug")
                SchemeRouter.open(context, "wemeet://page/debug")
            }
        }
    }

    //显示loading
    @VMProperty(name = 300094)
    fun handleUiLoading(ui: Boolean) {
        findCachedView<CommonProgressButton>(R.id.btnDone).setProgressEnable(ui)
    }

    //底部按钮文字
    @VMProperty(name = 300095)
    fun handleCommitButtonText(uiCommitButtonText: String) {
        findCachedView<CommonProgressButton>(R.id.btnDone).text =
            uiCommitButtonText
    }

    //底部按钮是否可点击
    @VMProperty(name = 300096)
    fun handleCommitButtonEnable(commitButtonEnable: Boolean) {
        findCachedView<CommonProgressButton>(R.id.btnDone).isEnabled =
            commitButtonEnable
    }

    //填入服务器域名
    @VMProperty(name = 300098)
    fun handleServerDomainData(ui: Variant.Map) {
        findCachedView<EditText>(R.id.etEnterpriseDomain).text = Editable.Factory.getInstance()
            .newEditable(ui.getString("domain"))
    }

    //将主页面转换成SSO按钮
    @VMProperty(name = 300099)
    fun handlePrivateMainSSOLogin(showSSOLoginView: Boolean) {
        // With SSO shown, the group turns invisible but keeps its layout space and the logo
        // appears; with it off, the logo is removed from layout entirely.
        findCachedView<Group>(R.id.groupPrivateSSOLoginView).visibility =
            if (showSSOLoginView) View.INVISIBLE else View.VISIBLE
        findCachedView<ImageView>(R.id.ivLogo).visibility = if (showSSOLoginView) View.VISIBLE else View.GONE
    }

    //updateUiAfterData
    @VMProperty(name = 300093)
    fun handleUiData(data: Variant.Map) {
        findCachedView<EditText>(R.id.etEnterpriseDomain).hint = data.getString("input_hint_text")
        findCachedView<TextView>(R.id.tvEnterpriseDomain).text = data.getString("input_title_text")
        findCachedView<TextView>(R.id.tvDescription).text = data.getString("input_description")
        findCachedView<TextView>(R.id.tvManualSettingService).text = data.getString("manual_set_sever_text")
    }

    override val viewModelType: Int get() {
        return 3
    }

    /**
     * Filled lazily by findCachedView, mapping each view id to the view found for it.
     */
    private var viewCache: HashMap<Int, View>? = null

    //拉起验证码
    override fun onStateChange(state: Variant.Map) {
        super.onStateChange(state)
        // Only state 1 starts the captcha; any other value is handled only by the superclass call
        // above.
        val stateName = state.getInt("state")
        if (stateName == 1) {
            // The success callback sends the ticket and random string with code 5, the error
            // callback sends the error code and info (empty text when null) with code 6, and the
            // third callback sends code 7 with no data.
            CaptchaUtil.doCaptchaCheck(
                getActivity(),
                "YOUR_CAPTCHA_APP_ID",
                { ticket: String, _: String?, randStr: String ->
                    getViewModel().handle(
                        5, Variant.CREATOR.ofMap(
                            "ticket" to ticket,
                            "rand_string" to randStr
                        )
                    )

                },
                { errorCode: Int, info: String? ->
                    getViewModel().handle(
                        6, Variant.CREATOR.ofMap(
                            "errorCode" to errorCode,
                            "info" to info.orEmpty()
                        )
                    )
                },
                {
                    getViewModel().handle(7)
                }
            )
        }
    }

    private fun <V : View> findCachedView(id: Int): V {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        // On a miss the view tree is searched; a null result is not stored, so an id with no view
        // is searched again on every call.
        var result = viewCache!![id]
        return if (result == null) {
            result = findViewById(id)
            result?.let {
                viewCache!![id] = it
            }
            result as V
        } else {
            result
        } as V
    }

    //请求首页数据
    fun requestHomePage() {
        // The let block sets the flag and returns the same map, so handle gets a one-entry map
        // with is_home_page set to true.
        getViewModel().handle(
            0,
            Variant.CREATOR.newMap().let {
                it.set("is_home_page", true)
                it
            })
    }
}
