// Stand-in for the rule engine.
package com.ecc.shuffle.upgrade.decisionflow.basic;

public class DecisionFlowNode {

    private String id;
    private String name;
    private String desc;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getDesc() { return desc; }

}
