// Stand-in for the rule engine.
package com.ecc.shuffle.upgrade.function;

import com.ecc.shuffle.upgrade.function.unit.FunctionInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public class FunctionManager {

    private static final FunctionManager INSTANCE = new FunctionManager();

    public Map<String, FunctionInfo> functions = new LinkedHashMap<>();

    public static FunctionManager getInstance() { return INSTANCE; }
    public Map<String, FunctionInfo> getAllFunctions() { return functions; }

}
