// Stand-in for the rule engine.
package com.ecc.shuffle.rule;

public class Rule {

    public String id;
    public String name;
    public String ruletype;
    public String consequence;
    public int runStatus = 1;

}
