package com.tencent.wemeet.module.docs.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description 标识viewModel的唯一id
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DocsViewModelDefine$DocsViewModelType {
}
