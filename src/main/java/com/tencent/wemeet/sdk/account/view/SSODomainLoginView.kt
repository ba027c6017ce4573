/*
 * Presents a login screen where the user types a subdomain, and binds it to a view model through
 * the MVVMView contract. Methods tagged with @VMProperty names take values the view model
 * publishes (title, domain, label, hint, button text, enabled state, help text) and copy them into
 * widgets. User input goes back as numbered handle calls: each edit of the subdomain field sends
 * code 1 with the field's text, and the three clickable widgets send codes 2, 4 and 5. The hosting
 * activity's extras are sent as code 0 when the view model attaches, and the text watcher is
 * registered only between attach and detach to window.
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

class SSODomainLoginView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyleAttr: Int = 0
) : TouchHideImmConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, MVVMView<StatefulViewModel> {


    /**
     * Constant identifier exposed through MVVMView; the email login view returns 59 here instead.
     */
    override val viewModelType: Int get() {
        return 58
    }

    /**
     * Routes clicks by view id; a null view or an id not listed matches no branch and does
     * nothing. The guide link sends its event to the view model first and only then finishes the
     * activity.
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

    /**
     * Ignores the editable argument and re-reads the field, so the view model gets the whole
     * current text under code 1 rather than a fragment; for example typing "b" after "a" sends
     * "ab".
     */
    private val subDomainWatcher = EnableTextWatcher(object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable) {
            getViewModel().handle(1, Variant.ofString(findViewById<EditText>(R.id.etSSOSubDomain).text.toString()))
        }
    })

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewById<EditText>(R.id.etSSOSubDomain).addTextChangedListener(subDomainWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with the add in onAttachedToWindow, so a reattached view has exactly one watcher.
        findViewById<EditText>(R.id.etSSOSubDomain).removeTextChangedListener(subDomainWatcher)
    }

    @VMProperty(name = 1355)
    fun onTitleChanged(title:String){
        val titleView = findViewById<TextView>(R.id.tvTitle)
        titleView.text = title
    }

    @VMProperty(name = 1362)
    fun onSubDomain(subDomain: String){
        // Pause the watcher so text set from the view model is not reported back to it
        subDomainWatcher.enabled = false
        // setText fires text watchers synchronously, which is why the flag is cleared just before
        // this call and set again just after; without the restore, later user typing would stop
        // reaching the view model.
        findViewById<EditText>(R.id.etSSOSubDomain).setText(subDomain)
        subDomainWatcher.enabled = true
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
    }

    @VMProperty(name = 1354)
    fun onDomainChanged(domain: String) {
        val tvSSODomain = findViewById<TextView>(R.id.tvSSODomain)
        tvSSODomain.text = domain
    }

    @VMProperty(name = 1356)
    fun onLabelChanged(subTitle: String) {
        val tvSSOLoginLabel = findViewById<TextView>(R.id.tvSSOLoginLabel)
        tvSSOLoginLabel.text = subTitle
    }

    @VMProperty(name = 1357)
    fun onHintChanged(hint: String) {
        val etSSOSubDomain = findViewById<EditText>(R.id.etSSOSubDomain)
        etSSOSubDomain.hint = hint
    }

    @VMProperty(name = 1358)
    fun onIKnowDomainTextChanged(text: String) {
        val tvGuideEnterpriseDomainLogin = findViewById<TextView>(R.id.tvGuideEnterpriseDomainLogin)
        tvGuideEnterpriseDomainLogin.text = text
    }

    @VMProperty(name = 1359)
    fun onAnnotationTextChanged(text: String) {
        val tvSSOLoginHint = findViewById<TextView>(R.id.tvSSOLoginHint)
        tvSSOLoginHint.text = text
    }

    @VMProperty(name = 1360)
    fun onCommitButtonTextChanged(text: String) {
        val errView = findViewById<CommonProgressButton>(R.id.btnLogin)
        errView.setText(text)
    }

    /**
     * A disabled button delivers no clicks, so while enable is false the code 4 branch in onClick
     * cannot be reached from this button.
     */
    @VMProperty(name = 1361)
    fun onButtonEnableChanged(enable: Boolean) {
        val errView = findViewById<CommonProgressButton>(R.id.btnLogin)
        errView.isEnabled = enable
    }

    @VMProperty(name = 1363)
    fun onSSOHelpChanged(text: String) {
        val errView = findViewById<TextView>(R.id.tvSSOHelpLink)
        errView.text = text
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
    }

    /**
     * Forwards the hosting activity's intent extras as code 0; if there are no extras, or
     * toVariant returns null for them, the view model gets no such event.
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
     * Click wiring waits until inflation has finished so these child ids resolve. The header's
     * back control finishes the activity directly and sends no view model event, unlike the guide
     * link in onClick.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        findViewById<HeaderView>(R.id.headerView).let {
            it.setLeftImage(R.drawable.back_normal)
            it.setLeftClickListener {
                getActivity().finish()
            }
        }

        findViewById<TextView>(R.id.tvGuideEnterpriseDomainLogin).setOnClickListener(this)
        findViewById<CommonProgressButton>(R.id.btnLogin).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSSOHelpLink).setOnClickListener(this)
    }

    override fun onViewModelVisibilityChanged(visible: Boolean) {
        super.onViewModelVisibilityChanged(visible)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
    }
}
