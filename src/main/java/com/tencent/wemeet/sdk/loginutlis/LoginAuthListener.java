/*
 * Login callback that extends WeworkAuthCallback and accepts a result function receiving the
 * BaseActivity. DefaultImpls.setAuthCallback passes the listener and an AuthCallback to
 * WeworkCallbackHelper.bindListener.
 */
package com.tencent.wemeet.sdk.loginutlis;

import com.tencent.wemeet.sdk.auth.WeworkAuthCallback;

import com.tencent.wemeet.sdk.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import auth.oauth.AuthCallback;

interface LoginAuthListener extends WeworkAuthCallback {
    void setResultCallback(Function1<BaseActivity, Unit> value);

    abstract class DefaultImpls {
        public static void setAuthCallback(LoginAuthListener listener, AuthCallback callback) {
            WeworkAuthCallback.WeworkCallbackHelper.bindListener(listener, callback);
        }
    }
}
