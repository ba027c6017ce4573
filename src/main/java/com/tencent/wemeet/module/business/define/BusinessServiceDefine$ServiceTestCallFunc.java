package com.tencent.wemeet.module.business.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 服务测试调用函数
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BusinessServiceDefine$ServiceTestCallFunc {
}
