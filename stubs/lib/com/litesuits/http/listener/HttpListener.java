// Stands in for lite-http's HttpListener: the callbacks of one request, by default on the main thread.
package com.litesuits.http.listener;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.response.Response;

public abstract class HttpListener<Data> {
    private boolean runOnUiThread = true;
    private boolean uploadingNotify;

    public HttpListener() {
    }

    /** readingNotify is accepted only: there is no download-progress callback here. */
    public HttpListener(boolean runOnUiThread, boolean readingNotify, boolean uploadingNotify) {
        this.runOnUiThread = runOnUiThread;
        this.uploadingNotify = uploadingNotify;
    }

    public boolean isRunOnUiThread() {
        return runOnUiThread;
    }

    public boolean isUploadingNotify() {
        return uploadingNotify;
    }

    public void onStart(AbstractRequest<Data> request) {
    }

    public void onSuccess(Data data, Response<Data> response) {
    }

    public void onFailure(HttpException e, Response<Data> response) {
    }

    public void onCancel(Data data, Response<Data> response) {
    }

    public void onRetry(AbstractRequest<Data> request, int countSum, int countLeft) {
    }

    public void onRedirect(AbstractRequest<Data> request, int countSum, int countLeft) {
    }

    public void onUploading(AbstractRequest<Data> request, long total, long len) {
    }

    public void onEnd(Response<Data> response) {
    }
}
