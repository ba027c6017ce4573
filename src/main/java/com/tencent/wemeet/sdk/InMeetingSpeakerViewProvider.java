/*
 * Declares arm64-v8a as the only supported ABI, in a public array.
 */
package com.tencent.wemeet.sdk;

public abstract class InMeetingSpeakerViewProvider {
    public static final String[] supportedAbis = {"arm64-v8a"};
}
