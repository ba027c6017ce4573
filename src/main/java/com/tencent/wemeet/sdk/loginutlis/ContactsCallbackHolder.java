/*
 * Lets a holder receive a single function callback taking Object.
 */
package com.tencent.wemeet.sdk.loginutlis;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ContactsCallbackHolder {
    void setCallback(Function1<Object, Unit> value);
}
