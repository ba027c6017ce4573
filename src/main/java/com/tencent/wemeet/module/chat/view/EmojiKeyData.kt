/*
 * Default key strings that name an emoji item's text, path and index fields.
 */
package com.tencent.wemeet.module.chat.view

data class EmojiKeyData(
    val emoji: String = "item_emoji_text",
    val path: String = "item_emoji_path",
    val index: String = "item_emoji_index")
