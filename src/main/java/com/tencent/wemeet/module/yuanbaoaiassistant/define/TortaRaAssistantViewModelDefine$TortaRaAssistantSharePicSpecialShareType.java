/*
 * Marker annotation with no elements at source retention, so nothing of it reaches runtime.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TortaRaAssistantViewModelDefine$TortaRaAssistantSharePicSpecialShareType {
}
