// Stand-in for the device-risk SDK (no device id here: every read answers an error code): one read's result.
package com.tencent.turingfd.sdk.ams.aucommon;

public class IdRecord implements IdSource {
    public int errorCode;
    public long timestamp;
    public String primaryId = "";
    public String secondaryId = "";

    public static IdRecord fromErrorCode(int errorCode) {
        IdRecord record = new IdRecord();
        record.errorCode = errorCode;
        record.timestamp = System.currentTimeMillis();
        return record;
    }
}
