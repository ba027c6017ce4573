// Stand-in for the third-party web kernel: the kernel's client extension.
package com.tencent.smtt.export.external.extension.interfaces;

import android.os.Bundle;

import java.util.HashMap;

public interface IX5WebViewClientExtension {
    Object onMiscCallBack(String method, Bundle bundle);
    void onBlankDetected(HashMap<String, String> params);
    void onPagePerformanceRecord(HashMap<String, String> data);
}
