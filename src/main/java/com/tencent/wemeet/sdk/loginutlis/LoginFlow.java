/*
 * Contract for one login flow: a request code, a start on an activity with a view callback that
 * returns a boolean, a stop, and setters for listeners.
 */
package com.tencent.wemeet.sdk.loginutlis;

import com.tencent.wemeet.sdk.base.BaseActivity;

import auth.oauth.AuthCallback;

interface LoginFlow {
    int getRequestCode();

    boolean start(BaseActivity activity, LoginViewCallback callback);

    void stop();

    void setLoginListener(LoginAuthListener listener);

    void setAuthListener(AuthCallback listener);
}
