package com.tencent.wemeet.module.business.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 关闭位置
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BusinessViewModelDefine$BannerAllMeetingListOperationBannerClosePositionType {
}
