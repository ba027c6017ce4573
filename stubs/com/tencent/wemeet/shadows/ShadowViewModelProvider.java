// Stand-in for the native half of com.tencent.wemeet.sdk.appcommon.modularization.ViewModelProvider
// (the app's view-model runtime library is not in the project): a Robolectric shadow that gives
// each view model it builds a fresh nonzero handle. The view model's own state is held by
// ShadowLocalStatefulViewModel.
package com.tencent.wemeet.shadows;

import com.tencent.wemeet.sdk.appcommon.modularization.ViewModelProvider;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;

@DoNotInstrument
@Implements(ViewModelProvider.class)
public class ShadowViewModelProvider {
    @Implementation
    protected static long nativeBuildViewModel(long thiz, int type) {
        return ShadowVariantJNI.newHandle();
    }
}
