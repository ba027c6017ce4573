// Stand-in for the device-risk SDK (no device id here: every read answers an error code): where a device id comes from.
package com.tencent.turingfd.sdk.ams.aucommon;

public interface IdSource {
}
