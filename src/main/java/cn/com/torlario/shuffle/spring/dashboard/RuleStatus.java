/*
 * Mutable bean for one rule within a set: its id and name, an int run status, its rule type and
 * its content.
 */
package cn.com.torlario.shuffle.spring.dashboard;

/**
 * 规则状态
 * 
 *
 */
public class RuleStatus {

    private String id;
    private String name;
    /**
     * An int run status rather than a flag: after the dashboard posts status 0 for a rule, the
     * test reads 0 here and firing that rule fails with STOPPED.
     */
    private int status;
    private String ruleType;
    private String content;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getRuleType() { return ruleType; }
    public void setRuleType(String ruleType) { this.ruleType = ruleType; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }

}
