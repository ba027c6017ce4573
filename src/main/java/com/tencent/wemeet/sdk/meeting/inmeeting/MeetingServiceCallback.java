/*
 * Callbacks from a meeting service: start and update pass the meeting item as a Variant.Map, and
 * foreground launch passes a reason. The rest stop or reset the service or drive the record and
 * floating windows.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

import com.tencent.wemeet.module.base.ModuleBase;
import com.tencent.wemeet.sdk.appcommon.Variant;

public interface MeetingServiceCallback {
    void onStart(Variant.Map meetingItem);
    void onForegroundLaunch(ModuleBase.ForegroundServiceLaunchReason reason);
    void stopRecordWindow();
    void stopFloatingWindow();
    void onUpdate(Variant.Map meetingItem);
    void onReset();
    void stop();
    void hideRecordWindow();
    void unhideRecordWindow();
    void updateFloatingWindow();
}
