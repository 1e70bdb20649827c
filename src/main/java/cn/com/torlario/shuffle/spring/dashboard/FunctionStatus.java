/*
 * Mutable bean giving a custom function's name, the class name recorded for it and whether that
 * class is loaded; StrategyStatus inherits all three fields unchanged.
 */
package cn.com.torlario.shuffle.spring.dashboard;

/**
 * 自定义方法状态
 * 
 *
 */
public class FunctionStatus {

    private String name;
    private String className;
    /**
     * Primitive boolean, so it reads false until setClassLoaded(true) is called.
     */
    private boolean classLoaded;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getClassName() { return className; }
    public void setClassName(String className) { this.className = className; }
    public boolean isClassLoaded() { return classLoaded; }
    public void setClassLoaded(boolean classLoaded) { this.classLoaded = classLoaded; }

}
