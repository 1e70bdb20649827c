/*
 * Mostly read-only REST endpoints that report what the Shuffle engine currently holds in its
 * singleton registries: rule sets, the rules inside one set, custom functions, champion strategies
 * and decision flows. Each listing reads one manager, copies the needed fields into a fresh status
 * object and returns a new list. For rule sets, functions and strategies it also tries to load the
 * named class through the rule base's ReloadingClassLoader, to report whether that class is
 * available. The one POST endpoint changes a rule's run status in place.
 */
package cn.com.torlario.shuffle.spring.dashboard.rest;

import cn.com.torlario.shuffle.spring.dashboard.DecisionFlowStatus;
import cn.com.torlario.shuffle.spring.dashboard.FunctionStatus;
import cn.com.torlario.shuffle.spring.dashboard.RuleSetStatus;
import cn.com.torlario.shuffle.spring.dashboard.RuleStatus;
import cn.com.torlario.shuffle.spring.dashboard.StrategyStatus;

import com.ecc.shuffle.rule.Rule;
import com.ecc.shuffle.rule.RuleBase;
import com.ecc.shuffle.rule.RuleSet;
import com.ecc.shuffle.rule.chamption.ChamptionManager;
import com.ecc.shuffle.rule.chamption.util.ChamptionStrategy;
import com.ecc.shuffle.upgrade.decisionflow.DecisionFlowManager;
import com.ecc.shuffle.upgrade.decisionflow.basic.DecisionFlowNode;
import com.ecc.shuffle.upgrade.function.FunctionManager;
import com.ecc.shuffle.upgrade.function.unit.FunctionInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.jci.ReloadingClassLoader;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 规则查询及其相关修改(仅提供发布规则的管理);
 * 
 *
 */
@RestController
@RequestMapping("/api/shuffle/dashboard")
public class ShuffleDashboardController {

    /**
     * 查询结果状态规则集状态
     * 
     * @return
     */
    @GetMapping("/ruleSets")
    public List<RuleSetStatus> listRuleSet() {
        RuleBase ruleBase = RuleBase.getInstance();
        List<RuleSetStatus> result = new ArrayList<>();

        // The callback receives each rule set from the rule base and appends to the local result
        // list, which is why result is created before the call.
        ruleBase.doWidthRuleSet((RuleSet ruleSet) -> {

            RuleSetStatus rs = new RuleSetStatus();
            rs.setId(ruleSet.ids);
            rs.setName(ruleSet.name);
            rs.setVersion(ruleSet.version);

            String className = ruleSet.classname;
            try {
                rs.setClassName(className);
                // Loading goes through the rule base's class loader, so the flag reflects the
                // classes the engine itself can see.
                Class<?> clazz = ruleBase.getClassLoader().loadClass(className);
                rs.setClassLoaded(true);

                // invoke(null) treats getVersion as a static method, and its return value is cast
                // to String.
                Method method = clazz.getMethod("getVersion");
                if (method != null) {
                    String version = (String) method.invoke(null);
                    rs.setClassVersion(version);
                }
            } catch (ClassNotFoundException e) {
                // A missing class is reported as not loaded. The entry is still added, and
                // className was already set before the load attempt.
                rs.setClassLoaded(false);
            } catch (NoSuchMethodException | SecurityException | InvocationTargetException | IllegalAccessException e) {
                // 如果找不到类的版本号方法时，不处理
            }

            result.add(rs);
        });

        return result;
    }

    /**
     * 根据规则集编号查询规则集的规则状态
     * 
     * @param ruleSetId
     * @return
     */
    @GetMapping("/rules/{ruleSetId}")
    public List<RuleStatus> listRules(@PathVariable String ruleSetId) {
        RuleSet ruleSet = RuleBase.getInstance().getRuleSet(ruleSetId);
        if (ruleSet != null) {
            RuleStatus status = null;
            Rule[] rules = ruleSet.getRules();
            // The list is presized to rules.length. Each Rule becomes one RuleStatus in array
            // order, carrying its run status, its type and its consequence text as the content.
            List<RuleStatus> result = new ArrayList<>(rules.length);
            for (Rule rule : rules) {
                status = new RuleStatus();
                status.setId(rule.id);
                status.setName(rule.name);
                status.setStatus(rule.runStatus);
                status.setRuleType(rule.ruletype);
                status.setContent(rule.consequence);
                result.add(status);
            }
            return result;
        }
        // An unknown rule set id yields an empty list rather than null or an error.
        return new ArrayList<>(0);
    }

