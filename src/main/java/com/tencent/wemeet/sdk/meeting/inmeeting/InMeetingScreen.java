/*
 * Contract for the in-meeting screen: callers set audio, camera, mirror, layout, fullscreen,
 * picture-in-picture, controls, loading and participants, and read its preview, local and remote
 * views. The nested InMeetingViewKeys singleton, reached through KEYS, supplies the string keys
 * for the join, waiting-room and leave-meeting flags.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

import android.os.Bundle;
import android.view.View;

import com.tencent.wemeet.sdk.appcommon.Variant;

import java.util.List;

public interface InMeetingScreen {
    /**
     * As an interface field this is implicitly static and final, so every implementation and
     * caller shares the one INSTANCE.
     */
    InMeetingViewKeys KEYS = InMeetingViewKeys.INSTANCE;

    void finishScreen();

    void setOrientation(int orientation);

    View getPreviewView();

    boolean isInMeeting();

    void pause();

    void setAudioOn(boolean isOn);

    void setCameraOn(boolean isOn);

    void setFullscreen(boolean isFullscreen);

    View getLocalView();

    void setMirror(boolean isMirror);

    boolean isLoading();

    void showLoading();

    void setPipEnabled(boolean isEnabled);

    View getRemoteView();

    void hideControls();

    void setLayout(int layout);

    void switchCamera();

    void setMuted(boolean isMuted);

    void setVisible(boolean visible);

    /**
     * The raw List leaves the element type unchecked.
     */
    void setParticipants(List participants);

    PIPController getPipController();

    void dismissPip();

    void onRestoreState(Bundle bundle);

    void resume();

    void showControls();

    void onMeetingInfo(Variant.Map map);

    /**
     * The private constructor makes INSTANCE the only object, and each getter returns a fixed
     * constant.
     */
    final class InMeetingViewKeys {
        static final InMeetingViewKeys INSTANCE = new InMeetingViewKeys();
        private static final String KEY_NEED_JOIN = "need_join";
        private static final String KEY_IS_TO_WAITING_ROOM = "is_to_waiting_room";
        private static final String KEY_NEED_LEAVE_MEETING = "need_leave_meeting";

        private InMeetingViewKeys() {
        }

        public final String getKeyIsToWaitingRoom() {
            return KEY_IS_TO_WAITING_ROOM;
        }

        public final String getKeyNeedJoin() {
            return KEY_NEED_JOIN;
        }

        public final String getKeyNeedLeaveMeeting() {
            return KEY_NEED_LEAVE_MEETING;
        }
    }
}
