package app.privacy

import com.tencent.qmethod.pandoraex.api.ReportStrategy

object ReportStrategyHelper {
    /**
     * Always false, so callers checking it never reach applyReportStrategy.
     */
    val isEnabled: Boolean get() = false

    fun applyReportStrategy(reportStrategy: ReportStrategy) {
        // No report strategy is applied.
    }
}
