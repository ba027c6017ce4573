/*
 * Builds per-page rules for one module. addPages records page names and stores any non-null
 * settings under each page. build() then requires at least one page and writes one rule for each
 * api and page pair. When apis is empty, it writes one rule per page with an empty api instead.
 * Because settings are keyed by page, pages added in separate addPages calls can carry different
 * values.
 */
package app.rule

import com.tencent.qmethod.monitor.base.exception.UpdateRuleException
import com.tencent.qmethod.monitor.config.CacheTime
import com.tencent.qmethod.monitor.config.GeneralRule
import com.tencent.qmethod.monitor.config.HighFrequency
import com.tencent.qmethod.monitor.config.Silence
import com.tencent.qmethod.monitor.config.c_2

class PageRuleBuilder(
    ruleConfig: c_2,
    module: String,
    apis: Set<String>
) : RuleBuilder(ruleConfig, module, apis) {

    private fun checkPages() {
        if (pages.isEmpty()) {
            throw UpdateRuleException(UpdateRuleException.UpdateRuleFailType.EMPTY_PAGE)
        }
    }

    private fun addPageRules() {
        // For example, apis {a, b} with pages {p1, p2} produce four rules, while empty apis with
        // the same pages produce two.
        if (apis.isEmpty()) {
            addPageRulesForApi("")
        } else {
            for (api in apis) {
                addPageRulesForApi(api)
            }
        }
    }

    private fun addPageRulesForApi(api: String) {
        for (page in pages) {
            // The page name is both the rule's page and the key that addRule uses to look up the
            // settings.
            addRule(api, page, page)
        }
    }

    override fun build(): c_2 {
        super.build()
        checkPages()
        addPageRules()
        return ruleConfig
    }

    fun addPages(
        generalRule: GeneralRule?,
        highFrequency: HighFrequency?,
        silence: Silence?,
        page: Array<String>,
        cacheTime: CacheTime?
    ): PageRuleBuilder {
        if (page.isEmpty()) {
            throw UpdateRuleException(UpdateRuleException.UpdateRuleFailType.EMPTY_PAGE)
        }

        for (eachPage in page) {
            // A page added earlier, in this call or a previous one, throws REPEAT_PAGE. With
            // ["p1", "p1"], the first p1 and its settings stay recorded before the second one
            // throws.
            if (pages.contains(eachPage)) {
                throw UpdateRuleException(UpdateRuleException.UpdateRuleFailType.REPEAT_PAGE, eachPage)
            }
            pages.add(eachPage)
            // A null argument leaves no map entry, so addRule later passes null for that setting.
            generalRule?.let { generalRules[eachPage] = it }
            highFrequency?.let { highFrequencies[eachPage] = it }
            silence?.let { silences[eachPage] = it }
            cacheTime?.let { cacheTimes[eachPage] = it }
        }
        return this
    }
}
