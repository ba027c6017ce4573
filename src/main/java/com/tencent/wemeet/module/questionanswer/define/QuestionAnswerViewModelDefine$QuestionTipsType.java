/*
 * Marker annotation with no elements, kept only in source, so absent at runtime.
 */
package com.tencent.wemeet.module.questionanswer.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface QuestionAnswerViewModelDefine$QuestionTipsType {
}
