/*
 * Drives a ConstraintLayout screen, bound to a StatefulViewModel, that shows verification text and
 * requests a code. When the view model attaches, the hosting activity's intent extras are
 * forwarded as action 0, and view model property 300243 then fills the title, tip, phone and
 * button texts. Tapping the button sends action 1, and when a later state map reports state 2, a
 * captcha check runs and sends its ticket and random string back as action 1. Child views are
 * found through an id cache that is created lazily.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.CaptchaUtil

@WemeetModule(name = "app")
class ProfileAuthenticationView : ConstraintLayout, View.OnClickListener, MVVMView<StatefulViewModel> {

    companion object {

    }

    /**
     * Created on the first findCachedView call; it maps view ids to the children found, storing
     * null when an id has no match.
     */
    private var viewCache: HashMap<Int, View?>? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Only the get-code button has this listener, attached in initListeners.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btnGetVerCode) {
            getViewModel().handle(
                1,
                Variant.ofMap(
                    "ticket" to ""
                )
            )
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<MVVMView>.onViewModelAttached(vm)

        val activity = getActivity()
        val intent = activity.intent

        // When the intent has no extras, nothing is sent to the view model.
        intent.extras?.toVariant()?.also {
            getViewModel().handle(
                0,
                it
            )
        }
    }
    override fun onStateChange(
        value: Variant.Map
    ) {
        super.onStateChange(value)

        // Only state 2 is acted on here; every other state reaches just the base implementation.
        when (value.getInt("state")) {
            2 -> {
                // On success the captcha result goes back as action 1 with ticket and rand_string;
                // on failure only a log line is written.
                CaptchaUtil.doCaptchaCheck(context, "2099486352", { ticket, _, randStr ->
                    getViewModel().handle(1, Variant.ofMap("ticket" to ticket, "rand_string" to randStr))
                }, { errCode, info ->
                    WeMeetLog.e("Log", "captcha check failed. errCode=${errCode}, info=$info")
                })
            }
        }
    }

    override val viewModelType: Int get() {
        return 56
    }

    /**
     * Listeners are attached here because the child views exist only after inflation.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        this.initListeners()
    }

    private fun initListeners() {
        this.findCachedView<Button>(R.id.btnGetVerCode).setOnClickListener(this)
    }

    /**
     * Each of the four keys is read with getString and shown as it is.
     */
    @VMProperty(name = 300243)
    fun onBindUIData(data: Variant.Map) {

        setHeaderTitle(data.getString("title"))
        setTipText(data.getString("text"))
        setPhoneText(data.getString("phone"))
        setButtonText(data.getString("button_title"))
    }

    fun setHeaderTitle(title: String) {
        val tvName = this.findCachedView<TextView>(R.id.tvHeaderTitle)
        tvName.text = title
    }

    fun setTipText(text: String) {
        val tvName = this.findCachedView<TextView>(R.id.tvTipTitle)
        tvName.text = text
    }

    fun setPhoneText(phone: String) {
        val tvName = this.findCachedView<TextView>(R.id.tvPhoneText)
        tvName.text = phone
    }

    fun setButtonText(btnStr: String) {
        val tvName = this.findCachedView<Button>(R.id.btnGetVerCode)
        tvName.text = btnStr
    }

    // Looks up a child view by id, remembering the result for later calls.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A null entry, whether the id is missing or null was stored, causes a fresh findViewById
        // lookup on each call.
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        // The cast is unchecked, so a wrong T surfaces as a ClassCastException at the caller.
        return view as T
    }
}
