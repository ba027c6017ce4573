// Stand-in for the APM SDK's instrumentation: told of click handlers entering and leaving (nothing is measured).
package com.tencent.qapmsdk.impl.instrumentation;

import android.view.View;

public class QAPMActionInstrumentation {
    public static void onClickEventEnter(View view, Object target) {}
    public static void onClickEventExit() {}
}
