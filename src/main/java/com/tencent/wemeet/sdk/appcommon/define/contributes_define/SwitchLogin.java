package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

/**
 * 切换账号弹窗列表区域名称ID
 */
public class SwitchLogin {

  /* 切换账号界面布局使用的区域名符ID */
  public static final String kSwitchAccountNxViewName                    = "login:nxview:profile.switch_account";
}
