package com.tencent.wemeet.module.business.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 视图模型类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BusinessViewModelDefine$BusinessViewModelType {
}
