// Stand-in for the third-party web kernel: its local kernel installer (o_2.a()). No kernel is installed here: the system kernel is used.
package com.tencent.smtt.sdk;

import android.content.Context;

public class o_2 {
    private static final o_2 INSTANCE = new o_2();

    public static o_2 a() { return INSTANCE; }

    public void a(Context context, String filePath, int tbsVersion) {}
}
