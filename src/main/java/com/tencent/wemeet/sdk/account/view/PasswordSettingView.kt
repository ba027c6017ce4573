/*
 * Shows a form for setting a password and a display name. On inflate it reads area, phone, code,
 * from and session from the hosting activity's intent extras and attaches listeners. Password
 * edits, name edits and the confirm tap go to the bound view model through handle calls that carry
 * Variant maps. The @VMProperty methods work the other way: they push titles, hints, tips, error
 * text and button state from the view model into child views. They also store the two protocol
 * links, which onClick later opens in GestureBrowserActivity.
 */
package com.tencent.wemeet.sdk.account.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.base.widget.edittext.SimpleTextWatcher
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity

class PasswordSettingView constructor(context: Context, attrs: AttributeSet) : TouchHideImmConstraintLayout(context, attrs),
    View.OnClickListener, MVVMView<StatefulViewModel> {

    override val viewModelType: Int get() = 55

    @VMProperty(name = 1251)
    fun onBindTextTitle(title: String) {
        findViewById<TextView>(R.id.tvTitle).text = title
    }

    @VMProperty(name = 1252)
    fun onBindBtnConfirmText(text: String) {
        findViewById<CommonProgressButton>(R.id.btnConfirm).text = text
    }

    @VMProperty(name = 1260)
    fun onBindBtnConfirmInProgress(enable: Boolean) {
        // Switches the confirm button's progress state, separately from its enabled state, which
        // the binder for property 1253 sets.
        findViewById<CommonProgressButton>(R.id.btnConfirm).setProgressEnable(enable)
    }

    @VMProperty(name = 1253)
    fun onBindBtnConfirmEnable(enable: Boolean) {
        findViewById<CommonProgressButton>(R.id.btnConfirm).isEnabled = enable
    }

    @VMProperty(name = 1254)
    fun onBindBottomTips(tips: String) {
        findViewById<TextView>(R.id.tvConfirmTips).text = tips
    }

    @VMProperty(name = 1255)
    fun onBindSoftwareProtocolText(text: String) {
        findViewById<TextView>(R.id.tvSoftwareProtocol).text = text
    }

    @VMProperty(name = 1256)
    fun onBindPrivateProtocolText(text: String) {
        findViewById<TextView>(R.id.tvPrivateProtocol).text = text
    }

    @VMProperty(name = 1257)
    fun onBindAndText(text: String) {
        findViewById<TextView>(R.id.tvAnd).text = text
    }

    @VMProperty(name = 1258)
    fun onBindSoftwareProtocolLink(link: String) {
        // The link is only stored here; it is used when the software protocol text is clicked in
        // onClick.
        softwareProtocolLink = link
    }

    @VMProperty(name = 1259)
    fun onBindPrivateProtocolLink(link: String) {
        privateProtocolLink = link
    }

    @VMProperty(name = 1261)
    fun onName(text: String) {
        findViewById<NameWithTipsInputView>(R.id.viewNameInput).setText(text)
    }

    @VMProperty(name = 1266)
    fun onNameTitle(title: String) {
        findViewById<NameWithTipsInputView>(R.id.viewNameInput).setTitle(title)
    }

    @VMProperty(name = 1262)
    fun onBindNameHint(hint: String) {
        findViewById<NameWithTipsInputView>(R.id.viewNameInput).setHint(hint)
    }

    @VMProperty(name = 1264)
    fun onBindNameTips(tips: String) {
        findViewById<NameWithTipsInputView>(R.id.viewNameInput).setTips(tips)
    }

    @VMProperty(name = 1265)
    fun onBindNameClearBtnVisibility(visible: Boolean) {
        findViewById<NameWithTipsInputView>(R.id.viewNameInput).setClearBtnVisibility(visible)
    }

    @VMProperty(name = 1263)
    fun onBindNameErrorText(text: String) {
        findViewById<NameWithTipsInputView>(R.id.viewNameInput).setErrorText(text)
    }

    /**
     * Both links start as empty strings. Since onClick skips only null, an empty link still
     * reaches openUrl if clicked before binding.
     */
    private var softwareProtocolLink: String? = ""
    private var privateProtocolLink: String? = ""
    private var area = ""
    private var phone = ""
    private var code = ""
    /**
     * Nullable, so the two places that send it to the view model fall back to 0 when it is null.
     */
    private var from: Int? = 0
    private var session = ""

    override fun onFinishInflate() {
        super.onFinishInflate()
        // With no intent extras, params is null and all five fields keep their empty or zero
        // defaults.
        val bundle = this.activity.intent?.extras
        val params = bundle?.let { it.toVariant() }
        if (params != null) {
            area = params.getString("area")
            phone = params.getString("phone")
            code = params.getString("code")
            from = params.getInt("from")
            session = params.getString("session")
            // Falls back to the "auth_code" extra: extras holding only auth_code=X leave code as
            // X.
            if (TextUtils.isEmpty(code)) {
                code = params.getString("auth_code")
            }
        }

        findViewById<HeaderView>(R.id.headerView).apply {
            setLeftImage(R.drawable.back_normal)
            setLeftClickListener(object : OnClickListener {
                override fun onClick(v: View) {
                    // The back arrow closes the hosting activity rather than popping a view.
                    this@PasswordSettingView.activity.finish()
                }
            })
        }
        findViewById<TextView>(R.id.tvSoftwareProtocol).setOnClickListener(this)
        findViewById<TextView>(R.id.tvPrivateProtocol).setOnClickListener(this)
        findViewById<CommonProgressButton>(R.id.btnConfirm).setOnClickListener(this)
        findViewById<PasswordWithTipsInputView>(R.id.viewPasswordInput).addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Sends the whole password text on every edit as event 2, tagged with type 3.
                viewModel.handle(
                    2,
                    Variant.ofMap("type" to 3, "content" to s.toString())
                )
            }
        })
        // Entered with "from" 0: hide the confirm tips and the protocol links
        if (from == 0) {
            findViewById<TextView>(R.id.tvConfirmTips).visibility = GONE
            findViewById<LinearLayout>(R.id.llProtocol).visibility = GONE
        }
        findViewById<NameWithTipsInputView>(R.id.viewNameInput).addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Trimmed before sending, so a typed "  Ann " reaches the view model as "Ann" with
                // type 5.
                val name = s.toString().trim()
                viewModel.handle(
                    2,
                    Variant.ofMap("type" to 5, "content" to name)
                )
            }
        })
    }

    override fun onViewModelAttached(viewModel: StatefulViewModel) {
        // Tells the view model which entry path was used, sending 0 when from is null.
        viewModel.handle(3, Variant.ofMap("from" to (from ?: 0)))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Gives the name field focus each time this view is attached to a window.
        findViewById<NameWithTipsInputView>(R.id.viewNameInput).requestFocus()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnConfirm -> {
                // The confirm tap sends event 1. It merges the intent-derived fields with the
                // current password and name read from the input views at the time of the click.
                viewModel.handle(
                    1,
                    Variant.ofMap(
                        "area" to area,
                        "phone" to phone,
                        "code" to code,
                        "from" to (from ?: 0),
                        "session" to session,
                        "password" to findViewById<PasswordWithTipsInputView>(R.id.viewPasswordInput).password,
                        "name" to findViewById<NameWithTipsInputView>(R.id.viewNameInput).name
                    )
                )
            }
            R.id.tvSoftwareProtocol -> {
                // Opens the link only when it is non-null; the software and privacy branches
                // behave the same, each with its own stored link.
                softwareProtocolLink?.let {
                    GestureBrowserActivity.openUrl(activity, it)
                }
            }
            R.id.tvPrivateProtocol -> {
                privateProtocolLink?.let {
                    GestureBrowserActivity.openUrl(activity, it)
                }
            }
        }
    }
}
