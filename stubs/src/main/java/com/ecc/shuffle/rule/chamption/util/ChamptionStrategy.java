// Stand-in for the rule engine.
package com.ecc.shuffle.rule.chamption.util;

public class ChamptionStrategy {

    private String name;
    private String className;

    public String getName() { return name; }
    public String getClassName() { return className; }

}
