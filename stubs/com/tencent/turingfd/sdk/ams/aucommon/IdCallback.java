// Stand-in for the device-risk SDK (no device id here: every read answers an error code): the listener for device id updates.
package com.tencent.turingfd.sdk.ams.aucommon;

public interface IdCallback {
}
