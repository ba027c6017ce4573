/*
 * Single-method contract that receives an SDKApiResult through setCallback.
 */
package com.tencent.wemeet.sdk.sharing;

public interface SharingCallback {
    void setCallback(SDKApiResult result);
}
