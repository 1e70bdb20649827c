/*
 * Response of firing a rule, holding either a result map or an error code with message; each
 * constructor fills one side and leaves the other null, and no setters exist.
 */
package cn.com.torlario.shuffle.spring.dashboard.rest.dto;

import java.util.Map;

/**
 * 规则触发的返回结果
 * 
 *
 */
public class ReturnRuleDto {

    private Map<String, Object> result;
    private String errorCode;
    private String errorMsg;

    public ReturnRuleDto(Map<String, Object> result) { this.result = result; }

    /**
     * Failure form; errorCode carries codes such as NOT_FOUND or STOPPED, which the tests read at
     * $.errorCode.
     */
    public ReturnRuleDto(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public Map<String, Object> getResult() { return result; }
    public String getErrorCode() { return errorCode; }
    public String getErrorMsg() { return errorMsg; }

}
