// Stand-in for the rule engine.
package com.ecc.shuffle.exception;

public class ShuffleException extends Exception {

    private final String errorCode;

    public ShuffleException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() { return errorCode; }

}
