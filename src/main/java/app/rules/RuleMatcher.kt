/*
 * Checks items against rulesets through RuleEvaluator; matchesAll stops at the first failing pair
 * and returns true when given no pairs.
 */
package app.rules

import evaluators.RuleEvaluator
import rulesets.Ruleset

object RuleMatcher {
    fun matches(item: Any?, ruleset: Ruleset): Boolean {
        return RuleEvaluator.evaluate(item, ruleset)
    }

    fun matchesAll(vararg itemAndRulesetPairs: Pair<Any?, Ruleset>): Boolean {
        return itemAndRulesetPairs.all { (item, ruleset) ->
            RuleEvaluator.evaluate(item, ruleset)
        }
    }
}
