/*
 * Hosts the chat record screen as a translucent activity whose layout comes from the constructor
 * argument. It also hosts bottom sheet fragments by returning itself. On destroy it starts a
 * coroutine on a new main scope to delete the file SDK temp directories, then runs the base
 * destroy.
 */
package com.tencent.wemeet.module.chat.activity

import androidx.annotation.LayoutRes
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.view.util.FileUtil
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ChatRecordActivity(@LayoutRes private val layoutId: Int = R.layout.activity_chat_record) : BaseActivity(),
    BaseBottomSheetFragment.BottomSheetHost {

    /**
     * Called when a hosted bottom sheet detaches; it only logs the event.
     */
    override fun onSheetDetaching() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onBottomSheetFragmentDetach", null,
            "ChatRecordActivity.kt", "onBottomSheetFragmentDetach", 27)
    }

    override fun getBaseActivity(): ChatRecordActivity {
        return this
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun isTranslucent(): Boolean {
        return true
    }

    override fun shouldSetStatusBarColor(): Boolean {
        return false
    }

    override fun onDestroy() {
        try {
            // 清理 TBS 文件 SDK 的临时目录
            MainScope().launch {
                FileUtil.deleteTbsFileSDKTempDirs()
            }
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "delete tbs file sdk temp dir exception :$e", null,
                "ChatRecordActivity.kt", "onDestroy", 37)
        }
        super.onDestroy()
    }
}
