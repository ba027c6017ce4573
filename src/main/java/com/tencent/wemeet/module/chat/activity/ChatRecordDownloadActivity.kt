/*
 * Shows a chat file download view full screen, fed by a variant map read from the launching
 * intent's "im_file_extra" extra. The back icon and the view's dismiss callback both end the
 * activity. Activity results for request code 10101 are re-posted on the default EventBus, so
 * subscribers elsewhere can handle them.
 */
package com.tencent.wemeet.module.chat.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import app.model.ActivityResultEvent
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.view.ChatDownloadView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.BaseActivity
import org.greenrobot.eventbus.EventBus

class ChatRecordDownloadActivity : BaseActivity() {


    override fun getLayoutId(): Int {
        return R.layout.activity_chat_record_download
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        val chatDownVew = findViewById<ChatDownloadView>(R.id.chatRecordDownload)

        chatDownVew.findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }

        val ext = parseVariantExtra(intent)
        // Without an extra, the header visibility, data and dismiss callback are never set on the
        // view.
        if (ext != null) {
            chatDownVew.setHeaderVisibility(View.VISIBLE)
            chatDownVew.setVariantExtra(ext,2)
            chatDownVew.setCallback(object : ChatDownloadView.Callback {
                override fun onDismissed() {
                    // Prevents a second finish() when the view dismisses while the activity is
                    // already finishing.
                    if (!this@ChatRecordDownloadActivity.isFinishing) {
                        this@ChatRecordDownloadActivity.finish()
                    }
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10101) {
            EventBus.getDefault().post(ActivityResultEvent(requestCode, resultCode, data))
        }
    }

    private fun parseVariantExtra(intent: Intent?): Variant.Map? {
        // A Variant is taken as a map and a Bundle is converted to one. A null intent or a missing
        // extra yields null, and any other Parcelable type fails the Bundle cast.
        return when (val ext = intent?.getParcelableExtra<Parcelable>("im_file_extra")) {
            is Variant -> ext.asMap()
            else -> (ext as Bundle?)?.toVariant()
        }
    }
}
