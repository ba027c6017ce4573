/*
 * Runs a one-shot login or authorization request for an activity, optionally tied to a view model,
 * and turns the login flow's results into caller callbacks. A caller gets an instance from a
 * companion factory and registers handlers through onSelected and onCancel. It then creates a flow
 * with getPicker or getCallbacks and starts it with setResultCallback. The flow reports back
 * through onError, onCancel, onProgress or setShareListener. Each of these dismisses loading,
 * invokes a handler and calls release, as does the view model detaching.
 */
package com.tencent.wemeet.sdk.loginutlis

import auth.oauth.AuthCallback
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.lang.ref.WeakReference

class InviteDialogFactory private constructor(
    activity: BaseActivity?,
    vm: StatefulViewModel?
) : LoginAuthListener, PickerBuilder, LoginViewCallback, StatefulViewModel.LifecycleCallback {

    /**
     * Held weakly so a pending request does not keep the activity alive; handlers return early
     * once it is cleared or collected.
     */
    private var activityRef: WeakReference<BaseActivity>? = null
    private var viewModel: StatefulViewModel? = null
    /**
     * Set by whichever of getPicker or getCallbacks ran last; setResultCallback cannot start
     * without it.
     */
    private var loginFlow: LoginFlow? = null
    private var selectedCallback: ((Any) -> Unit)? = null
    private var cancelCallback: (() -> Unit)? = null
    private var active = false

    /**
     * Drops every reference and callback, so any later result from the flow finds a null activity
     * and returns without doing anything.
     */
    private fun release() {
        viewModel?.removeLifecycleListener(this)
        loginFlow?.stop()
        loginFlow = null
        viewModel = null
        activityRef = null
        cancelCallback = null
        selectedCallback = null
    }

    override fun onStart() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onAuth", null, "AuthController.kt", "onAuth", 390)
    }

    override fun onError(code: Int, detail: String) {
        // When a view model was given but is no longer attached, the result is discarded and the
        // request released without touching the UI.
        if (viewModel != null && viewModel?.attached == false) {
            release()
            return
        }
        val activity = activityRef?.get() ?: return
        LoggerHolder.log(3, LogTag.DEFAULT.name, "onAuthError , code $code , detail $detail", null,
            "AuthController.kt", "onAuthError", 404)
        // The denied toast is skipped for these three codes; every code still reaches the selected
        // handler.
        if (code != AuthConstants.loginCodeC && code != AuthConstants.loginCodeD && code != AuthConstants.primaryAuthType) {
            activity.showToast(R.string.auth_denied_by_user)
        }
        activity.dismissLoading()
        selectedCallback?.invoke(code)
        release()
    }

    override fun onCancel() {
        if (viewModel != null && viewModel?.attached == false) {
            release()
            return
        }
        val activity = activityRef?.get() ?: return
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onAuthCancel", null, "AuthController.kt", "onAuthCancel", 394)
        activity.dismissLoading()
        // The flow's requestCode is used as a string resource id for the toast, and zero means no
        // message.
        loginFlow?.run {
            val errorId = requestCode
            if (errorId != 0) {
                activity.showToast(errorId)
            }
        }
        cancelCallback?.invoke()
        release()
    }

    override fun setShareListener(a: AuthCallback?) {
        if (viewModel != null && viewModel?.attached == false) {
            release()
            return
        }
        val activity = activityRef?.get() ?: return
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onAuthSuccess", null, "AuthController.kt", "onAuthSuccess", 353)
        // The interface default runs first, then the callback is passed to the flow before release
        // stops it.
        LoginAuthListener.DefaultImpls.setAuthCallback(this, a)
        activity.dismissLoading()
        loginFlow?.setAuthListener(a)
        release()
    }

    override fun onProgress(code: Int, progress: Int) {
        if (viewModel != null && viewModel?.attached == false) {
            release()
            return
        }
        val activity = activityRef?.get() ?: return
        // primaryAuthType and primaryAppId both report primaryAppId rather than the incoming code;
        // loginCodeB reports the code but leaves the loading indicator showing.
        when (code) {
            AuthConstants.primaryAuthType -> {
                activity.dismissLoading()
                selectedCallback?.invoke(AuthConstants.primaryAppId)
            }
            AuthConstants.primaryAppId -> {
                activity.dismissLoading()
                selectedCallback?.invoke(AuthConstants.primaryAppId)
            }
            AuthConstants.loginCodeB -> {
                selectedCallback?.invoke(code)
            }
            else -> {
                // progress is taken as a string resource formatted with code; for secondaryAppId
                // the toast is skipped, but loading is still dismissed and the code reported.
                if (code != AuthConstants.secondaryAppId) {
                    activity.showToast(activity.getString(progress, code))
                }
                activity.dismissLoading()
                selectedCallback?.invoke(code)
            }
        }
        release()
    }

    override fun onSelected(cb: (Any) -> Unit): PickerBuilder {
        selectedCallback = cb
        return this
    }

    /**
     * Forwards a code without releasing, so it can be called repeatedly while the request is live.
     */
    override fun setState(code: Int) {
        selectedCallback?.invoke(code)
    }

    /**
     * Needs a reachable activity and a created flow; action runs only if the flow's start accepts
     * this listener, and any failing step releases the instance.
     */
    override fun setResultCallback(action: (BaseActivity) -> Unit) {
        val activity = activityRef?.get() ?: run {
            release()
            return
        }
        val flow = loginFlow ?: run {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "policy should be initialized", null,
                "AuthController.kt", "checkAndRun", 375)
            release()
            return
        }
        if (flow.start(activity, this)) {
            action(activity)
        } else {
            release()
        }
    }

    override fun clear(): PickerBuilder {
        active = false
        return this
    }

    override fun onCancel(cb: () -> Unit): PickerBuilder {
        cancelCallback = cb
        return this
    }

    /**
     * Creates an AuthPolicyWeWork flow reporting to this instance; a later getCallbacks call
     * replaces it as the flow to start.
     */
    override fun getPicker(): ContactPicker {
        return AuthPolicyWeWork().apply {
            setLoginListener(this@InviteDialogFactory)
            loginFlow = this
        }
    }

    override fun getCallbacks(): ContactsCallbackHolder {
        return BinderCallback().apply {
            setLoginListener(this@InviteDialogFactory)
            loginFlow = this
        }
    }

    override fun isActive(): Boolean = active

    /**
     * Registering as a lifecycle listener lets onDetached release the request if the view model
     * detaches while it is pending.
     */
    init {
        activity?.let {
            activityRef = WeakReference(activity)
        }
        vm?.let {
            viewModel = vm
            vm.addLifecycleListener(this)
        }
        active = true
    }

    companion object {
        /**
         * Falls back to an instance with no activity or view model, which releases itself in
         * setResultCallback without running the action.
         */
        fun fromView(view: MVVMView<*>): PickerBuilder {
            if (!view.isViewModelAttached()) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "try to auth when vm is detached", null,
                    "AuthController.kt", "withView", 468)
                return InviteDialogFactory(null, null)
            }
            val ba = getActivity(view) as? BaseActivity ?: run {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "try to auth when activity type is invalid", null,
                    "AuthController.kt", "withView", 474)
                return InviteDialogFactory(null, null)
            }
            return InviteDialogFactory(ba, getViewModel(view))
        }

        fun fromViewModel(ba: BaseActivity, viewModel: StatefulViewModel): PickerBuilder {
            if (!viewModel.attached) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "try to auth when vm is not attached", null,
                    "AuthController.kt", "withViewModel", 483)
                return InviteDialogFactory(null, null)
            }
            return InviteDialogFactory(ba, viewModel)
        }

        /** The ask-to-authorise-WeChat dialog of a view (the red packet's cover calls it). */
        fun create(view: MVVMView<*>): WeChatAuthDialog = WeChatAuthDialog(view)

        /**
         * With no view model the attached checks never apply, so only the activity reference
         * decides whether results are handled.
         */
        fun fromActivity(ba: BaseActivity): PickerBuilder {
            return InviteDialogFactory(ba, null)
        }
    }

    override fun onAttached(vm: StatefulViewModel) {
    }

    /**
     * Ends the request when the view model detaches; onAttached does nothing.
     */
    override fun onDetached(vm: StatefulViewModel) {
        release()
    }
}
