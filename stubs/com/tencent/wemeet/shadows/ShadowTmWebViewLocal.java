// Stand-in for the native half of com.tencent.wemeet.websdk.internal.TmWebViewLocal (the web
// kernel's bridge library is not in the project): a Robolectric shadow that gives each bridge a
// handle on init, as the library does, and records each JavaScript request the page hands on, in
// order, with its params. It answers no request; every other native call does nothing.
package com.tencent.wemeet.shadows;

import com.tencent.wemeet.websdk.internal.TmWebViewLocal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.annotation.internal.DoNotInstrument;

@DoNotInstrument
@Implements(TmWebViewLocal.class)
public class ShadowTmWebViewLocal {
    private static final List<Object> jsRequests = new ArrayList<>();

    /** The JavaScript requests handed to the kernel, as plain Java values. */
    public static synchronized List<Object> getJsRequests() {
        return Collections.unmodifiableList(new ArrayList<>(jsRequests));
    }

    @Resetter
    public static synchronized void reset() {
        jsRequests.clear();
    }

    @Implementation
    protected static long nativeInit(long instanceId,
            @ClassName("com.tencent.wemeet.websdk.internal.TmWebViewLocal") Object instance) {
        return instanceId;
    }

    @Implementation
    protected static void nativeHandleJsRequest(long nativePtr, long params) {
        Object value = ShadowVariantJNI.toJava(params);
        synchronized (ShadowTmWebViewLocal.class) {
            jsRequests.add(value);
        }
    }
}
