// Stand-in for xUtils: a failed request, with its HTTP status (0 when none came back).
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    private final int exceptionCode;

    public HttpException(int exceptionCode, Throwable cause) {
        super(cause.toString(), cause);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
