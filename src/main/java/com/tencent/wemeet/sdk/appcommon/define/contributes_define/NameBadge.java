package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

/**
  * description: 名称框
 */
public class NameBadge {
    // name badge 的 nxview, id
    public static final String kNameBadgeItemAudioNxViewName = "app:name_badge:nxview:item_audio";
    // name badge 推流动效的标题，id
    public static final String kNameBadgeTitleNxViewName = "app:name_badge:nxview::position_switch";
    // name badge 的 nxview, id
    public static final String kNameBadgeItemVideoNxViewName = "app:name_badge:nxview:item_video";
    // name badge 的 nxview, id
    public static final String kNameBadgeItemCommonNxViewName = "app:name_badge:nxview:item_common";
    // name badge 的 nxview, id
    public static final String kNameBadgeItemPreviewNxViewName = "app:name_badge:nxview:item_preview";
    // name badge 的 nxview, id
    public static final String kNameBadgeItemFloatAudioNxViewName = "app:name_badge:nxview:item_float_audio";
}
