// Stand-in for the crash-report SDK: its init settings.
package com.tencent.feedback.eup;

public class c_2 {
    public boolean nativeCrashEnabled;
    public boolean anrEnabled;
    public boolean javaCrashEnabled;
    public a_2 callback;

    public c_2 u(boolean value) { nativeCrashEnabled = value; return this; }
    public c_2 v(boolean value) { anrEnabled = value; return this; }
    public c_2 t(boolean value) { javaCrashEnabled = value; return this; }
    public c_2 s(a_2 value) { callback = value; return this; }
}
