package app.share

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import sharing2.ShareParams

/**
 * 短信
 */
class ShortMessageTextSharing(private val params: ShareParams) : Sharing() {

    /**
     * 创建带短信字段的 Intent
     * @param smsBody 短信内容
     * @param dstPkgName 收件App包名
     * @param dstActivity 收件Activity名称
     * @param addressList 收件人列表
     */
    private fun putSmsComposeFields(smsBody: String?, dstPkgName: String?, dstActivity: String?, addressList: Array<String>?): Intent {
        // The smsto: data with ACTION_SENDTO limits handlers to messaging apps; an explicit
        // component, when an activity name is given, then pins one of them.
        return Intent(Intent.ACTION_SENDTO).apply {
            setData(Uri.parse("smsto:"))
            if (!dstActivity.isNullOrEmpty()) {
                component = ComponentName(dstPkgName, dstActivity)
            }
            putExtra("sms_body", smsBody)
            // Recipients are added only when at least one is given; otherwise the user picks them
            // in the messaging app.
            if (!addressList.isNullOrEmpty()) {
                putExtra("address", addressList)
            }
        }
    }

    private fun composeMsg(context: Context, smsBody: String?, dstPkgName: String?, dstActivity: String?, addressList: Array<String>? = null): Boolean {
        context.apply {
            val intent = putSmsComposeFields(smsBody, dstPkgName, dstActivity, addressList)
            // Returns false only when nothing resolves the intent; a start that throws is logged
            // but still reports true.
            return if (intent.resolveActivity(packageManager) != null) {
                try {
                    ContextCompat.startActivity(this, intent, null)
                } catch (e: Exception) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "$e", null, "ShortMessageTextSharing.kt", "composeMsg", 30)
                }
                true
            } else {
                false
            }
        }
    }

    /**
     * The activity name is passed as an empty string, so no component is set and the messaging
     * apps that handle smsto: are offered.
     */
    override fun doShare(activity: Activity) {
        activity.run {
            composeMsg(this, this@ShortMessageTextSharing.params.summary, this@ShortMessageTextSharing.params.appPackageName, "")
        }
    }

}
