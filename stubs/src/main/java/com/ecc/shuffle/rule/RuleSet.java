// Stand-in for the rule engine.
package com.ecc.shuffle.rule;

public class RuleSet {

    public String ids;
    public String name;
    public String version;
    public String classname;
    public Rule[] rules = new Rule[0];

    public Rule[] getRules() { return rules; }

    public Rule getRule(String id) {
        for (Rule rule : rules) {
            if (rule.id.equals(id)) {
                return rule;
            }
        }
        return null;
    }

}
