// Stand-in for the privacy-compliance monitor SDK: the context the monitor runs in (r_2.b()).
package com.tencent.qmethod.pandoraex.api;

import android.content.Context;

public class r_2 {
    private static Context context;

    public static void a(Context value) { context = value == null ? null : value.getApplicationContext(); }
    public static Context b() { return context; }
}
