/*
 * Single-method contract for anything that can be dismissed.
 */
package com.tencent.wemeet.sdk.loginutlis;

public interface Dismissible {
    void dismiss();
}
