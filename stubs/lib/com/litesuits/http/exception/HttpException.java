// Stands in for lite-http's HttpException: why a request failed (I/O error, non-2xx status, bad reply).
package com.litesuits.http.exception;

public class HttpException extends Exception {
    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
