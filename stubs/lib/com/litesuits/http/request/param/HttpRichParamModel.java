// Stands in for lite-http's HttpRichParamModel: a request model whose public fields are the
// parameters, whose @HttpUri is the path and whose type argument E is the type of the reply.
package com.litesuits.http.request.param;

import com.litesuits.http.listener.HttpListener;

public abstract class HttpRichParamModel<E> {
    private HttpListener<E> httpListener;

    public HttpRichParamModel<E> setHttpListener(HttpListener<E> httpListener) {
        this.httpListener = httpListener;
        return this;
    }

    public HttpListener<E> getHttpListener() {
        return httpListener;
    }
}
