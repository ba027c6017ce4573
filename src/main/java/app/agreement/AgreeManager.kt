/*
 * Stamps privacy-agreement records with the current account, user type and organization id and
 * hands them to AgreeReporter. It also keeps, per account, the last app version seen, so a
 * version-use event is reported only when that version changes. Pending records and the version
 * map are read and written through s_2 calls tagged "AgreeManager" and "AgreeManager_AppVer".
 * Every block that touches them is passed to h_2.a().post. setOrganizationId, scheduleVersionCheck
 * and onAccountSwitched each post a reload of lastUserAppInfo before any check they post that
 * reads it.
 */
package app.agreement

import app.monitor.AppConfigHolder
import com.tencent.qmethod.pandoraex.api.r_2
import com.tencent.qmethod.pandoraex.api.s_2
import com.tencent.qmethod.pandoraex.core.h_2
import com.tencent.qmethod.pandoraex.core.q_2
import deviceinfo.DeviceInfo
import org.json.JSONObject

/**
 * 隐私同意事件上报
 */
object AgreeManager {
    private var organizationId: String = ""

    /**
     * Holds "lastUser" mapped to the most recent account, plus one entry per account mapped to its
     * last version string, e.g. {"lastUser":"a","a":"1.0"}. postLoadAppInfo replaces the whole
     * object.
     */
    private var lastUserAppInfo = JSONObject()

    fun createRecord(): AgreeRecord {
        return AgreeRecord()
    }

    fun setOrganizationId(organizationId: String) {
        this.organizationId = organizationId
        // Reload runs on the posted handler.
        postLoadAppInfo()
    }

    /**
     * Overwrites the record's userId, sets userType to 1 and copies the organizationId current at
     * this call, then reports at once. A later setOrganizationId does not change records already
     * reported.
     */
    fun saveRecord(account: String, data: AgreeRecord) {
        data.apply {
            userId = account
            userType = 1
            orgId = organizationId
        }
        AgreeReporter.reportAgreeRecord(data)
    }

    fun addRecord(data: AgreeRecord) {
        saveRecords(listOf(data))
    }

    private fun saveRecords(list: List<AgreeRecord>) {
        h_2.a().post {
            // Duplicates between the new and loaded records collapse according to AgreeRecord's
            // equals and hashCode, and the original order is not kept.
            val records = HashSet(list)
            loadRecords()?.let {
                records.addAll(it)
            }
            s_2.q(r_2.b(), "AgreeManager", records.toList())
        }
    }

    private fun loadRecords(): List<AgreeRecord>? {
        return s_2.f(
            r_2.b(),
            "AgreeManager",
            AgreeRecord::class.java
        )
    }

    private fun postClearRecords() {
        h_2.a().post {
            s_2.q(r_2.b(), "AgreeManager", mutableListOf<AgreeRecord>())
        }
    }

    fun scheduleVersionCheck(lastAccount: String?) {
        postLoadAppInfo()
        h_2.a().post {
            // Returning early here skips both the version comparison and the report, so
            // lastUserAppInfo is left untouched.
            if (lastAccount.isNullOrEmpty()) {
                q_2.c("AgreeManager", "lastAccount is empty")
                return@post
            }
            val currentAppVersionName = AppConfigHolder.instance.appVersion
            if ("unknown" == currentAppVersionName) {
                q_2.c("AgreeManager", "currentAppVersion is unset")
                return@post
            }
            if (!checkAndSaveVersion(lastAccount, currentAppVersionName)) {
                return@post
            }
            AgreeReporter.reportAccountUsingAppVersions(
                lastAccount,
                2
            )
        }
    }

    /**
     * Returns true only when the account's stored version differs from version. Example: with
     * {"lastUser":"a","a":"1.0"}, calling with ("a","1.1") keeps lastUser, stores "a":"1.1",
     * persists and returns true. A second call with ("a","1.1") returns false, so no duplicate
     * report is sent.
     */
    private fun checkAndSaveVersion(account: String, version: String): Boolean {
        val oldAccount = lastUserAppInfo.optString("lastUser", "")
        if (DeviceInfo.settings().isDebug()) {
            q_2.e("AgreeManager", "oldAccount=$oldAccount newAccount=$account")
        }
        // A changed account is persisted even when the version comparison below ends up returning
        // false.
        if (oldAccount != account) {
            lastUserAppInfo.put("lastUser", account)
            persistAppInfo()
        }
        val oldVersion = lastUserAppInfo.optString(account, "")
        if (DeviceInfo.settings().isDebug()) {
            q_2.e("AgreeManager", "account=$account oldVersion=$oldVersion newVersion=$version")
        }
        if (oldVersion == version) {
            return false
        }
        lastUserAppInfo.put(account, version)
        persistAppInfo()
        return true
    }

    private fun persistAppInfo() {
        s_2.p(
            r_2.b(),
            "AgreeManager_AppVer",
            lastUserAppInfo.toString()
        )
    }

    private fun postLoadAppInfo() {
        h_2.a().post {
            // Any failure while reading or parsing the stored text leaves an empty object, so
            // every account then looks as if it had no stored version.
            lastUserAppInfo = try {
                JSONObject(
                    s_2.j(
                        r_2.b(),
                        "AgreeManager_AppVer"
                    )
                )
            } catch (th2: Throwable) {
                JSONObject()
            }
            if (DeviceInfo.settings().isDebug()) {
                q_2.e(
                    "AgreeManager",
                    "lastUserAppInfo $lastUserAppInfo"
                )
            }
        }
    }

    fun onAccountSwitched(account: String) {
        h_2.a().post {
            // Each pending record is re-stamped with the new account and reported before the
            // stored list is replaced by an empty one.
            loadRecords()?.forEach {
                saveRecord(account, it)
            }
            s_2.q(r_2.b(), "AgreeManager", mutableListOf<AgreeRecord>())
        }
        scheduleVersionCheck(account)
    }
}
