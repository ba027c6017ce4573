package com.tencent.wemeet.module.dorneno.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 服务类别枚举.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DorneNoServiceDefine$ServiceType {
}
