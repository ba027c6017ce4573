// Stand-in for the device-risk SDK (no device id here: every read answers an error code): the device id a read gives.
package com.tencent.turingfd.sdk.ams.aucommon;

public interface IdInfo {
    int getErrorCode();

    long getTimestamp();

    String getPrimaryId();

    String getSecondaryId();
}
