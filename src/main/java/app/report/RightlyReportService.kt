/*
 * Forwards privacy-compliance reports from service 58 to the rightly DeviceInfo reporter. init
 * must be called first: it subscribes to three events, where event 2 records the account id and
 * events 1 and 0 turn a payload into doReportRightly calls for the logged-in and logged-out paths.
 * The account id is shared state between these handlers, so logged-in reports are dropped until
 * event 2 has set a non-empty one.
 */
package app.report

import android.text.TextUtils
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.privacy.PrivacyUrls
import com.tencent.wemeet.sdk.util.log.loge
import com.tencent.wemeet.sdk.util.log.logi
import rightly.DeviceInfo

object RightlyReportService {

    private var service: Service? = null

    private var currentAccount = ""

    fun init() {
        service = ModuleRuntime.app.getService(58)
        service?.subscribe(2) {
            val identifier = it.getString("identifier")
            // An empty identifier is logged and ignored, keeping any earlier account.
            if (TextUtils.isEmpty(identifier)) {
                loge("should have valid identifier")
                return@subscribe
            }
            currentAccount = identifier
            logi("currentAccount:$currentAccount")
            // 设置报备上层业务传递的account id
            DeviceInfo.getInstance().setAccountId(identifier)

            logi("Rightly check is login")
        }
        service?.subscribe(1) {
            logi("Rightly doReportAfterLogin:$it")
            doReportRightly(
                true, it.getString("page"),
                mapActionCode(it.getInt("action")),
                mapPolicyType(it.getInt("policy_type")),
                it.getBoolean("policy_info"),
                it.getString("policy_version"), it.getString("sensitive_data")
            )
        }

        service?.subscribe(0) {
            logi("Rightly doReportBeforeLogin:$it")
            doReportRightly(
                false, it.getString("page"),
                mapActionCode(it.getInt("action")),
                mapPolicyType(it.getInt("policy_type")),
                it.getBoolean("policy_info"),
                it.getString("policy_version"), it.getString("sensitive_data")
            )
        }
    }

    /**
     * Translates the incoming action number to the reporter's code; for example 2 becomes 0, and
     * any unlisted value falls back to 1, the same as 1.
     */
    private fun mapActionCode(action: Int) = when (action) {
        1 -> 1
        2 -> 0
        3 -> 2
        4 -> 3
        else -> 1
    }

    /**
     * Translates the incoming policy type to a four-character code string; 5 and any unlisted
     * value fall back to "0001", the code for 1.
     */
    private fun mapPolicyType(policy: Int) = when (policy) {
        1 -> "0001"
        2 -> "0002"
        3 -> "0100"
        4 -> "0101"
        6 -> "0103"
        7 -> "0104"
        8 -> "1000"
        else -> "0001"
    }

    /**
     * @param afterLogin 是否为具备登录态的调用
     * @param page 子类型
     * @param actCode 开始还是结束状态
     * @param policyType 具体的政策类型
     * @param validMemo 是否配置隐私政策的版本号和备案号
     * @param policyVersion 隐私政策版本号
     * @param sensitiveData 敏感信息记录
     */
    fun doReportRightly(
        afterLogin: Boolean, page: String, actCode: Int,
        policyType: String,
        validMemo: Boolean, policyVersion: String, sensitiveData: String,
    ) {
        if (afterLogin) {
            // Logged-in reports need the account set by event 2; without it the report is dropped,
            // not queued.
            if (TextUtils.isEmpty(currentAccount)) {
                loge("currentAccount should not be empty")
                return
            }
            val builder = DeviceInfo.getInstance().newReportBuilder()
                .withPolicyType(policyType)
                .withPage(page)
                .withAction(actCode)
            // When validMemo is set, the regional privacy policy URL is sent as info and
            // policyVersion and sensitiveData are not used.
            if (validMemo) {
                builder.withInfo(PrivacyUrls.getRegionalPrivacyPolicyUrl())
            } else {
                builder.withVersion(policyVersion)
                builder.withInfo(sensitiveData)
            }
            // report is given the account id, while the logged-out branch below calls submit with
            // none.
            builder.report(currentAccount)
        } else {
            val builder = DeviceInfo.getInstance().newReportBuilder()
                .withPolicyType(policyType)
                .withPage(page)
                .withAction(actCode)
            if (validMemo) {
                builder.withInfo(PrivacyUrls.getRegionalPrivacyPolicyUrl())
            } else {
                builder.withVersion(policyVersion)
                builder.withInfo(sensitiveData)
            }
            logi("Rightly check does not login")
            builder.submit()
        }
    }

}
