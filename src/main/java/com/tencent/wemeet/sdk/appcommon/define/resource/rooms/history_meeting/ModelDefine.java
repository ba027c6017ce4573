package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.history_meeting;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    /**
     * @brief 会议类型
     */
    public static final int IxlaZa_kMeetingTypeNormal                                                  = 0;
    public static final int IxlaZa_kMeetingTypeQuickCreate                                              = 1;
    public static final int IxlaZa_kMeetingTypePMI                                                      = 2;
    public static final int IxlaZa_kMeetingTypeRecurring                                                = 3;
    /**
     * The five codes run 0 to 4 with no gaps. An int left at its default 0 reads as the normal
     * type.
     */
    public static final int IxlaZa_kMeetingTypePrivate                                                  = 4;

    /**
     * @brief 会议类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetIxlaZaMeetingType {

    }
}
