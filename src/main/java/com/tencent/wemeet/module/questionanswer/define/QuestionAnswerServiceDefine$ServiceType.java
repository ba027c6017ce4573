/*
 * Element-free marker annotation retained only in source, never visible at runtime, including to
 * reflection.
 */
package com.tencent.wemeet.module.questionanswer.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface QuestionAnswerServiceDefine$ServiceType {
}
