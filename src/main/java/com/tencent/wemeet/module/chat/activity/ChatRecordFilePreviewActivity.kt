/*
 * Chat record file preview that reuses ChatFilePreviewActivity unchanged.
 */
package com.tencent.wemeet.module.chat.activity

class ChatRecordFilePreviewActivity : ChatFilePreviewActivity()
