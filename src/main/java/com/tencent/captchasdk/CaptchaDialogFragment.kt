/*
 * Shows a captcha page in a bottom-anchored dialog that fills the window and passes the outcome to
 * a callback. newInstance stores the callback in a companion field shared by all instances and
 * passes the URL as a fragment argument. onViewCreated inflates the CaptchaView from its stub,
 * makes the fragment its listener and loads the URL. Close and verification events from the view
 * go to the stored callback before the dialog dismisses, and onDismiss clears both listeners.
 */
package com.tencent.captchasdk

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.tencent.wemeet.sdk.appcommon.mvvm.component.MVVMDialogFragment
import com.tencent.wemeet.sdk.util.CaptchaCallback
import com.tencent.wemeet.sdk.util.VerifyResult

class CaptchaDialogFragment : MVVMDialogFragment(), CaptchaCallback {

    /**
     * Stays null until onViewCreated inflates the stub.
     */
    private var captchaView: CaptchaView? = null


    /**
     * The window is set to MATCH_PARENT in both dimensions with bottom gravity; on API 28 and
     * later, content also extends into short-edge display cutouts.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val window = dialog?.window
        if (window != null) {
            val attr = window.attributes
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            attr.height = ViewGroup.LayoutParams.MATCH_PARENT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attr.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            attr.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            window.attributes = attr
        }
        return inflater.inflate(R.layout.captcha_popup, container)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The companion slot is cleared so that a dismissed dialog no longer keeps or calls the
        // caller's callback.
        listener = null
        captchaView?.setTCaptchaVerifyListener(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        captchaView = view.findViewById<ViewStub>(R.id.captchaViewStub).inflate() as CaptchaView
        captchaView?.setTCaptchaVerifyListener(this)
        val captchaUrl = arguments?.getString("captchaUrl", "")
        // A missing argument and an empty or whitespace-only URL both close the dialog before
        // loadCaptcha runs.
        if (captchaUrl.isNullOrBlank()) {
            dismissAllowingStateLoss()
            return
        }
        captchaView?.loadCaptcha(captchaUrl)
    }

    private fun dismissIfShowing() {
        val dialog = dialog
        // This skips the dismiss when the dialog is already hidden or the fragment is being
        // removed.
        if (dialog != null && dialog.isShowing && !isRemoving) {
            dismissAllowingStateLoss()
        }
    }

    override fun onClosed() {
        listener?.onCancelled()
        dismissIfShowing()
    }

    override fun onVerified(result: VerifyResult) {
        listener?.onVerified(result)
        dismissIfShowing()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancelled()
    }

    companion object {
        /**
         * There is one slot for every instance, so a later newInstance call replaces the callback
         * of an earlier dialog.
         */
        private var listener: CaptchaCallback? = null

        fun newInstance(captchaUrl: String, callback: CaptchaCallback?): CaptchaDialogFragment {
            listener = callback
            val fragment = CaptchaDialogFragment()
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CaptchaPopupDialogActivity)
            fragment.isCancelable = true
            val bundle = Bundle().apply {
                putString("captchaUrl", captchaUrl)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
