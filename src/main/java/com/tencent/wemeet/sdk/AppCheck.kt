/*
 * Runs the environment app check on the IO dispatcher. It first unions the caller's package lists
 * with the checker's built-in lists, then logs both merged sizes. Finally it passes the merged
 * lists to the checker. The caller stays suspended until the check returns.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.security.EnvironmentChecker
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Merges the given package lists with the built-in ones and runs the app check on the IO dispatcher.
 */
internal suspend fun runAppCheck(
    riskAppList: List<String>,
    antiFraudList: List<String>
) {
    withContext(Dispatchers.IO) {
        // union yields a set, so a package named in both the built-in and caller lists counts
        // once, both in the logged size and in the check.
        val mergedRiskAppList = EnvironmentChecker.riskAppPackageNamesProperty.union(riskAppList)
        val mergedAntiFraudAppList = EnvironmentChecker.antiFraudAppPackageNamesProperty.union(antiFraudList)

        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "kAppCheck risk_app_list_package: ${mergedRiskAppList.size}", null,
            "AppInitializer.kt", "invokeSuspend", 530)
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "kAppCheck anti_fraud_app_list_package: ${mergedAntiFraudAppList.size}", null,
            "AppInitializer.kt", "invokeSuspend", 531)

        EnvironmentChecker.checkApp(mergedRiskAppList, mergedAntiFraudAppList, true)
    }
}
