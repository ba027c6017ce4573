/*
 * Builds monitoring rules for a single module by filling the shared per-module maps inherited from
 * RuleBuilder. The setters record settings keyed by module and return the builder for chaining, so
 * they must all be called before build. build runs the base build first, then validates the
 * collected settings, and then adds the rules to ruleConfig.
 */
package app.rule

import com.tencent.qmethod.monitor.base.exception.UpdateRuleException
import com.tencent.qmethod.monitor.config.CacheTime
import com.tencent.qmethod.monitor.config.GeneralRule
import com.tencent.qmethod.monitor.config.HighFrequency
import com.tencent.qmethod.monitor.config.Silence
import com.tencent.qmethod.monitor.config.c_2

class ApiRuleBuilder(
    ruleConfig: c_2,
    module: String,
    apis: Set<String>
) : RuleBuilder(ruleConfig, module, apis) {

    /**
     * A general rule is required for the module. A cache time is rejected when the general rule is
     * one of the three listed; any other general rule may carry one.
     */
    private fun checkCacheRules() {
        if (!generalRules.containsKey(module)) {
            throw UpdateRuleException(UpdateRuleException.UpdateRuleFailType.EMPTY_API_RULE)
        }
        if (cacheTimes.containsKey(module)) {
            generalRules[module]?.let {
                when (it) {
                    GeneralRule.BACK_NORMAL_AND_FRONT_NORMAL,
                    GeneralRule.BACK_BAN_AND_FRONT_BAN,
                    GeneralRule.BACK_BAN_AND_FRONT_NORMAL -> {
                        throw UpdateRuleException(
                            UpdateRuleException.UpdateRuleFailType.CACHE_TIME_ONLY_USE_IN_CACHE_OR_STORAGE_RULE,
                            "${generalRules[module]!!.name}$module$apis"
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    private fun addApiRules() {
        checkCacheRules()
        // An empty api set adds a single rule with an empty api name for the whole module.
        // Otherwise one rule is added per api.
        if (apis.isEmpty()) {
            addRule("", "", module)
        } else {
            for (api in apis) {
                addRule(api, "", module)
            }
        }
    }

    /**
     * Validation can throw UpdateRuleException after super.build has already run.
     */
    override fun build(): c_2 {
        super.build()
        addApiRules()
        return ruleConfig
    }

    fun setCacheTime(time: CacheTime): ApiRuleBuilder {
        cacheTimes[module] = time
        return this
    }

    fun setHighFrequency(frequency: HighFrequency): ApiRuleBuilder {
        highFrequencies[module] = frequency
        return this
    }

    fun setGeneralRule(rule: GeneralRule): ApiRuleBuilder {
        generalRules[module] = rule
        return this
    }

    fun setSilence(silence: Silence): ApiRuleBuilder {
        silences[module] = silence
        return this
    }
}
