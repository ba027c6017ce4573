package com.tencent.wemeet.module.member.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 服务函数定义
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MemberServiceDefine$ServiceTestCallFunc {
}
