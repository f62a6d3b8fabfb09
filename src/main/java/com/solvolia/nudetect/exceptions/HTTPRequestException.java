/*
 * An exception for a failed HTTP call that keeps the request JSON, the response JSON and a status
 * code for later inspection. Callers read these through the three getters.
 */
package com.solvolia.nudetect.exceptions;

public class HTTPRequestException extends BaseException {
    private final String mRequestJson;
    private final String mResponseJson;
    private final int mStatusCode;


    public HTTPRequestException(String message, int statusCode, String requestJson, String responseJson) {
        // The message goes to BaseException, and the status code is stored as given, with no range
        // check.
        super(message);
        mStatusCode = statusCode;
        mRequestJson = requestJson;
        mResponseJson = responseJson;
    }

    public HTTPRequestException(String message, int statusCode, Throwable cause, String requestJson, String responseJson) {
        super(message, cause);
        mStatusCode = statusCode;
        mRequestJson = requestJson;
        mResponseJson = responseJson;
    }

    public HTTPRequestException(Throwable cause, String requestJson, String responseJson) {
        super(cause);
        // The cause-only constructor has no status code, so -1 stands for "none" here. Callers
        // should test for it before treating the value as an HTTP code.
        mStatusCode = -1;
        mRequestJson = requestJson;
        mResponseJson = responseJson;
    }

    public String getRequestJson() {
        return this.mRequestJson;
    }

    public String getResponseJson() {
        return this.mResponseJson;
    }

    public int getStatusCode() {
        return this.mStatusCode;
    }
    
}
