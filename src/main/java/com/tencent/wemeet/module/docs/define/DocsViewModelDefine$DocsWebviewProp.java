package com.tencent.wemeet.module.docs.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description: 文档列表上的属性
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DocsViewModelDefine$DocsWebviewProp {
}
