// Stand-in for the rule engine.
package com.ecc.shuffle.upgrade.function.unit;

public class FunctionInfo {

    private String functionName;
    private String className;

    public String getFunctionName() { return functionName; }
    public String getClassName() { return className; }

}
