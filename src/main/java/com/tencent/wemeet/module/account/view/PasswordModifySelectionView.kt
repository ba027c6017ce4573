/*
 * Shows a password-change choice whose labels come from the view model and whose taps go back to
 * it. onActionTitles fills the two option rows and onCancelTitle fills the cancel row, and each
 * also installs that row's throttled click listener, so a row ignores taps until its label
 * arrives. Option taps pass the tapped title to the view model through handItemClick, cancel sends
 * a separate action with no argument, and both are launched in the view-model scope while the view
 * is attached.
 */
package com.tencent.wemeet.module.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import account.binding.PasswordModifySelectionBinding

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.coroutines.launchWhenAttached
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

@WemeetModule(name = "account")
class PasswordModifySelectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Inflated with this view as parent, so the layout's rows are children of this view as soon as
     * it is constructed.
     */
    private val binding = PasswordModifySelectionBinding.inflate(LayoutInflater.from(context), this)

    override val viewModelType: Int
        get() = 1197143734

    @VMProperty(name = 593107)
    fun onActionTitles(titleList: Variant.List) {
        // expects exactly two entries: phone password first, e-mail password second
        if (titleList.isEmpty() || titleList.sizeDeprecated() != 2) {
            // A list of any other size leaves the earlier texts and listeners unchanged.
            return
        }
        // The captured copy is what handItemClick sends later, so the view model tells the options
        // apart by their titles.
        val modifyPhonePwd = titleList[0].copy()
        binding.modifyPhonePwdText.text = modifyPhonePwd.asString()
        binding.modifyPhonePwdText.setOnThrottleClickListener({
            handItemClick(modifyPhonePwd)
        }, 1000)
        val modifyEmailPwd = titleList[1].copy()
        binding.modifyEmailPwdText.text = modifyEmailPwd.asString()
        binding.modifyEmailPwdText.setOnThrottleClickListener({
            handItemClick(modifyEmailPwd)
        }, 1000)
    }

    @VMProperty(name = 438066)
    fun onCancelTitle(text: String) {
        binding.cancelText.text = text
        binding.cancelText.setOnThrottleClickListener({
            getViewModelScope().launchWhenAttached {
                getViewModel().handle(626637)
            }
        }, 1000)
    }

    private fun handItemClick(title: Variant) {
        getViewModelScope().launchWhenAttached {
            getViewModel().handle(842471, title)
        }
    }

    companion object

}
