/*
 * Abstract class with no members, so subclasses inherit nothing but the type.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.fragment;

public abstract class TortaRaAssistantFragmentBase {
}
