package com.tencent.wemeet.sdk.appcommon.define.resource.idl.inmeeting_tips_multi_device_state;

/// 视图模型接口
public class WRViewModel {
    /// Action: 点击多设备管理按钮
    public static final int Action_InmeetingTipsMultiDeviceState_kClickDeviceManage = 196394;

}
