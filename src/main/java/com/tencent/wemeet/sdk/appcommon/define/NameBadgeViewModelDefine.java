/*
 * Defines string names for messages between the name-badge controller and its view, plus small
 * integer codes. The codes cover background type, badge kind, which line shows a hosting
 * indicator, what triggered an update, and what data a badge needs. All members are public static
 * final constants, and there are no methods or state. The @IntDef annotations list no values and
 * use SOURCE retention, so no value is checked against them at runtime.
 */
package com.tencent.wemeet.sdk.appcommon.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Only the string values, not the field names, travel with a message. Renaming a field affects
 * only Java source, but changing a value such as SetUserId changes the message text itself.
 */
public class NameBadgeViewModelDefine {
    // <<--begin message key-->>
    // NameBadge controller与view交互消息

    // nameBadge消息对应的类型
    public static final String kMessageKey = "message_key";

    // nameBadge消息对应的内容
    public static final String kMessageContent = "message_content";

    // 设置名牌的宽、高、四个方向的圆角、背景颜色
    public static final String kMessageSetNameBadgeInfo = "SetNameBadgeInfo";

    // 通过layer位置信息设置名牌的位置
    public static final String kMessageContentRectChanged = "ContentRectChanged";

    // 动态更新背景样式
    public static final String kMessageBackgroundStyleUpdated = "BackgroundStyleUpdated";

    // 设置名牌上的文字
    public static final String kMessageSetItemConfig = "SetItemConfig";

    // 设置userId
    public static final String kMessageSetUserId = "SetUserId";

    // 设置userIndex
    public static final String kMessageSetUserIndex = "SetUserIndex";
    
    // 设置userInfo
    public static final String kMessageSetUserInfo = "SetUserInfo";

    // 设置自身会议信息
    public static final String kMessageSelfSetMeetingInfo = "SelfSetMeetingInfo";

    // 尝试更新超级名牌的悬浮状态
    public static final String kMessageSetSuperIsHover = "SetSuperIsHover";

    // 设置提示名牌可见
    public static final String kMessageSetTipsVisible = "SetTipsVisible";

    // 介绍粗面板名牌时，显示自己增加的图标
    public static final String kMessageShowIntroduction = "ShowIntroduction";

    //AI托管意图识别，修改显示状态
    public static final String kMessageShowAiHostingStateTips = "ShowAiHostingStateTips";
    // <<--end-->>

    // <<--begin NameBadgeItem-->>
    // NameBadgeItem 背景类型
    @IntDef
    @Retention(RetentionPolicy.SOURCE)
    public @interface NameBadgeItemBackgroundType {}

    // NameBadgeItem 纯色背景
    public static final int NameBadgeItem_kBackgroundTypePureColor = 1;

    // NameBadgeItem 图片背景
    public static final int NameBadgeItem_kBackgroundTypeImage = 2;

    // NameBadgeItem 默认背景
    public static final int NameBadgeItem_kBackgroundTypeDefault = 0;

    // NameBadgeItem UI类型
    @IntDef
    @Retention(RetentionPolicy.SOURCE)
    public @interface NameBadgeItemItemType {}

    // NameBadgeItem 普通视频名牌
    public static final int NameBadgeItem_kTypeCommon = 0;

    // NameBadgeItem 非音频状态名牌
    public static final int NameBadgeItem_kTypeVideo = 1;

    // NameBadgeItem 音频状态名牌
    public static final int NameBadgeItem_kTypeAudio = 2;

    // NameBadgeItem 非音频状态旁路名牌
    public static final int NameBadgeItem_kTypeFloatAudio = 3;

    // NameBadgeItem 预览时名牌
    public static final int NameBadgeItem_kTypePreview = 4;

    // NameBadgeItem 元宝托管状态标识所在行
    @IntDef
    @Retention(RetentionPolicy.SOURCE)
    public @interface NameBadgeItemTortaRaHostingIconLocationType {}

    // NameBadgeItem 托管行为识别提示 第一行
    public static final int NameBadgeItem_kLocationTypeFirstLine = 0;

    // NameBadgeItem 托管行为识别提示 第二行
    public static final int NameBadgeItem_kLocationTypeSecondLine = 1;

    // NameBadgeItem 托管提示更新来源
    @IntDef
    @Retention(RetentionPolicy.SOURCE)
    public @interface NameBadgeItemTortaRaHostingTipsUpdateFrom {}

    /**
     * The update-source codes run from 0 to 5 with no gaps, in declaration order. This is the only
     * group without a note on each value.
     */
    public static final int NameBadgeItem_kUpdateFromClick = 0;

    public static final int NameBadgeItem_kUpdateFromPosChange = 1;

    public static final int NameBadgeItem_kUpdateFromHide = 2;

    public static final int NameBadgeItem_kUpdateFromAbsolutePositionChange = 3;

    public static final int NameBadgeItem_kUpdateFromHoverEnter = 4;

    public static final int NameBadgeItem_kUpdateFromHoverLeave = 5;

    /**
     * Background types are declared as 1, 2, then the default 0. The item, location, update-source
     * and data types each start at 0 and rise by one, and the data types end at 5.
     */
    @IntDef
    @Retention(RetentionPolicy.SOURCE)
    public @interface NameBadgeItemDataType {}

    // NameBadgeItem 数据类型，不需要数据
    public static final int NameBadgeItem_kDataNoNeed = 0;
    // NameBadgeItem 数据类型，包含userIndex
    public static final int NameBadgeItem_kDataUserIndex = 1;
    // NameBadgeItem 数据类型，包含userId
    public static final int NameBadgeItem_kDataUserId = 2;
    // NameBadgeItem 数据类型，包含userInfo
    public static final int NameBadgeItem_kDataUserInfo = 3;
    // NameBadgeItem 数据类型，包含nameBadgeInfo
    public static final int NameBadgeItem_kDataNameBadgeInfo = 4;
    // NameBadgeItem 数据类型，包含自身会议信息
    public static final int NameBadgeItem_kDataSelfMeetingInfo = 5;
    // <<--end-->>
}
