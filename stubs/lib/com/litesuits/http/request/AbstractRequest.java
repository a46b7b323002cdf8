// Stands in for lite-http's AbstractRequest: one request (path or URL, method, body, listener) and
// the type its reply is read as.
package com.litesuits.http.request;

import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.content.multi.MultipartBody;
import com.litesuits.http.request.param.HttpMethods;

import java.lang.reflect.Type;

public abstract class AbstractRequest<T> {
    private final String uri;
    private final Type dataType;
    private HttpMethods method;
    private MultipartBody httpBody;
    private HttpListener<T> httpListener;

    /** dataType String.class keeps the reply as text; any other type is read from JSON. */
    protected AbstractRequest(String uri, Type dataType) {
        this.uri = uri;
        this.dataType = dataType;
    }

    public AbstractRequest<T> setMethod(HttpMethods method) {
        this.method = method;
        return this;
    }

    public AbstractRequest<T> setHttpBody(MultipartBody httpBody) {
        this.httpBody = httpBody;
        return this;
    }

    public AbstractRequest<T> setHttpListener(HttpListener<T> httpListener) {
        this.httpListener = httpListener;
        return this;
    }

    public String getUri() {
        return uri;
    }

    public Type getDataType() {
        return dataType;
    }

    public HttpMethods getMethod() {
        return method;
    }

    public MultipartBody getHttpBody() {
        return httpBody;
    }

    public HttpListener<T> getHttpListener() {
        return httpListener;
    }

    public String reqToString() {
        return method + " " + uri;
    }
}
