/*
 * Plain mutable bean carrying a decision flow's id, name and description as three strings, each
 * null until its setter is called.
 */
package cn.com.torlario.shuffle.spring.dashboard;

/**
 * 决策流状态
 * 
 *
 */
public class DecisionFlowStatus {

    private String id;
    private String name;
    private String desc;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }

}
