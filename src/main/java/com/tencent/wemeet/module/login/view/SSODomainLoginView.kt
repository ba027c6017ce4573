/*
 * Shows a login screen where the user types a sub-domain, forwarding each edit to a stateful view
 * model, while the view model pushes back titles, hints, labels, button texts and the login
 * button's enabled state through annotated property callbacks. Clicks on the wired controls become
 * numbered view-model actions, except the clear button, which empties the field and so reaches the
 * view model through the text watcher. Launch extras go to the view model once it attaches. A
 * login success event received over EventBus closes the hosting activity.
 */
package com.tencent.wemeet.module.login.view

import events.LoginSuccessEvent
import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import ib.SsoDomainLoginBinding
import org.greenrobot.eventbus.Subscribe
import com.tencent.wemeet.sdk.base.widget.edittext.EnableTextWatcher
import com.tencent.wemeet.sdk.base.widget.edittext.SimpleTextWatcher
import com.tencent.wemeet.sdk.account.view.TouchHideImmConstraintLayout
import org.greenrobot.eventbus.EventBus

@WemeetModule(name = "login")
class SSODomainLoginView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) :
    TouchHideImmConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, View.OnClickListener {

    override val viewModelType: Int = 279591309

    /**
     * Inflating with this view as the parent places the layout's children inside this layout, so
     * every binding field refers to a child of this view.
     */
    private val binding =
        SsoDomainLoginBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Wrapping the watcher in EnableTextWatcher lets onSubDomain switch it off around its own
     * setText call.
     */
    private val textWatcher = EnableTextWatcher(object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable) {
            // Sends the whole current text, not the change, so clearing the field sends an empty
            // string.
            viewModel.handle(329328351, Variant.ofString(binding.etSSOSubDomain.text.toString()))
            // The clear button shows only while the field is focused and non-empty: typing "a"
            // with focus shows it, and deleting back to "" hides it.
            binding.btnClearDomain.isVisible = binding.etSSOSubDomain.hasFocus() && binding.etSSOSubDomain.text.isNotEmpty()
        }
    })

    @VMProperty(name = 5146382)
    fun onSubDomain(subDomain: String) {
        // Keep the watcher from echoing the view model's own value back to it
        textWatcher.enabled = false
        binding.etSSOSubDomain.setText(subDomain)
        textWatcher.enabled = true
        // With the watcher switched off for the setText above, the clear-button visibility for the
        // pushed value is set here.
        binding.btnClearDomain.isVisible = binding.etSSOSubDomain.hasFocus() && binding.etSSOSubDomain.text.isNotEmpty()
    }

    @VMProperty(name = 421960305)
    fun onHintChanged(hint: String) {
        binding.etSSOSubDomain.hint = hint
    }

    @VMProperty(name = 319545933)
    fun onTitleChanged(title: String) {
        binding.tvTitle.text = title
    }

    @VMProperty(name = 262056038)
    fun onLabelChanged(subTitle: String) {
        binding.tvSubTitle.text = subTitle
    }


    @VMProperty(name = 565380818)
    fun onDomainChanged(domain: String) {
        binding.tvDomain.text = domain
    }

    @VMProperty(name = 186070249)
    fun onCommitButtonTextChanged(text: String) {
        binding.btnLogin.text = text
    }

    @VMProperty(name = 593683153)
    fun onAnnotationTextChanged(text: String) {
        binding.tvAnnotation.text = text
    }

    @VMProperty(name = 928259900)
    fun onButtonEnableChanged(enable: Boolean) {
        binding.btnLogin.isEnabled = enable
    }

    @VMProperty(name = 555077654)
    fun onShowOtherLoginMethods(data: Variant.List) {
        // Hands the whole list, with this view's resources, to the shared action-sheet helper.
        showLoginMethodsActionSheet(resources, data)
    }

    @VMProperty(name = 291332748)
    fun onIKnowDomainTextChanged(text: String) {
        binding.tvIKnowDomain.text = text
    }

    @VMProperty(name = 87937336)
    fun onSSOHelpVisible(visible: Boolean) {
        binding.tvSSOBuyingGuideLink.isVisible = visible
    }

    @VMProperty(name = 873737971)
    fun onSSOHelpChanged(text: String) {
        binding.tvSSOBuyingGuideLink.text = text
    }

    @VMProperty(name = 425685564)
    fun onButtonOtherLoginMethodText(text: String) {
        binding.btnOtherLoginMethods.text = text
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // A focus change alone does not edit the text, so visibility is updated here as well; a
        // null text counts as empty.
        binding.etSSOSubDomain.setOnFocusChangeListener { v, hasFocus ->
            binding.btnClearDomain.isVisible = hasFocus && binding.etSSOSubDomain.text?.isNotEmpty() ?: false
        }
        binding.xbRegion.setDefaultAction(activity)

        binding.btnClearDomain.setOnClickListener(this)
        binding.tvIKnowDomain.setOnClickListener(this)
        binding.btnLogin.setOnClickListener(this)
        binding.tvSSOBuyingGuideLink.setOnClickListener(this)
        binding.btnOtherLoginMethods.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view or an unlisted id matches no branch, and nothing happens.
        when (v?.id) {
            R.id.tvIKnowDomain -> {
                // The view model is told before the activity finishes.
                viewModel.handle(442760412)
                activity.finish()
            }
            R.id.btnLogin -> viewModel.handle(1079483743)
            R.id.tvSSOBuyingGuideLink -> viewModel.handle(598469629)
            // Clearing through setText fires the attached text watcher, so the view model receives
            // the empty string and the clear button hides.
            R.id.btnClearDomain -> binding.etSSOSubDomain.setText("")
            R.id.btnOtherLoginMethods -> viewModel.handle(101394707)
        }
    }

    /**
     * Registers this view with EventBus so that onLoginSuc can receive login success events.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The watcher is attached here and removed again in onDetachedFromWindow.
        binding.etSSOSubDomain.addTextChangedListener(textWatcher)
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.etSSOSubDomain.removeTextChangedListener(textWatcher)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Only an intent that carries extras sends a message; with no extras the view model gets
        // nothing here.
        activity.intent.extras?.toVariant()?.let {
            vm.handle(144527640, it)
        }
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        // Releases the EventBus registration made in onAttachedToWindow once the view model
        // detaches.
        EventBus.getDefault().unregister(this)
    }

    /**
     * With no thread mode given, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    fun onLoginSuc(event: LoginSuccessEvent) {
        // Logs the event's string form before the screen is closed.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$event", null, "SSODomainLoginView.kt", "onLoginSuc", 182)
        activity.finish()
    }
}
