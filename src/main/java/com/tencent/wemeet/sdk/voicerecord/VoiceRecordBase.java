/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.tencent.wemeet.sdk.voicerecord;

abstract public class VoiceRecordBase {
}
