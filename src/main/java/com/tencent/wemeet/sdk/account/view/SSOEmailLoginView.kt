/*
 * Presents an email login screen bound to a view model through MVVMView, built the same way as the
 * subdomain screen. Methods tagged with @VMProperty names copy the view model's title, label,
 * hint, prefilled email, button text, enabled and loading state, and help text into widgets. User
 * input goes back through handle: each edit of the email field sends code 1 with the full text,
 * and clicks send codes 2, 4 and 5. The hosting activity's extras are sent as code 0 when the view
 * model attaches, and the email watcher is registered only between attach and detach to window.
 */
package com.tencent.wemeet.sdk.account.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.Lifecycle

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.base.widget.edittext.EnableTextWatcher
import com.tencent.wemeet.sdk.base.widget.edittext.SimpleTextWatcher
import com.tencent.wemeet.sdk.appcommon.toVariant

class SSOEmailLoginView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyleAttr: Int = 0
) : TouchHideImmConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, MVVMView<StatefulViewModel> {

    /**
     * Constant identifier exposed through MVVMView; the subdomain login view returns 58 here
     * instead.
     */
    override val viewModelType: Int get() {
        return 59
    }

    /**
     * Routes clicks by view id; a null view or any other id does nothing. The guide link notifies
     * the view model before the activity is finished.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvGuideEnterpriseDomainLogin -> {
                getViewModel().handle(2)
                getActivity().finish()
            }
            R.id.btnLogin -> {
                getViewModel().handle(4)
            }
            R.id.tvSSOHelpLink -> {
                getViewModel().handle(5)
            }
        }
    }

    private val emailWatcher = EnableTextWatcher(object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable) {
            getViewModel().handle(
                1, Variant.ofString(
                    findViewById<EditText>(R.id.etSSOEmail).text.toString()
                )
            )
        }
    })

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewById<EditText>(R.id.etSSOEmail).addTextChangedListener(emailWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Matches the add in onAttachedToWindow, keeping exactly one watcher on the field across
        // detach and attach.
        findViewById<EditText>(R.id.etSSOEmail).removeTextChangedListener(emailWatcher)
    }

    @VMProperty(name = 1369)
    fun onTitleChanged(title: String) {
        val titleView = findViewById<TextView>(R.id.tvTitle)
        titleView.text = title
    }

    /**
     * Passes the loading flag straight to the button; it is a separate property from the enabled
     * state set in onButtonEnableChanged, so the two can change independently.
     */
    @VMProperty(name = 1368)
    fun onBtnLoadingChanged(loading: Boolean) {
        findViewById<CommonProgressButton>(R.id.btnLogin).setProgressEnable(loading)
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
    }


    @VMProperty(name = 1370)
    fun onLabelChanged(subTitle: String) {
        val tvSSOLoginLabel = findViewById<TextView>(R.id.tvSSOLoginLabel)
        tvSSOLoginLabel.text = subTitle
    }

    @VMProperty(name = 1371)
    fun onHintChanged(hint: String) {
        val etSSOSubDomain = findViewById<EditText>(R.id.etSSOEmail)
        etSSOSubDomain.hint = hint
    }

    @VMProperty(name = 1378)
    fun onDefaultEmail(email: String) {
        // Pause the watcher so text set from the view model is not reported back to it
        emailWatcher.enabled = false
        // setText fires text watchers synchronously, which is why the flag brackets this call; it
        // is set again even when the email is empty, so later user typing is reported again.
        findViewById<EditText>(R.id.etSSOEmail).setText(email)
        emailWatcher.enabled = true
    }

    @VMProperty(name = 1372)
    fun onIKnowDomainTextChanged(knowDomainText: String) {
        val tvGuideEnterpriseDomainLogin = findViewById<TextView>(R.id.tvGuideEnterpriseDomainLogin)
        tvGuideEnterpriseDomainLogin.text = knowDomainText
    }

    @VMProperty(name = 1376)
    fun onCommitButtonTextChanged(text: String) {
        findViewById<CommonProgressButton>(R.id.btnLogin).setText(text)
    }

    /**
     * A disabled button delivers no clicks, so while enable is false the code 4 branch in onClick
     * cannot be reached from this button.
     */
    @VMProperty(name = 1377)
    fun onButtonEnableChanged(enable: Boolean) {
        findViewById<CommonProgressButton>(R.id.btnLogin).isEnabled = enable
    }

    @VMProperty(name = 1379)
    fun onSSOHelpText(text: String) {
        findViewById<TextView>(R.id.tvSSOHelpLink).text = text
    }


    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
    }

    /**
     * Sends the activity's intent extras as code 0; missing extras, or a null result from
     * toVariant, mean no such event is sent.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        getActivity().intent.extras?.let {
            it.toVariant()?.let { map ->
                vm.handle(0, map)
            }
        }

    }

    /**
     * Click wiring waits until inflation has finished so these ids resolve. The header's back
     * control finishes the activity without any view model event.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        findViewById<TextView>(R.id.tvGuideEnterpriseDomainLogin).setOnClickListener(this)
        findViewById<CommonProgressButton>(R.id.btnLogin).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSSOHelpLink).setOnClickListener(this)
        findViewById<HeaderView>(R.id.headerView).let {
            it.setLeftImage(R.drawable.back_normal)
            it.setLeftClickListener {
                getActivity().finish()
            }
        }
    }

    override fun onViewModelVisibilityChanged(visible: Boolean) {
        super.onViewModelVisibilityChanged(visible)
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
    }
}
