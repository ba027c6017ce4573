/*
 * Bridges profile-guided optimization (PGO) settings and reports to a host service that the module
 * runtime looks up by id 45. init must run first. It stores the service, subscribes to the
 * service's event 0 and then calls method 0 to ask for parameters. Each parameter map pushed back
 * is parsed into a ProfileConfigInfo and passed to ProfileGuidedOptWrapper.initProfile. report
 * turns a config and its status into a map of strings and sends it through method 1. The stored
 * service reference is the only state shared between these paths.
 */
package com.tencent.wemeet.service

import com.tencent.wemeet.ProfileConfigInfo
import com.tencent.wemeet.ProfileGuidedOptWrapper
import com.tencent.wemeet.ProfileReportStatus
import com.tencent.wemeet.sdk.app.AppThemeSettings
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object ProfileGuidedOptWmpService {
    /**
     * Stays null until init runs. Every use goes through a safe call, so calling report before
     * init only logs and sends nothing.
     */
    private var service: Service? = null

    /**
     * Callback for event 0. It receives whatever parameter maps the service pushes after the
     * request made in init.
     */
    private fun onParamsReceived(params: Variant.Map) {
        parseConfig(params)
    }

    private fun parseConfig(params: Variant.Map) {
        val prams = params.copy()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[PGO] " + "prams = " + prams.toString(), null, "ProfileGuidedOptWmpService.kt", "parseConfig", 29)
        // The parsed config goes straight to the wrapper and is not kept here, so each pushed map
        // runs initProfile again.
        ProfileGuidedOptWrapper.initProfile(ProfileConfigInfo.fromParams(prams))
    }

    fun init() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[PGO] init pgo wmp service", null, "ProfileGuidedOptWmpService.kt", "init", 21)
        service = ModuleRuntime.app.getService(45)
        // The subscription is made before the request so that a reply delivered during call(0) has
        // a handler to reach.
        service?.subscribe(0,::onParamsReceived)
        service?.call(0, Variant.NULLPTR, Variant.NULLPTR)
    }

    fun report(
        config: ProfileConfigInfo,
        status: ProfileReportStatus,
        optimized: String?
    ) {
        // Every value is turned into a string: flags become "true" or "false", and costs and file
        // sizes become their decimal text.
        val reportParams = Variant.ofMap()
        reportParams["pgo_profile_tinker_enable"] = config.pgoProfileTinkerEnable.toString()
        reportParams["pgo_profile_install_enable"] = config.pgoProfileInstallEnable.toString()
        reportParams["pgo_profile_compile_enable"] = config.pgoProfileCompileEnable.toString()
        reportParams["pgo_profile_reset_enable"] = config.pgoProfileResetEnable.toString()

        reportParams["pgo_profile_install_status"] = status.pgoProfileInstallStatus.toString()
        reportParams["pgo_profile_compile_status"] = status.pgoProfileCompileStatus.toString()
        reportParams["pgo_profile_reset_status"] = status.pgoProfileResetStatus.toString()
        reportParams["pgo_profile_install_cost"] = status.pgoProfileInstallCost.toString()
        reportParams["pgo_profile_compile_cost"] = status.pgoProfileCompileCost.toString()
        reportParams["pgo_profile_reset_cost"] = status.pgoProfileResetCost.toString()

        reportParams["last_odex_size"] = status.lastOdexFileSize.toString()
        reportParams["newest_odex_size"] = status.newestOdexFileSize.toString()
        reportParams["last_vdex_size"] = status.lastVdexFileSize.toString()
        reportParams["newest_vdex_size"] = status.newestVdexFileSize.toString()
        // A null optimized value is sent as an empty string, so the key is present in every
        // report.
        reportParams["pgo_optimized"] = optimized?:""
        reportParams["pgo_tinker_flag"] = if (AppThemeSettings.INSTANCE.darkMode) "1" else "0"
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[PGO] " + "reportParams = " + reportParams.toString(), null, "ProfileGuidedOptWmpService.kt", "report", 56)
        // Method 1 carries the report. The output argument is NULLPTR because no reply is read.
        service?.call(1, reportParams.variant, Variant.NULLPTR)
    }
}
