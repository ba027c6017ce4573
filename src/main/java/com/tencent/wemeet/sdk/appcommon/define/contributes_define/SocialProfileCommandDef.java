package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

// 个人中心相关 option 内容的 信息的定义
public class SocialProfileCommandDef {

}
