/*
 * Element-free marker annotation retained only in source, so reflection never sees it at runtime.
 */
package com.tencent.wemeet.module.questionanswer.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface QuestionAnswerViewModelDefine$QuestionAnswerViewModelType {
}
