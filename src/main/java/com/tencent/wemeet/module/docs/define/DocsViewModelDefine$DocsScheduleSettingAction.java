package com.tencent.wemeet.module.docs.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description: 文档开启关闭设置action
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DocsViewModelDefine$DocsScheduleSettingAction {
}
