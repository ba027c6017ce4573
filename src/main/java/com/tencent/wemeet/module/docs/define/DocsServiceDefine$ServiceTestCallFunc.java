package com.tencent.wemeet.module.docs.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 测试用的接口
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DocsServiceDefine$ServiceTestCallFunc {
}
