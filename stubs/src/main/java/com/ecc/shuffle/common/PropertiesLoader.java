// Stand-in for the rule engine.
package com.ecc.shuffle.common;

public class PropertiesLoader {

    private static final PropertiesLoader INSTANCE = new PropertiesLoader();

    public static PropertiesLoader getInstance() { return INSTANCE; }
    public String getShufflepath() { return System.getProperty("shufflepath", "shuffle"); }

}
