/*
 * Holds the setting maps that the subclasses fill and turns them into ConfigRule objects stored in
 * the map returned by ruleConfig.f(). A subclass calls super.build() for the module check and then
 * calls addRule once per rule. Each rule's key concatenates e(), b() and f() of the ConfigRule.
 * When the key already holds a rule, any of four fields left null in the new rule is copied from
 * the old one before the new rule replaces it.
 */
package app.rule

import com.tencent.qmethod.monitor.base.exception.UpdateRuleException
import com.tencent.qmethod.monitor.config.CacheTime
import com.tencent.qmethod.monitor.config.GeneralRule
import com.tencent.qmethod.monitor.config.HighFrequency
import com.tencent.qmethod.monitor.config.Silence
import com.tencent.qmethod.monitor.config.bean.ConfigRule
import com.tencent.qmethod.monitor.config.c_2

abstract class RuleBuilder(
    protected val ruleConfig: c_2,
    protected val module: String,
    protected val apis: Set<String>
) {

    protected val pages = mutableSetOf<String>()

    protected val generalRules = HashMap<String, GeneralRule>()
    protected val highFrequencies = HashMap<String, HighFrequency>()

    protected val silences = HashMap<String, Silence>()
    protected val cacheTimes = HashMap<String, CacheTime>()
    private val storageRules = HashMap<String, String>()

    private fun mergeRule(rule: ConfigRule) {
        // The key is a plain concatenation with no separator between its parts.
        val oldRule = ruleConfig.f()[rule.e() + rule.b() + rule.f()]
        if (oldRule != null) {
            // Only null fields are filled in, so a value set on the new rule always wins over the
            // stored one.
            if (rule.g() == null && oldRule.g() != null) {
                rule.k(oldRule.g())
            }
            if (rule.d() == null && oldRule.d() != null) {
                rule.j(oldRule.d())
            }
            if (rule.h() == null && oldRule.h() != null) {
                rule.l(oldRule.h())
            }
            if (rule.c() == null && oldRule.c() != null) {
                rule.i(oldRule.c())
            }
        }
        // The new rule always replaces the stored entry, whether or not any fields were merged.
        ruleConfig.f()[rule.e() + rule.b() + rule.f()] = rule
    }

    private fun checkModule() {
        if (module.isEmpty()) {
            throw UpdateRuleException(UpdateRuleException.UpdateRuleFailType.EMPTY_INFO)
        }
    }

    /**
     * ruleScope picks the map key: ApiRuleBuilder passes the module and PageRuleBuilder passes the
     * page, and a missing key gives null.
     */
    protected fun addRule(api: String, page: String, ruleScope: String) {
        mergeRule(
            ConfigRule(
                module, api, page,
                generalRules[ruleScope],
                highFrequencies[ruleScope],
                silences[ruleScope],
                cacheTimes[ruleScope],
                storageRules[ruleScope]
            )
        )
    }

    /**
     * Subclasses call this first, so an empty module throws EMPTY_INFO before any rule is written.
     */
    open fun build(): c_2 {
        checkModule()
        return ruleConfig
    }
}
