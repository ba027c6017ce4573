/*
 * Shows a single-email SSO login form that sends the user's input to a StatefulViewModel, and the
 * view model in turn sets the form's texts, hint, button state and help link through the
 * @VMProperty setters. Typing reaches the view model through a text watcher that is attached only
 * while the view is in a window. Clicks on the login, clear, other-methods, domain-guide and
 * help-link views all go through one onClick handler. When the view model attaches, it gets the
 * activity's intent extras as initial data, and a LoginSuccessEvent from the default EventBus
 * finishes the host activity.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import events.LoginSuccessEvent
import ib.SSOEmailLoginBinding
import org.greenrobot.eventbus.Subscribe
import com.tencent.wemeet.sdk.base.widget.edittext.EnableTextWatcher
import com.tencent.wemeet.sdk.base.widget.edittext.SimpleTextWatcher
import com.tencent.wemeet.sdk.account.view.TouchHideImmConstraintLayout
import org.greenrobot.eventbus.EventBus

@WemeetModule(name = "login")
class SSOEmailLoginView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : TouchHideImmConstraintLayout(context, attrs, defStyleAttr),
    MVVMView<StatefulViewModel>,
    View.OnClickListener {

    override val viewModelType: Int = 341320101
    /**
     * Built in the constructor, so the child views exist before onFinishInflate and before any
     * VMProperty setter writes to them.
     */
    private val binding: SSOEmailLoginBinding =
        SSOEmailLoginBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Wrapped in EnableTextWatcher so onDefaultEmail can switch it off. Each edit sends the whole
     * current text, not the changed part, and then recomputes whether the clear button shows.
     */
    private val emailTextWatcher = EnableTextWatcher(object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable) {
            getViewModel(this@SSOEmailLoginView).handle(
                381043571,
                Variant.ofString(binding.etSSOEmail.text.toString())
            )
            // The clear button shows only when the field has focus and holds text. For example, an
            // empty focused field gives GONE. The same rule is repeated in onDefaultEmail and the
            // focus listener so all three paths agree.
            binding.btnClearSSOEmail.visibility =
                if (binding.etSSOEmail.hasFocus() && binding.etSSOEmail.text.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    })

    override fun onViewModelVisibilityChanged(isShown: Boolean) {
        super.onViewModelVisibilityChanged(isShown)

    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        // Stops LoginSuccessEvent delivery to onLoginSuc once the view model detaches.
        EventBus.getDefault().unregister(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering here lets onLoginSuc receive LoginSuccessEvent posted on the default bus.
        EventBus.getDefault().register(this)
        // The watcher is attached here and removed again in onDetachedFromWindow.
        binding.etSSOEmail.addTextChangedListener(emailTextWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.etSSOEmail.removeTextChangedListener(emailTextWatcher)
    }

    @VMProperty(name = 792944022)
    fun onDefaultEmail(email: String) {
        // Suppress watcher callbacks while the default email is set programmatically
        emailTextWatcher.enabled = false
        binding.etSSOEmail.setText(email)
        // Turned back on right after setText so that later typing by the user still reaches the
        // view model.
        emailTextWatcher.enabled = true
        // Recomputed by hand because the watcher, which normally does this, was off during
        // setText.
        binding.btnClearSSOEmail.visibility = if (
            binding.etSSOEmail.hasFocus() && binding.etSSOEmail.text.isNotEmpty()
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    @VMProperty(name = 360839553)
    fun onLabelChanged(subTitle: String) {
        binding.tvTitleLabel.text = subTitle
    }

    @VMProperty(name = 362912067)
    fun onCommitButtonTextChanged(text: String) {
        binding.btnLogin.text = text
    }

    @VMProperty(name = 546646756)
    fun onHintChanged(hint: String) {
        binding.etSSOEmail.hint = hint
    }

    @VMProperty(name = 429247665)
    fun onTitleChanged(title: String) {
        binding.tvTitle.text = title
    }

    @VMProperty(name = 495905032)
    fun onButtonEnableChanged(enable: Boolean) {
        binding.btnLogin.isEnabled = enable
    }

    @VMProperty(name = 371072552)
    fun onBtnLoadingChanged(loading: Boolean) {
        binding.btnLogin.setProgressEnable(loading)
    }

    @VMProperty(name = 555077654)
    fun onShowOtherLoginMethods(data: Variant.List) {
        showLoginMethodsActionSheet(resources, data)
    }

    @VMProperty(name = 1113360786)
    fun onButtonOtherLoginMethodText(text: String) {
        binding.btnOtherLoginMethods.text = text
    }

    @VMProperty(name = 550704923)
    fun onIKnowDomainTextChanged(knowDomainText: String) {
        binding.tvGuideEnterpriseDomainLogin.text = knowDomainText
    }

    @VMProperty(name = 36115684)
    fun onSSOHelpVisible(visible: Boolean) {
        binding.tvSSOBuyingGuideLink.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    @VMProperty(name = 755989906)
    fun onSSOHelpText(text: String) {
        binding.tvSSOBuyingGuideLink.text = text
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Focus changes also toggle the clear button, because losing focus must hide it even when
        // the text has not changed.
        binding.etSSOEmail.setOnFocusChangeListener { v, hasFocus ->
            binding.btnClearSSOEmail.visibility =
                if (hasFocus && binding.etSSOEmail.text.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
        binding.btnClearSSOEmail.setOnClickListener(this)
        binding.tvGuideEnterpriseDomainLogin.setOnClickListener(this)
        binding.btnLogin.setOnClickListener(this)
        binding.tvSSOBuyingGuideLink.setOnClickListener(this)
        binding.btnOtherLoginMethods.setOnClickListener(this)
        binding.phoneLoginAgreement.setDefaultAction(getActivity(this))
    }

    override fun onViewModelCreated(viewModel: StatefulViewModel) {
        super.onViewModelCreated(viewModel)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Extras are null when the activity was started without any, and in that case nothing is
        // sent to the view model.
        val initData = getActivity(this).intent.extras
        initData?.toVariant()?.let {
            vm.handle(764513935, it)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnLogin -> {
                getViewModel(this).handle(44132089)
            }
            R.id.btnOtherLoginMethods -> {
                getViewModel(this).handle(101394707)
            }
            R.id.btnClearSSOEmail -> {
                // Clearing the text fires the watcher, so the view model receives an empty string
                // and the clear button is hidden.
                binding.etSSOEmail.setText("")
            }
            R.id.tvGuideEnterpriseDomainLogin -> {
                getViewModel(this).handle(538516512)
                // The activity finishes right after the view model is notified, so this screen
                // closes once the domain-guide action is handed over.
                getActivity(this).finish()
            }
            R.id.tvSSOBuyingGuideLink -> {
                getViewModel(this).handle(826123469)
            }
        }
    }

    @Subscribe
    fun onLoginSuc(event: LoginSuccessEvent) {
        // Logs the event's string form under the default tag before closing.
        LoggerHolder.log(6, LogTag.DEFAULT.name, event.toString(), null, "SSOEmailLoginView.kt", "onLoginSuc", 175)

        // No field of the event is checked, so any LoginSuccessEvent received while registered
        // closes the host activity.
        getActivity(this).finish()
    }
}
