/*
 * Marker annotation with no elements; source retention keeps it out of class files.
 */
package com.tencent.wemeet.module.chat.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ChatServiceDefine$ServiceChatUIAssistantEvent {
}
