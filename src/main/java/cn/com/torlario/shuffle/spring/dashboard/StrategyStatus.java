package cn.com.torlario.shuffle.spring.dashboard;

/**
 * 策略状态, 与自定义方法状态字段相同
 * 
 *
 */
public class StrategyStatus extends FunctionStatus {

}
