/*
 * Hosts NX UI pages in a transparent, slide-up activity: tapping outside the content closes it,
 * and closing slides it back down. Router pushes with the code-choosing scheme replace the content
 * with the country code dialog, and every pop shows that dialog again.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.base.R.anim
import com.tencent.wemeet.nxui.app.NXUIHostActivity
import com.tencent.wemeet.nxui.app.R.id
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.router.RouterFragmentRequest
import com.tencent.wemeet.sdk.meeting.inmeeting.view.pstn.ChoosePSTNCountryCodeFragment
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class NXAudioConnectPstnActivity : NXUIHostActivity(), BaseBottomSheetFragment.BottomSheetHost {

    override fun getBaseActivity(): BaseActivity = this

    /**
     * Both views are looked up in onActivityCreated and stay null until then, so they are accessed
     * null-safely.
     */
    private var rootBackgroundView: View? = null
    private var outsideView: View? = null

    override fun getLayoutId(): Int = R.layout.activity_inmeeting_audio_pstn

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Enters by sliding up; finish uses the matching slide-down exit.
        transitionWithVersionCheck(TransitionType.OPEN,
            anim.activity_anim_enter_up,
            anim.activity_anim_exit_down
        )
        rootBackgroundView = findViewById(id.rootBackgroundView)
        outsideView = findViewById(R.id.outsideView)
        // Both the root background and the status bar are made transparent, so the activity below
        // stays visible around the content.
        setRootBackgroundColor(Color.TRANSPARENT)
        window.statusBarColor = Color.TRANSPARENT
        outsideView?.setOnClickListener(::onOutsideClick)
    }

    /**
     * Picture-in-picture is auto-exited on every API level except 26 (Android O).
     */
    override fun shouldAutoExitPip(): Boolean {
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O
    }

    override fun onFragmentPush(request: RouterFragmentRequest) {
        super.onFragmentPush(request)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "push ===> ${request.scheme}", null,
            "NXAudioConnectPstnActivity.kt", "pushFragment", 50)
        // Only this scheme opens the dialog with the request bundle; any other scheme is handled
        // by the superclass alone.
        when (request.scheme) {
            "wemeet://page/nxui/audio_connect_choose_code" -> openCountryCodePickerWithParams(request.bundle)
        }
    }

    /**
     * After any pop, the country code dialog is shown again without parameters.
     */
    override fun onFragmentPop(request: RouterFragmentRequest) {
        super.onFragmentPop(request)
        openCountryCodePicker()
    }

    /**
     * The close transition is applied after super.finish, with no enter animation and a slide-down
     * exit.
     */
    override fun finish() {
        super.finish()
        transitionWithVersionCheck(TransitionType.CLOSE,
            0,
            anim.activity_anim_exit_down
        )
    }

    private fun setRootBackgroundColor(color: Int) {
        rootBackgroundView?.setBackgroundColor(color)
    }

    private fun openCountryCodePickerWithParams(bundle: Bundle?) {
        ChoosePSTNCountryCodeFragment.replaceCountryCodeDialog(this, bundle)
    }

    private fun openCountryCodePicker() {
        ChoosePSTNCountryCodeFragment.showCountryCodeDialog(this)
    }

    private fun onOutsideClick(it: View) {
        finish()
    }
}
