/*
 * Host interface that accepts and removes ExtrasReceiver listeners one at a time.
 */
package com.tencent.wemeet.sdk.util;

public interface ViewAttachHost {
    void addListener(ExtrasReceiver extrasReceiver);

    void removeListener(ExtrasReceiver extrasReceiver);
}
