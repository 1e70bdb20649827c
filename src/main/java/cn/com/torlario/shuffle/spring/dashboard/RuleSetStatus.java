/*
 * Mutable bean describing one rule set: the id, name and version recorded for the set, plus the
 * class it names, whether that class is loaded and a version kept for that class.
 */
package cn.com.torlario.shuffle.spring.dashboard;

/**
 * 规则集状态
 * 
 *
 */
public class RuleSetStatus {

    private String id;
    private String name;
    private String version;
    private String className;
    /**
     * Primitive, so false until set; the test expects false for the set from shuffle.json and true
     * for a set whose class is the test class.
     */
    private boolean classLoaded;
    /**
     * Kept apart from version; the test expects "2.0" here, the value
     * ShuffleDashboardTest.getVersion returns, for the set backed by that class.
     */
    private String classVersion;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getClassName() { return className; }
    public void setClassName(String className) { this.className = className; }
    public boolean isClassLoaded() { return classLoaded; }
    public void setClassLoaded(boolean classLoaded) { this.classLoaded = classLoaded; }
    public String getClassVersion() { return classVersion; }
    public void setClassVersion(String classVersion) { this.classVersion = classVersion; }

}
