/*
 * Holds one emoji's text with its path and index. toString prints all three fields.
 */
package com.tencent.wemeet.module.chat.view

data class EmojiItem(
    val emoji: String,
    val path: String,
    val index: Int
) {
    override fun toString(): String = "emoji=$emoji,index=$index,path=$path"
}
