/*
 * Lets the user turn a personal meeting password on or off, type the password, and send both to
 * the view model when save is tapped. The view keeps its own copies of the switch state and the
 * password text. The switch and text listeners update these copies from user input, and the
 * VMProperty handlers overwrite them from view-model data. Save reads only these copies, so
 * whichever source wrote last decides what is sent. Cancel finishes the hosting activity.
 */
package com.tencent.wemeet.module.settings.activity

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

import settings.binding.PersonalMeetingPasswordSettingBinding

@WemeetModule(name = "settings")
class PersonalMeetingPasswordSettingView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {

    /**
     * Inflated during construction with this layout as parent, so the child views exist before
     * onFinishInflate adds listeners to them.
     */
    val binding = PersonalMeetingPasswordSettingBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Cached switch state that save sends; written by the switch listener and by
     * onPasswordSwitchUpdate.
     */
    private var passwordSwitch: Boolean = false
    private var passwordErrorText: String = ""
    /**
     * Cached password that save sends; an empty or null editable is stored as "".
     */
    private var password: String = ""

    override val viewModelType: Int
        get() = 704456425

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.passwordSwitch.setOnCheckedChangeListener(true) {
            // GONE rather than INVISIBLE, so the input area takes no space while the password is
            // off.
            binding.passwordInputArea.visibility = if (it) View.VISIBLE else View.GONE
            passwordSwitch = it
        }
        binding.cancelText.setOnClickListener { activity.finish() }
        binding.saveText.setOnClickListener {
            // Both cached values are always sent together, so the password text goes out even when
            // the switch is off.
            viewModel.handle(
                6154808,
                Variant.ofMap(
                    "password_switch" to passwordSwitch,
                    "password" to password
                )
            )
        }
        binding.passwordEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null or empty editable leaves text as "", so password is never null.
                var text = ""
                if (!s.isNullOrEmpty()) {
                    text = s.toString()
                }
                password = text
            }
        })
    }

    @VMProperty(name = 485155025)
    fun onUiDataUpdate(uiData: Variant.Map) {
        // Labels and the hint all come from the view model.
        binding.titleText.text = uiData.getString("main_title")
        binding.cancelText.text = uiData.getString("button_cancel")
        binding.saveText.text = uiData.getString("button_apply")
        binding.passwordTitle.text = uiData.getString("password_title")
        passwordErrorText = uiData.getString("password_error_text")
        binding.passwordEditText.hint = uiData.getString("password_tip")
    }

    @VMProperty(name = 730332044)
    fun onPasswordSwitchUpdate(switchData: Variant.Map) {
        // Each key is checked on its own, so an update may carry only the switch, only the
        // password, or both.
        if (switchData.has("password_switch")) {
            val passwordSwitch = switchData.getBoolean("password_switch")
            binding.passwordSwitch.setSwitch(passwordSwitch, false)
            // The cached field and the input-area visibility are set here as well as the widget,
            // so save and layout match the pushed value.
            this.passwordSwitch = passwordSwitch
            binding.passwordInputArea.visibility = if (passwordSwitch) View.VISIBLE else View.GONE
        }

        if (switchData.has("password")) {
            var password = switchData.getString("password")
            // If the view model sends the localized "no password" title as the password, it is
            // shown as an empty field and cached as "", so save sends "" instead of that label.
            if (password == resources.getString(R.string.personal_meeting_no_password_title)) {
                binding.passwordEditText.setText("")
                password = ""
            } else {
                // setText also triggers afterTextChanged, which writes the same text to password;
                // the assignment below sets it either way.
                binding.passwordEditText.setText(password)
            }
            this.password = password
        }
    }
}
