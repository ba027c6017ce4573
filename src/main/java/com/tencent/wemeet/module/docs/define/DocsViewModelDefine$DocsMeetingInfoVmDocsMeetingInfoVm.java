package com.tencent.wemeet.module.docs.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description: 文档会议详情ViewMode key
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DocsViewModelDefine$DocsMeetingInfoVmDocsMeetingInfoVm {
}
