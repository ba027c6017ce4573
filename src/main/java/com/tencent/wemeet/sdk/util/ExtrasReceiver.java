/*
 * Callback that receives a Bundle; ViewAttachHost adds and removes these.
 */
package com.tencent.wemeet.sdk.util;

import android.os.Bundle;

public interface ExtrasReceiver {
    void onBundle(Bundle bundle);
}
