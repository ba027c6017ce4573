/*
 * Carries the values passed with a notification: one or two objects plus an int or a long, or a
 * raw byte array. Each constructor fills only its own fields, and the getters return those fields
 * unchanged.
 */
package com.tencent.wework.foundation.notification;

import app.util.DeviceHelper;
import app.util.TextHelper;

/**
 * JNI 层传向 Java的通知所携带的信息。
 * 注意，以mDetail命名的域，由java自行保证其类型的正确性。
 * 
 */
public class NotificationInfo {

    private static final String LOG_TAG = "NotificationInfo";
    /**
     * 传递信息
     */
    private Object mDetail;
    private Object mDetail2;
    /**
     * Stays 0 unless the (Object, int) constructor is used.
     */
    private int mDetail2int = 0;
    /**
     * Stays -1 unless the three-argument int constructor sets it.
     */
    private int mDetail3 = -1;
    /**
     * Stays -1 unless the three-argument long constructor sets it.
     */
    private long mDetail4 = -1;

    private byte[] mRawData;
    
    public NotificationInfo() {}

    public NotificationInfo(Object detail) {
        mDetail = detail;
    }
    
    public NotificationInfo(Object detail, Object detail2) {
        mDetail = detail;
        mDetail2 = detail2;
    }
    
    public NotificationInfo(Object detail, int detail2) {
        mDetail = detail;
        mDetail2int = detail2;
    }
    
    public NotificationInfo(byte[] rawData) {
    	mRawData = rawData;
    }
    
    /**
     * Three-arg int and long overloads store into different fields, so the third argument's type
     * decides which getter holds it.
     */
    public NotificationInfo(Object detail, Object detail2, int detail3) {
    	mDetail = detail;
        mDetail2 = detail2;
        mDetail3 = detail3;
    }
    
    public NotificationInfo(Object detail, Object detail2, long detail4) {
    	mDetail = detail;
        mDetail2 = detail2;
        mDetail4 = detail4;
    }
    
    @SuppressWarnings("unchecked")
    public <T> T getDetail() {
        // The cast is erased at runtime, so a wrong target type fails with ClassCastException
        // where the caller assigns the result, not here.
        return (T) mDetail;
    }
    
    @SuppressWarnings("unchecked")
    public <T> T getDetail2() {
        return (T) mDetail2;
    }

    public int getDetail2int() {
        return mDetail2int;
    }
    
    public int getDetail3() {
    	return mDetail3;
    }
    
    public long getDetail4() {
    	return mDetail4;
    }
    
    /**
     * Returns the stored array itself, so changes by the caller affect this object.
     */
    public byte[] getRawData() {
    	return mRawData;
    }

    @Override
    public String toString() { 

        // Shows the raw data only as the size DeviceHelper.byteLength reports, not its bytes.
        return TextHelper.join(
            "mDetail", mDetail, 
            "mDetail2", mDetail2,
            "mDetail3", mDetail3,
            "mDetail4", mDetail4,
            "mRawData size", DeviceHelper.byteLength(mRawData)
        );
    }
}
