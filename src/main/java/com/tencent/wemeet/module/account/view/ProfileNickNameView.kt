/*
 * A nickname edit screen driven by a view model. Once attached, it forwards the activity's intent
 * extras to the view model. It then renders the pushed UI map: it fills the header, the edit field
 * and the tips, and sets the field to editable or read-only from nick_name_edit_enable. When
 * editable, the right header button sends the current text back, and the keyboard pops up at most
 * once. A state of 1 closes the activity.
 */
package com.tencent.wemeet.module.account.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import account.binding.ProfileNicknameBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.edittext.EnableTextWatcher
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.view.BaseInputFilter
import com.tencent.wemeet.sdk.view.MaxCharInputFilter

@WemeetModule(name = "account")
class ProfileNickNameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), View.OnClickListener, MVVMView<StatefulViewModel> {

    /**
     * Inflated during construction, so every child view exists before onFinishInflate and any
     * view-model callback.
     */
    val binding =
        ProfileNicknameBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Mirrors the last nick_name_edit_enable value received in onBindUIData.
     */
    var edit_enable = false

    /**
     * Once true, it stays true for the life of the view, so later UI updates never reopen the
     * keyboard.
     */
    var has_pop_input = false

    /**
     * Depends on textWatcher being initialized, which holds because onFinishInflate runs after the
     * constructor has set all properties.
     */
    private fun bindInputFilter() {
        with(binding.nicknameEdit) {
            addTextChangedListener(textWatcher)
            // The character limit comes from the profile_nickname_max_length integer resource.
            val maxCharInputFilter: BaseInputFilter = MaxCharInputFilter(
                resources.getInteger(com.tencent.wemeet.module.base.R.integer.profile_nickname_max_length)
            )
            maxCharInputFilter.addTo(this)
        }
    }

    /**
     * Each edit to the text calls updateRightTextColor.
     */
    private val textWatcher = EnableTextWatcher(object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable) {
            updateRightTextColor()
        }
    })

    /**
     * Click handling is done by the header listeners, so this override is empty.
     */
    override fun onClick(v: View) {}

    /**
     * This is only called when the view is inflated from XML, which fits the required non-null
     * attrs in the constructor.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        bindInputFilter()
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Without extras, nothing is sent to the view model at attach time.
        val extras = getActivity().intent.extras
        if (extras != null) {
            extras.toVariant()?.let { variant ->
                viewModel.handle(526463476, variant)
            }
        }
    }

    override val viewModelType: Int get() = 1105562809

    //绑定界面数据+按钮状态
    @VMProperty(name = 286430197)
    fun onBindUIData(variant: Variant.Map) {
        // The nickname is set before the edit branch, so focusAndShowKeyboard can put the cursor
        // after the new text.
        onBindTitle(variant.getString("header_title"))
        edit_enable = variant.getBoolean("nick_name_edit_enable")
        bindNickName(variant.getString("nick_name"))
        bindDisableTips(variant.getString("nick_name_edit_disable_tips"))
        bindHint(variant.getString("nick_name_gray_tips"))
        if (edit_enable) {
            binding.nicknameEdit.isEnabled = true
            variant.getMap("button")?.let { bindRightButton(it) }
            bindLeftText(variant.getString("cancel_btn_title"))
            // post defers the focus until the current UI work is done. The flag is set right away,
            // so a second update that arrives before the post runs will not queue another popup.
            if (!has_pop_input && !KeyboardUtil.isKeyboardShown(getActivity())) {
                post {
                    focusAndShowKeyboard()
                }
                has_pop_input = true
            }

        } else {
            // In read-only mode, the right header action is hidden and the field cannot be edited.
            binding.nicknameHeaderView.setRightTvClickVisible(false)
            binding.nicknameHeaderView.setRightImageVisible(false)
            binding.nicknameEdit.isEnabled = false
        }
    }

    private fun bindLeftText(btnConfirmTitle: String) {
        binding.nicknameHeaderView.setLeftOnlyText(btnConfirmTitle)
        // The left text size is 18dp converted to pixels, the same size the right button uses.
        binding.nicknameHeaderView.setLeftOnlyTextSize(DimenUtil.dpToPx(18f).toFloat())
        binding.nicknameHeaderView.setLeftOnlyTextColor(
            ContextCompat.getColor(
                context,
                R.color.wm_color_text_secondary
            )
        )

    }

    private fun bindDisableTips(tips: String) {
        binding.nicknameDisableTips.text = tips
    }

    private fun bindHint(hintText: String) {
        binding.nicknameEdit.hint = hintText
    }

    private fun bindNickName(nickname: String) {
        binding.nicknameEdit.setText(nickname)
    }

    private fun bindRightButton(map: Variant.Map) {
        // The click sends the field's text at the time of the click, not its text at bind time,
        // under the key nick_name.
        binding.nicknameHeaderView.setRightTextImage(0)
        binding.nicknameHeaderView.setRightText(map.getString("title"))
        binding.nicknameHeaderView.setRightTextSize(DimenUtil.dpToPx(18f).toFloat())
        binding.nicknameHeaderView.setRightImageVisible(false)
        binding.nicknameHeaderView.setRightClickListener {
            viewModel.handle(
                1126245633,
                Variant.ofMap("nick_name" to binding.nicknameEdit.text.toString())
            )
        }
    }

    private fun onBindTitle(title: String) {
        binding.nicknameHeaderView.setMiddleText(title)
    }
    private fun focusAndShowKeyboard() {
        // Putting the selection at the text length places the cursor after the last character.
        binding.nicknameEdit.setSelection(binding.nicknameEdit.text.length)
        KeyboardUtil.showKeyboard(binding.nicknameEdit)
    }

    fun updateRightTextColor() {
        // It sets the same color resource on every text change, whatever the content.
        binding.nicknameHeaderView.setRightTextColorRes(R.color.wm_color_text_septenary)
    }


    override fun onStateChange(state: Variant.Map) {
        super.onStateChange(state)
        // Any other state value leaves the screen open.
        if (state.getInt("state") == 1) {
            getActivity().finish()
        }
    }

    companion object
}
