// Stand-in for the rule engine.
package com.ecc.shuffle.rule;

import com.ecc.shuffle.common.PropertiesLoader;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.apache.commons.jci.ReloadingClassLoader;
import org.apache.commons.jci.stores.FileResourceStore;

public class RuleBase {

    private static final RuleBase INSTANCE = new RuleBase();

    public Map<String, RuleSet> ruleSets = new LinkedHashMap<>();

    private ReloadingClassLoader classLoader;

    public static RuleBase getInstance() { return INSTANCE; }
    public RuleSet getRuleSet(String id) { return ruleSets.get(id); }

    public void doWidthRuleSet(Consumer<RuleSet> action) {
        ruleSets.values().forEach(action);
    }

    public synchronized ReloadingClassLoader getClassLoader() {
        if (classLoader == null) {
            classLoader = new ReloadingClassLoader(RuleBase.class.getClassLoader());
            classLoader.addResourceStore(new FileResourceStore(new File(PropertiesLoader.getInstance().getShufflepath())));
        }
        return classLoader;
    }

}
