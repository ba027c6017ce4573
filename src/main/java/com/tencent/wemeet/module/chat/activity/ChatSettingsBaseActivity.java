/*
 * Declares an empty abstract type; only subclasses can be instantiated.
 */
package com.tencent.wemeet.module.chat.activity;

public abstract class ChatSettingsBaseActivity {
}
