/*
 * Chat image preview screen, shown without a title bar and laid out behind the navigation bar. The
 * root view takes only the bottom system-bar inset as bottom padding, so content sits above the
 * navigation bar. Permission results are passed on to the preview view.
 */
package com.tencent.wemeet.module.chat.activity

import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.view.main.msg.image_message.ChattingImagePreviewView
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.NavigationBarUtil

/**
 *服务名称： 图片预览页
 */
class ChattingImagePreviewActivity(
    @LayoutRes private val layoutId: Int = R.layout.activity_chat_image_preview
) : BaseActivity() {


    companion object


    /**
     * Keeps the left, top and right padding and replaces the bottom padding with the system bars'
     * bottom inset, so a 48px navigation bar gives 48px of bottom padding. Returning CONSUMED
     * stops child views from receiving the insets.
     */
    private fun applyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // 获取系统栏的Insets
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

        // 根据Insets调整View的内边距
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            insets.bottom
        )

        return WindowInsetsCompat.CONSUMED
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun shouldSetStatusBarColor(): Boolean {
        return false
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)

        //将布局移动到导航栏上面
        NavigationBarUtil.setImmersive(this, false)

        // 获取根视图
        val rootView = findViewById<View>(R.id.chatImagePreview)

        // 设置Window Insets监听
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, windowInsets ->
            applyWindowInsets(view, windowInsets)
        }
    }

    override fun onPreInit(savedInstanceState: Bundle?) {
        // Android accepts window features only before content is added, so this is requested ahead
        // of the base pre-init step.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onPreInit(savedInstanceState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The same id serves as the insets root, so the lookup finds the view that handles
        // permission results.
        findViewById<ChattingImagePreviewView>(R.id.chatImagePreview)
            .onPermissionsResult(requestCode, permissions, grantResults)
    }
}
