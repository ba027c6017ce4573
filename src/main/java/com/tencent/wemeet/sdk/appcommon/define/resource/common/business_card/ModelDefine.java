/*
 * Declares int constants and SOURCE-retained IntDef annotations for business-card messages: one
 * group of event IDs, one of call-function IDs, and a binding-type group. Events and call
 * functions share many names but are numbered independently. A value must therefore come from the
 * group its annotation names, never be converted between groups by name or by number.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.business_card;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    //向客户端发送数据事件
    public static final int BusinessCardMessage_kEventBindSelectedBusinessCardJoinMeeting = 0;
    public static final int BusinessCardMessage_kEventGetBusinessCardJoinMeetingSelectedCard = 1;
    public static final int BusinessCardMessage_kEventResetBusinessCardJoinMeetingSelectedCard = 2;
    public static final int BusinessCardMessage_kEventModifyBusinessCardAvatar = 3;
    public static final int BusinessCardMessage_kEventJoinMeetingBusinessCardSelected = 4;
    public static final int BusinessCardMessage_kEventJoinMeetingListRefresh = 5;
    public static final int BusinessCardMessage_kEventCheckIsThirdAppBusinessCard = 6;
    public static final int BusinessCardMessage_kEventDeliverBusinessCard = 7;
    public static final int BusinessCardMessage_kEventDeliverBusinessCardProgress = 8;
    public static final int BusinessCardMessage_kEventQueryBusinessCardJoinMeetingList = 9;

    /**
     * Lists all ten event constants, 0 through 9, so lint rejects 10 here even though 10 is a
     * valid call-function ID below.
     */
    @IntDef({BusinessCardMessage_kEventBindSelectedBusinessCardJoinMeeting,BusinessCardMessage_kEventGetBusinessCardJoinMeetingSelectedCard,
            BusinessCardMessage_kEventResetBusinessCardJoinMeetingSelectedCard,BusinessCardMessage_kEventModifyBusinessCardAvatar,
            BusinessCardMessage_kEventJoinMeetingBusinessCardSelected,BusinessCardMessage_kEventJoinMeetingListRefresh,BusinessCardMessage_kEventCheckIsThirdAppBusinessCard,BusinessCardMessage_kEventDeliverBusinessCard,
            BusinessCardMessage_kEventDeliverBusinessCardProgress,BusinessCardMessage_kEventQueryBusinessCardJoinMeetingList})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBusinessCardMessageBusinessCardEvent {
    }

    //向客户端发送消息接口 客户端向显控发送消息类型
    public static final int BusinessCardMessage_kCallFuncBindSelectedBusinessCardJoinMeeting = 0;
    public static final int BusinessCardMessage_kCallFuncGetBusinessCardJoinMeetingSelectedCard = 1;
    public static final int BusinessCardMessage_kCallFuncResetBusinessCardJoinMeetingSelectedCard = 2;
    /**
     * GetBusinessCardEnable at 3 has no event counterpart, so from here on each call ID is one
     * above the same-named event. For example, ModifyBusinessCardAvatar is 4 as a call but 3 as an
     * event, and QueryBusinessCardJoinMeetingList is 10 against 9.
     */
    public static final int BusinessCardMessage_kCallFuncGetBusinessCardEnable = 3;
    public static final int BusinessCardMessage_kCallFuncModifyBusinessCardAvatar = 4;
    public static final int BusinessCardMessage_kCallFuncJoinMeetingBusinessCardSelected = 5;
    public static final int BusinessCardMessage_kCallFuncJoinMeetingListRefresh=6;
    public static final int BusinessCardMessage_kCallFuncCheckIsThirdAppBusinessCard=7;
    public static final int BusinessCardMessage_kCallFuncDeliverBusinessCard=8;
    public static final int BusinessCardMessage_kCallFuncDeliverBusinessCardProgress=9;
    public static final int BusinessCardMessage_kCallFuncQueryBusinessCardJoinMeetingList=10;



    /**
     * Admits the eleven call-function constants 0 through 10, so adding a call ID means appending
     * it both above and to this list.
     */
    @IntDef({BusinessCardMessage_kCallFuncBindSelectedBusinessCardJoinMeeting,BusinessCardMessage_kCallFuncGetBusinessCardJoinMeetingSelectedCard,
            BusinessCardMessage_kCallFuncResetBusinessCardJoinMeetingSelectedCard,BusinessCardMessage_kCallFuncGetBusinessCardEnable,
            BusinessCardMessage_kCallFuncModifyBusinessCardAvatar,BusinessCardMessage_kCallFuncJoinMeetingBusinessCardSelected,BusinessCardMessage_kCallFuncJoinMeetingListRefresh,
            BusinessCardMessage_kCallFuncCheckIsThirdAppBusinessCard,BusinessCardMessage_kCallFuncDeliverBusinessCard,BusinessCardMessage_kCallFuncDeliverBusinessCardProgress,BusinessCardMessage_kCallFuncQueryBusinessCardJoinMeetingList})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBusinessCardMessageBusinessCardFunc {
    }
    /**
     * Binding types are 1 and 2 with no 0, so an unset int field holding Java's default 0 is not a
     * member of wemeetBusinessCardMessageBusinessCardSetMeetingCardType.
     */
    public static final int BusinessCardMessage_kTypeJoinMeeting = 1;//业务数据绑定类型 参会人绑定
    public static final int BusinessCardMessage_kTypeInMeeting = 2;//业务数据绑定类型 入会跳转


    //客户端设置名片的类型
    @IntDef({BusinessCardMessage_kTypeJoinMeeting,BusinessCardMessage_kTypeInMeeting
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBusinessCardMessageBusinessCardSetMeetingCardType {
    }


}
