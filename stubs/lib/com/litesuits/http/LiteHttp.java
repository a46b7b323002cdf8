// Stands in for lite-http's LiteHttp: settings (base URL, JSON convertor, default method, timeouts)
// and executeAsync, which sends a request off the main thread and reports back through its listener.
package com.litesuits.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.litesuits.http.annotation.HttpUri;
import com.litesuits.http.data.GsonImpl;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.impl.huc.HttpUrlClient;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.request.param.HttpRichParamModel;
import com.litesuits.http.response.Response;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.URLEncoder;

public class LiteHttp {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private HttpUrlClient httpClient = new HttpUrlClient();
    private GsonImpl jsonConvertor = new GsonImpl();
    private String baseUrl = "";
    private boolean debugged;
    private String userAgent;
    private int socketTimeout = 20 * 1000;
    private int connectTimeout = 20 * 1000;
    private HttpMethods defaultHttpMethod = HttpMethods.Get;

    /** Starts the settings chain; create() ends it. */
    public static LiteHttp build(Context context) {
        return new LiteHttp();
    }

    public LiteHttp setHttpClient(HttpUrlClient httpClient) {
        this.httpClient = httpClient;
        return this;
    }

    public LiteHttp setJsonConvertor(GsonImpl jsonConvertor) {
        this.jsonConvertor = jsonConvertor;
        return this;
    }

    public LiteHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /** When on, each request is logged. */
    public LiteHttp setDebugged(boolean debugged) {
        this.debugged = debugged;
        return this;
    }

    /** Accepted only: this stand-in keeps no statistics. */
    public LiteHttp setDoStatistics(boolean doStatistics) {
        return this;
    }

    /** Accepted only: this stand-in does not check the network before sending. */
    public LiteHttp setDetectNetwork(boolean detectNetwork) {
        return this;
    }

    public LiteHttp setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public LiteHttp setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
        return this;
    }

    public LiteHttp setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public LiteHttp setDefaultHttpMethod(HttpMethods defaultHttpMethod) {
        this.defaultHttpMethod = defaultHttpMethod;
        return this;
    }

    public LiteHttp create() {
        return this;
    }

    /**
     * Sends a model to its @HttpUri path; its public non-null fields (the subclass's first, then
     * inherited ones) go URL-encoded in the query string, and the reply is read as the model's type
     * argument (Req<LoginResp> -> LoginResp).
     */
    public <T> void executeAsync(HttpRichParamModel<T> model) {
        StringBuilder uri = new StringBuilder(model.getClass().getAnnotation(HttpUri.class).value());
        char sep = '?';
        try {
            for (Class<?> c = model.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (!Modifier.isPublic(mod) || Modifier.isStatic(mod) || f.get(model) == null) continue;
                    uri.append(sep).append(URLEncoder.encode(f.getName(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(String.valueOf(f.get(model)), "UTF-8"));
                    sep = '&';
                }
            }
        } catch (Exception e) {   // public fields and UTF-8: not expected
            throw new IllegalStateException(e);
        }
        AbstractRequest<T> request = new AbstractRequest<T>(uri.toString(), responseType(model.getClass())) {
        };
        executeAsync(request.setHttpListener(model.getHttpListener()));
    }

    /** The first concrete type argument up the generic superclass chain; a raw model gets the text. */
    private static Type responseType(Class<?> c) {
        for (; c != null; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                if (!(arg instanceof TypeVariable)) return arg;
            }
        }
        return String.class;
    }

    /**
     * Sends the request on a background thread; the listener hears onStart, then onSuccess or
     * onFailure (I/O error, non-2xx status, unreadable reply), then onEnd.
     */
    @SuppressWarnings("unchecked")
    public <T> void executeAsync(final AbstractRequest<T> request) {
        final HttpListener<T> listener = request.getHttpListener();
        if (request.getMethod() == null) request.setMethod(defaultHttpMethod);
        final String url = request.getUri().startsWith("http") ? request.getUri() : baseUrl + request.getUri();
        if (debugged) Log.d("LiteHttp", request.reqToString());
        deliver(listener, () -> listener.onStart(request));
        new Thread(() -> {
            Response<T> response = new Response<>(0, null, null);
            T data = null;
            HttpException error = null;
            try {
                byte[] body = request.getHttpBody() == null ? null : request.getHttpBody().toBytes();
                response = httpClient.connect(request, url, body, userAgent, connectTimeout, socketTimeout);
                if (body != null && listener.isUploadingNotify()) {
                    deliver(listener, () -> listener.onUploading(request, body.length, body.length));
                }
                if (response.getHttpStatus() / 100 != 2) {
                    throw new HttpException("HTTP status " + response.getHttpStatus(), null);
                }
                data = request.getDataType() == String.class ? (T) response.getRawString()
                        : jsonConvertor.<T>toObject(response.getRawString(), request.getDataType());
                if (data == null) throw new HttpException("Empty reply", null);
            } catch (HttpException e) {
                error = e;
            } catch (Exception e) {
                error = new HttpException(e.toString(), e);
            }
            final Response<T> res = response;
            final T result = data;
            final HttpException failure = error;
            deliver(listener, () -> {
                if (failure == null) listener.onSuccess(result, res);
                else listener.onFailure(failure, res);
                listener.onEnd(res);
            });
        }).start();
    }

    private void deliver(HttpListener<?> listener, Runnable callback) {
        if (listener.isRunOnUiThread()) mainHandler.post(callback);
        else callback.run();
    }
}
