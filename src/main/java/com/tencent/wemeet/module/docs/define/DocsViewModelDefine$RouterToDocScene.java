package com.tencent.wemeet.module.docs.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 跳转到文档的场景
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DocsViewModelDefine$RouterToDocScene {
}
