package com.tencent.wemeet.module.business.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 服务测试事件
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BusinessServiceDefine$ServiceTestEvent {
}
