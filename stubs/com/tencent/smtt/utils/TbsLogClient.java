// Stand-in for the third-party web kernel: its log client (to android.util.Log).
package com.tencent.smtt.utils;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

/**
 * Writes each level to android.util.Log; view and disk calls do nothing here.
 */
public class TbsLogClient {
    public TbsLogClient(Context context) {}

    public void i(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
    public void e(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
    public void w(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }
    public void d(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public void v(String tag, String msg) { Log.v(tag, String.valueOf(msg)); }
    public void setLogView(TextView view) {}
    public void showLog(String line) {}
    public void writeLog(String line) {}
    public void writeLogToDisk() {}
}
