// Stand-in for the rule engine.
package com.ecc.shuffle.rule.chamption;

import com.ecc.shuffle.rule.chamption.util.ChamptionStrategy;

import java.util.LinkedHashMap;
import java.util.Map;

public class ChamptionManager {

    private static final ChamptionManager INSTANCE = new ChamptionManager();

    public Map<String, ChamptionStrategy> strategys = new LinkedHashMap<>();

    public static ChamptionManager getInstance() { return INSTANCE; }
    public Map<String, ChamptionStrategy> getStrategyList() { return strategys; }

}
