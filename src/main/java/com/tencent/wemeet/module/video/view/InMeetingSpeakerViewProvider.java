/*
 * Gives access to the in-meeting speaker layout, which takes a speaker index and a position
 * provider from InMeetingVideoContainer.
 */
package com.tencent.wemeet.module.video.view;

/**
 * 只有会中场景才有此view
 */
public interface InMeetingSpeakerViewProvider {
    InMeetingSpeakerView getInMeetingSpeakerView();

    /**
     * 主讲布局
     */
    interface InMeetingSpeakerView {

        /**
         * 设置主讲索引
         *
         * @param index index
         */
        void setSpeakerIndex(int index);

        void setRelayData(InMeetingVideoContainer.PositionProvider refSizeProvider);
    }
}
