/*
 * Holds one int Action_ identifier for the voice record pen jump click.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.voice_record_pen;

public class WRViewModel {
    public static final int Action_VoiceRecordPen_kClickJumpToRecordVoicePen = 277017;
}
