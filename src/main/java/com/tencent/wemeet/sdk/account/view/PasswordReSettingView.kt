/*
 * Drives the password-reset screen. On inflation it copies area, phone, auth code and source from
 * the launching activity's intent extras, then wires up the back button, the confirm button and
 * the password input. Each password edit goes to the view model as event 4 with type 3 and the
 * current text. A confirm click sends event 0 with the stored values plus the typed password, and
 * the view model pushes title, button text, enabled state and progress state back through the
 * bound properties.
 */
package com.tencent.wemeet.sdk.account.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.edittext.SimpleTextWatcher
import kotlinx.android.synthetic.main.activity_password_resetting.view.*

@WemeetModule(name = "app")
class PasswordReSettingView(context: Context, attrs: AttributeSet) : TouchHideImmConstraintLayout(context, attrs), MVVMView<StatefulViewModel>, View.OnClickListener {
    // These are filled from the intent extras in onFinishInflate; they keep these defaults, empty
    // strings and -1, when the intent or its extras are null.
    private var areaCode = ""
    private var phoneNumber = ""
    private var authCode = ""
    private var fromSource = -1

    override val viewModelType = 223

    @VMProperty(name = 300151)
    fun onBindUiData(data: Variant.Map) {
        tvTitle.text = data.getString("title_of_view")
        btnConfirm.setText(data.getString("confirm_button_title"))
    }

    @VMProperty(name = 300150)
    fun onBindBtnConfirmEnable(enable: Boolean) {
        btnConfirm.isEnabled = enable
    }

    @VMProperty(name = 300149)
    fun onBindBtnConfirmInProgress(enable: Boolean) {
        btnConfirm.setProgressEnable(enable)
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        val bundle = activity.intent?.extras?.toVariant()
        bundle?.let {
            areaCode = it.getString("area")
            phoneNumber = it.getString("phone")
            authCode = it.getString("auth_code")
            fromSource = it.getInt("from")
        }

        headerView.setLeftImage(R.drawable.back_normal)
        headerView.setLeftClickListener {
            activity.finish()
        }

        btnConfirm.setOnClickListener(this)
        viewPasswordInput.addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                // This fires on every change, so the view model sees each intermediate value and
                // not just the final one.
                viewModel.handle(4,
                        Variant.ofMap("type" to 3,
                                "content" to editable.toString()))
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Gives the password field focus each time this view is attached to a window.
        viewPasswordInput.requestFocus()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btnConfirm) {
            // The password is read from the input at click time; the other values are the ones
            // captured at inflation.
            viewModel.handle(0, Variant.ofMap(
                    "area" to areaCode,
                    "phone" to phoneNumber,
                    "from" to fromSource,
                    "auth_code" to authCode,
                    "password" to viewPasswordInput.password
            ))
        }
    }
}
