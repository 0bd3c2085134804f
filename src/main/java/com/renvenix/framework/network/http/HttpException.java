package com.renvenix.framework.network.http;

/**
 * A request that failed: no answer, a bad status or an answer that could not be read.
 */
public class HttpException extends Exception {
    public HttpException(String message) {
        super(message);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
