/*
 * Host interface forwarding an activity result: request code, result code and Intent.
 */
package com.tencent.wemeet.sdk.util;

import android.content.Intent;

public interface ViewLifecycleHost {
    void onActivityResult(int requestCode,int resultCode, Intent data);

}
