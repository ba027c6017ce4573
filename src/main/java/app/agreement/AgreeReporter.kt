/*
 * Turns agreement records and account version events into ReportData objects and sends them
 * through CommunicateCtrl.report, with itself as the callback. Each payload starts from
 * ReportDataBuilder.makeParams with the "compliance" category and either "agreement" or
 * "agreement_event". Both its "Body" and "Attributes" JSON texts pass through NetworkUtil.c.a
 * before being attached. The callback methods only log the outcome with its dbId, and nothing here
 * retries a failed send.
 */
package app.agreement

import android.os.Handler
import app.monitor.AppConfigHolder
import app.monitor2.ReportDataBuilder
import com.tencent.qmethod.monitor.base.thread.ThreadManager
import com.tencent.qmethod.monitor.base.util.NetworkUtil
import com.tencent.qmethod.monitor.report.base.reporter.data.ReportData
import com.tencent.qmethod.pandoraex.core.q_2
import deviceinfo.DeviceInfo
import org.json.JSONObject
import reporter.CommunicateCtrl
import reporter.Reporter

object AgreeReporter : Reporter.ReportCallback {
    /**
     * 上报同意记录
     */
    fun reportAgreeRecord(data: AgreeRecord) {
        if (DeviceInfo.settings().isDebug()) {
            q_2.e("AgreeManager", "reportAgreeRecord data=$data")
        }
        // userId, userType and orgId in the body are the values AgreeManager.saveRecord wrote into
        // the record just before this call.
        val reportData = buildAgreementReport(data)
        reportData.e().b(true)
        CommunicateCtrl.report(reportData, this)
    }

    /**
     * 上报应用使用情况
     */
    fun reportAccountUsingAppVersions(accountId: String, accountType: Int) {
        if (DeviceInfo.settings().isDebug()) {
            q_2.e(
                "AgreeManager",
                "reportAccountUsingAppVersions $accountId $accountType ${AppConfigHolder.instance.appVersion}"
            )
        }
        // accountType becomes the body's event_type; AgreeManager passes 2 when an account's app
        // version changes.
        val reportData = buildAgreementEventReport(accountId, accountType)
        CommunicateCtrl.report(reportData, this)
    }

    private val handler = Handler(ThreadManager.c.b())

    override fun onFailure(errorCode: Int, errorMsg: String, dbId: Int) {
        // dbId and errorMsg are only logged; errorCode is not included in the message.
        q_2.a("AgreeManager", "onFailure dbId ${dbId}errorMsg $errorMsg")
    }

    override fun onSuccess(dbId: Int) {
        q_2.a("AgreeManager", "onSuccess dbId $dbId")
    }

    /**
     * Example: ("u1", 2) yields a Body of {"user_id":"u1","event_time":<current epoch
     * millis>,"event_type":2} and an Attributes of "{}", each passed through NetworkUtil.c.a.
     */
    private fun buildAgreementEventReport(userId: String, eventType: Int): ReportData {
        return ReportData(
            ReportDataBuilder.makeParams("compliance", "agreement_event").put(
                "Body", NetworkUtil.c.a(
                    JSONObject().also {
                        it.put("user_id", userId)
                        it.put("event_time", System.currentTimeMillis())
                        it.put("event_type", eventType)
                    }.toString()
                )
            ).put(
                "Attributes", NetworkUtil.c.a(JSONObject().toString())
            )
        )
    }

    /**
     * 组装同意记录的上报数据
     * @param data 数据
     */
    private fun buildAgreementReport(data: AgreeRecord): ReportData {
        return ReportData(
            ReportDataBuilder.makeParams("compliance", "agreement")
                .put(
                    "Attributes",
                    NetworkUtil.c.a(putAttributeParams(JSONObject(), data).toString())
                ).put(
                    "Body",
                    NetworkUtil.c.a(putBodyParams(JSONObject(), data).toString())
                )
        )
    }

    private fun putAttributeParams(params: JSONObject, data: AgreeRecord): JSONObject {
        return params
    }

    /**
     * Writes the record's fields under snake_case keys into the object it is given and returns
     * that same object.
     */
    private fun putBodyParams(params: JSONObject, data: AgreeRecord): JSONObject {
        return params.apply {
            put("org_id", data.orgId)
            put("user_id", data.userId)
            put("user_type", data.userType)
            put("policy_type", data.policyType)
            put("info", data.info)
            put("version", data.version)
            put("action", data.action)
            put("time", data.time)
            put("page", data.page)
            // exinfo is added only when non-empty. It is added as the string form of a JSONObject
            // built from it, so it arrives as JSON text inside the body, not as a nested object.
            if (data.exinfo.isNotEmpty()) {
                put("exinfo", JSONObject(data.exinfo).toString())
            }
        }
    }


}
