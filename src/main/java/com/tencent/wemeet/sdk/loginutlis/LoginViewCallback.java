/*
 * Lets a login flow push an integer state and ask whether the view is active.
 */
package com.tencent.wemeet.sdk.loginutlis;

interface LoginViewCallback {
    void setState(int state);
    boolean isActive();
}
