/*
 * Abstract class declaring no members; subclasses gain only the type and no behavior.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.view;

public abstract class TortaRaAssistantViewBase {
}
