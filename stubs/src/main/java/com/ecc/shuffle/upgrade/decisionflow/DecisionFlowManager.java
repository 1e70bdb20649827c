// Stand-in for the rule engine.
package com.ecc.shuffle.upgrade.decisionflow;

import com.ecc.shuffle.upgrade.decisionflow.basic.DecisionFlowNode;

import java.util.ArrayList;
import java.util.List;

public class DecisionFlowManager {

    private static final DecisionFlowManager INSTANCE = new DecisionFlowManager();

    public List<DecisionFlowNode> flows = new ArrayList<>();

    public static DecisionFlowManager getInstance() { return INSTANCE; }
    public List<DecisionFlowNode> getDecisionFlowList() { return flows; }

}