    /**
     * Writes the path's status integer straight into the in-memory rule's runStatus field without
     * a range check. An unknown rule set id or rule id is ignored, and the response is the same
     * either way.
     */
    @PostMapping("/rule/{ruleSetId}/{ruleId}/{status}")
    public void changeRuleStatus(@PathVariable String ruleSetId, @PathVariable String ruleId, @PathVariable int status) {
        RuleSet ruleSet = RuleBase.getInstance().getRuleSet(ruleSetId);
        if (ruleSet != null) {
            Rule rule = ruleSet.getRule(ruleId);
            if (rule != null) {
                rule.runStatus = status;   
            }
        }
    }

    /**
     * 查询自定义方法的状态
     * 
     * @return
     */
    @GetMapping("/functions")
    public List<FunctionStatus> listFunctions() {
        Map<String, FunctionInfo> functions = FunctionManager.getInstance().getAllFunctions();
        List<FunctionStatus> result = new ArrayList<FunctionStatus>(functions.size());
        // Output order follows the iteration order of the function map's values.
        Iterator<FunctionInfo> it = functions.values().iterator();
        FunctionInfo functionInfo = null;
        FunctionStatus status = null;
        ReloadingClassLoader classLoader = RuleBase.getInstance().getClassLoader();
        while (it.hasNext()) {
            functionInfo = it.next();

            status = new FunctionStatus();
            status.setName(functionInfo.getFunctionName());
            status.setClassName(functionInfo.getClassName());

            // The same rule-base class loader used for rule sets does the check. A
            // ClassNotFoundException only marks the function as not loaded and does not stop the
            // listing.
            try {
                classLoader.loadClass(functionInfo.getClassName());
                status.setClassLoaded(true);
            } catch (ClassNotFoundException e) {
                status.setClassLoaded(false);
            }

            result.add(status);
        }

        return result;
    }
    
    @GetMapping("/strategys")
    public List<StrategyStatus> listStrategys() {
        Map<String, ChamptionStrategy> strategys = ChamptionManager.getInstance().getStrategyList();
        List<StrategyStatus> result = new ArrayList<StrategyStatus>(strategys.size());
        Iterator<ChamptionStrategy> it = strategys.values().iterator();
        ChamptionStrategy strategy = null;
        StrategyStatus status = null;
        ReloadingClassLoader classLoader = RuleBase.getInstance().getClassLoader();
        while (it.hasNext()) {
            strategy = it.next();

            status = new StrategyStatus();
            status.setName(strategy.getName());
            status.setClassName(strategy.getClassName());
            // Strategies follow the same pattern as functions: each named class is loaded to set
            // the loaded flag, and a failure only clears that flag.
            try {
                classLoader.loadClass(strategy.getClassName());
                status.setClassLoaded(true);
            } catch (ClassNotFoundException e) {
                status.setClassLoaded(false);
            }

            result.add(status);
        }

        return result;
    }

    @GetMapping("/flows")
    public List<DecisionFlowStatus> listFlows() {
        // Decision flows report only id, name and description. Unlike the other listings, no class
        // check is made here.
        List<DecisionFlowNode> flowNodes = DecisionFlowManager.getInstance().getDecisionFlowList();
        List<DecisionFlowStatus> result = new ArrayList<DecisionFlowStatus>(flowNodes.size());
        DecisionFlowStatus status = null;
        for (DecisionFlowNode node : flowNodes) {
            status = new DecisionFlowStatus();
            status.setId(node.getId());
            status.setName(node.getName());
            status.setDesc(node.getDesc());

            result.add(status);
        }

        return result;
    }

}
