// Stand-in for the device-risk SDK (no device ticket here: every call answers an error code): its init builder (q3_2.d(context, agreement) gives an a_2; l() inits and answers
// the result, whose e() is the code).
package com.tencent.turingfd.sdk.base;

import android.content.Context;

public class q3_2 {
    public interface AgreementProvider { boolean isAgreed(); }
    public interface ValueProvider { String get(); }

    private final int resultCode;

    q3_2(int resultCode) { this.resultCode = resultCode; }

    public int e() { return resultCode; }

    public static a_2 d(Context context, AgreementProvider provider) { return new a_2(); }

    public static class a_2 {
        public a_2 j(String appId) { return this; }
        public a_2 n(int appVersionCode) { return this; }
        public a_2 M(String userInfo) { return this; }
        public a_2 o(String channel) { return this; }
        public a_2 p(String appVersion) { return this; }
        public a_2 K(ValueProvider provider) { return this; }
        public a_2 t() { return this; }
        public a_2 s() { return this; }
        public a_2 r() { return this; }
        public q3_2 l() { return new q3_2(o3_2.ERROR_UNAVAILABLE); }
    }
}
