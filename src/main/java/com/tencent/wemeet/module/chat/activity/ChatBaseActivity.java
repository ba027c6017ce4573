/*
 * Declares an empty abstract base type that cannot be instantiated directly.
 */
package com.tencent.wemeet.module.chat.activity;

public abstract class ChatBaseActivity {
}
