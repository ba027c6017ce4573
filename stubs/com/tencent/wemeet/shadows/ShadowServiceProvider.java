// Stand-in for the native half of com.tencent.wemeet.sdk.appcommon.modularization.ServiceProvider
// (the app's module runtime library is not in the project): a Robolectric shadow that gives each
// service of a provider a stable nonzero handle, so every Service wrapper of one type reaches the
// same subscriptions in ShadowService.
package com.tencent.wemeet.shadows;

import com.tencent.wemeet.sdk.appcommon.modularization.ServiceProvider;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;

@DoNotInstrument
@Implements(ServiceProvider.class)
public class ShadowServiceProvider {
    @Implementation
    protected static long nativeGetRouterService(long thiz) {
        return ShadowModuleRuntime.handleOf(thiz, "router");
    }

    @Implementation
    protected static long nativeGetService(long thiz, int type) {
        return ShadowModuleRuntime.handleOf(thiz, "service" + type);
    }
}
