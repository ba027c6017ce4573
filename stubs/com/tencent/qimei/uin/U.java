// Stand-in for the device-id SDK (no id is issued here: results are empty): user-id reporting (nothing is reported).
package com.tencent.qimei.uin;

public class U {
    public static void f(String channel) {}
    public static void a(int type, String value) {}
}
