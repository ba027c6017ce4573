// Stand-in for the QR scan library: what the hosting activity does for the scan view.
package com.tencent.scanlib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface RemoteVideoHelper {
    void pickImage(Function1<? super String, Unit> callback);
    void close();
    void onScanSuccess(String result, int type);
}
