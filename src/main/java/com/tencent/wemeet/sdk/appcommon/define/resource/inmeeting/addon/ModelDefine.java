package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.addon;

/**
 * 订阅外部定义的 InMeetingAddon，集成外部功能 sdk 到 wemeetService
 */
public class ModelDefine {}
