/*
 * Binds an enterprise domain entry screen to a StatefulViewModel. Button clicks and edits to the
 * domain field go to the view model as numbered handle calls. The view model pushes values back
 * through the @VMProperty methods, which set the loading state, button text, enabled flag, domain
 * text, visibility and labels. Listeners are attached in onFinishInflate, so the child views must
 * already be inflated from the layout. onStateChange starts a captcha check when the state map
 * holds state 1 and reports the outcome with handle codes 5, 6 or 7.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.guestguide

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.account.view.CommonProgressButton
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.edittext.SimpleTextWatcher
import com.tencent.wemeet.sdk.util.CaptchaUtil

private class PrivateMainView @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context!!, attrs, defStyle), MVVMView<StatefulViewModel> {

    override val viewModelType: Int get() {
        return 61
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // ui event
        findViewById<CommonProgressButton>(R.id.btnDone).setOnClickListener {
            viewModel.handle(2)
        }
        findViewById<TextView>(R.id.tvManualSettingService).setOnClickListener {
            viewModel.handle(3)
        }

        // The watcher fires on every edit, including text set in code. So handleServerDomainData
        // writing "example" into the field also sends code 1 with "example" back to the view
        // model.
        findViewById<EditText>(R.id.etEnterpriseDomain).addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                // The field is looked up again and its whole current text is sent, not just the
                // changed part.
                viewModel.handle(
                    1,
                    Variant.CREATOR.ofString(findViewById<EditText>(R.id.etEnterpriseDomain).text.toString())
                )
            }
        })
    }

    // user code


    fun openHomePage() {
        // Sends code 0 with a one-entry map whose is_home_page flag is true.
        val data = Variant.CREATOR.newMap()
        data["is_home_page"] = true
        viewModel.handle(0, data)
    }


    // property binding callback
    @VMProperty(name = 1396)
    fun handleUiLoading(enable: Boolean) {
        // While enabled, the button shows progress; it does not change the button's enabled flag,
        // which handleCommitButtonEnable controls separately.
        findViewById<CommonProgressButton>(R.id.btnDone).setProgressEnable(enable)
    }

    @VMProperty(name = 1397)
    fun handleCommitButtonText(text: String) {
        findViewById<CommonProgressButton>(R.id.btnDone).text = text
    }

    @VMProperty(name = 1398)
    fun handleCommitButtonEnable(enable: Boolean) {
        findViewById<CommonProgressButton>(R.id.btnDone).isEnabled = enable
    }

    @VMProperty(name = 1400)
    fun handleServerDomainData(value: Variant.Map) {
        // The field's text is replaced with a new Editable built from the map's domain entry.
        findViewById<EditText>(R.id.etEnterpriseDomain).text =
            Editable.Factory.getInstance().newEditable(value.getString("domain"))
    }

    @VMProperty(name = 1401)
    fun handlePrivateMainSSOLogin(showSSOLoginView: Boolean) {
        // When showSSOLoginView is true, the group becomes INVISIBLE and still takes up layout
        // space, while the logo is shown. When it is false, the group is visible and the logo is
        // GONE and takes no space.
        findViewById<Group>(R.id.groupPrivateSSOLoginView).visibility =
            if (showSSOLoginView) View.INVISIBLE else View.VISIBLE
        findViewById<ImageView>(R.id.ivLogo).visibility = if (showSSOLoginView) VISIBLE else GONE
    }

    @VMProperty(name = 1395)
    fun handleUiData(value: Variant.Map) {
        // Each label reads its own key from the same map, so a single property update refreshes
        // all four texts together.
        findViewById<EditText>(R.id.etEnterpriseDomain).hint = value.getString("input_hint_text")
        findViewById<TextView>(R.id.tvEnterpriseDomain).text = value.getString("input_title_text")
        findViewById<TextView>(R.id.tvDescription).text = value.getString("input_description")
        findViewById<TextView>(R.id.tvManualSettingService).text = value.getString("manual_set_sever_text")
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        val state = value.getInt("state")
        // state 1 asks for a captcha verification; its result is reported back to the view model
        if (state == 1) {
            // The captcha dialog needs the hosting activity as its context rather than this view's
            // context.
            val context = activity as Context
            CaptchaUtil.doCaptchaCheck(
                context,
                "YOUR_CAPTCHA_APP_ID",
                {
                        // The second callback argument is ignored; null ticket or random string
                        // values become empty strings before being sent with code 5.
                        ticket: String?,
                        _: String?,
                        randStr: String? ->
                    viewModel.handle(
                        5,
                        Variant.CREATOR.ofMap(
                            "ticket" to ticket.orEmpty(),
                            "rand_string" to randStr.orEmpty()
                        )
                    )
                },
                { errorCode: Int, info: String? ->
                    viewModel.handle(
                        6,
                        Variant.CREATOR.ofMap(
                            "errorCode" to errorCode,
                            "info" to info.orEmpty()
                        )
                    )
                },
                {
                    // The third callback sends code 7 with no data.
                    viewModel.handle(7)
                }
            )
        }
    }
}
