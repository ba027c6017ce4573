// Stand-in for the privacy-compliance monitor SDK: activity calls handed to the monitor.
package com.tencent.qmethod.pandoraex.api;

import android.app.Activity;
import android.content.Intent;

public interface WebKitCallback {
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
    void onNewIntent(Activity activity, Intent intent);
}
