// Stand-in for the rule engine.
package com.ecc.shuffle.upgrade;

import com.ecc.shuffle.exception.ShuffleException;
import com.ecc.shuffle.rule.Rule;
import com.ecc.shuffle.rule.RuleSet;
import com.ecc.shuffle.rule.RuleBase;

import java.util.HashMap;
import java.util.Map;

import org.springframework.context.expression.MapAccessor;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.expression.spel.support.SimpleEvaluationContext;

public class RuleFirer {

    public static Map<String, Object> fire(String ruleSetId, String ruleId, Map<String, Object> inputMap)
            throws ShuffleException {
        RuleSet ruleSet = RuleBase.getInstance().getRuleSet(ruleSetId);
        Rule rule = ruleSet == null ? null : ruleSet.getRule(ruleId);
        if (rule == null) {
            throw new ShuffleException("NOT_FOUND", "No rule " + ruleSetId + "/" + ruleId);
        }
        if (rule.runStatus == 0) {
            throw new ShuffleException("STOPPED", "Rule " + ruleId + " is stopped");
        }
        Map<String, Object> result = new HashMap<>(inputMap);
        try {
            new SpelExpressionParser().parseExpression(rule.consequence)
                    .getValue(SimpleEvaluationContext.forPropertyAccessors(new MapAccessor()).build(), result);
        } catch (RuntimeException e) {
            throw new ShuffleException("FAILED", e.getMessage());
        }
        return result;
    }

}
