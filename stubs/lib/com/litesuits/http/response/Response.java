// Stands in for lite-http's Response: status, charset and text of the reply to a request whose
// result type is T.
package com.litesuits.http.response;

public class Response<T> {
    private final int httpStatus;
    private final String charSet;
    private final String rawString;

    public Response(int httpStatus, String charSet, String rawString) {
        this.httpStatus = httpStatus;
        this.charSet = charSet;
        this.rawString = rawString;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public String getCharSet() {
        return charSet;
    }

    public String getRawString() {
        return rawString;
    }
}
