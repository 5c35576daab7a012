/*
 * Carries out the update library's HttpManager calls over one shared OkHttpClient. asyncGet puts
 * the params in the query string and asyncPost sends them as a form body; both hand the request to
 * enqueue. download streams the body straight into a file. OkHttp calls back on its own worker
 * threads, so each result, progress step and error is posted to a main-looper Handler before it
 * reaches the caller. A network failure reports the exception message, and a status outside 2xx
 * reports "HTTP" plus the code.
 */
package com.altenix.mall.app.ui.main;

import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The update dialog's network access over OkHttp. Every callback runs on the main thread.
 */
public class UpdateAppHttpUtil implements HttpManager {

    /**
     * One client for all instances, so every call shares its connection pool and dispatcher
     * threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper. Each callback is posted through it because OkHttp invokes its own
     * callbacks on worker threads.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void asyncGet(String url, Map<String, String> params, HttpManager.Callback callBack) {
        // HttpUrl.get throws IllegalArgumentException for a url it cannot parse, and it does so
        // before any callback runs. Params are added after any query the url already has.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // addQueryParameter percent-encodes the key and the value, so a space in a value
                // is sent encoded.
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        enqueue(new Request.Builder().url(builder.build()).build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, HttpManager.Callback callBack) {
        // With null or empty params the POST still goes out, with an empty form body.
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callBack);
    }

    private void enqueue(Request request, HttpManager.Callback callBack) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // getMessage can be null; String.valueOf turns that into the text "null", so
                // onError always receives a string.
                handler.post(() -> callBack.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full here, on the worker thread, because try-with-resources
                // closes it when this block ends, which is before the posted lambda runs.
                try (ResponseBody body = response.body()) {
                    // A response without a body is passed on as the empty string.
                    String result = body == null ? "" : body.string();
                    if (response.isSuccessful()) {
                        handler.post(() -> callBack.onResponse(result));
                    } else {
                        // For a non-2xx status the body text is dropped and only the code is
                        // reported, for example "HTTP 404".
                        handler.post(() -> callBack.onError("HTTP " + response.code()));
                    }
                }
            }
        });
    }

    /**
     * Saves the file as path/fileName. progress is the fraction done, from 0 to 1, of total bytes.
     */
    @Override
    public void download(String url, String path, String fileName, HttpManager.FileCallback callback) {
        // onBefore is posted before the call is queued, so on the main looper it comes ahead of
        // every other callback of this download.
        handler.post(callback::onBefore);
        client.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callback.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The folder is only created later, once the response is known to be usable.
                File dir = new File(path);
                File file = new File(dir, fileName);
                try (ResponseBody body = response.body()) {
                    // A failed status or a missing body ends the download before any folder or
                    // file is touched.
                    if (!response.isSuccessful() || body == null) {
                        handler.post(() -> callback.onError("HTTP " + response.code()));
                        return;
                    }
                    // mkdirs runs only when the folder is missing. If it fails, onError is posted
                    // and no file is opened.
                    if (!dir.exists() && !dir.mkdirs()) {
                        handler.post(() -> callback.onError("Cannot create " + dir));
                        return;
                    }
                    // contentLength is -1 when the server sends no length. total then stays
                    // non-positive, no progress is posted, and only the final onResponse follows.
                    long total = body.contentLength();
                    long done = 0;
                    // Starts at -1 so that the first chunk always posts a progress step, even one
                    // at 0 percent.
                    int percent = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            // Posts only when the whole percent changes. With total 1,000,000 the
                            // first chunk of 8,192 gives 0 and posts; the second, at 16,384, gives
                            // 1 and posts again. The product uses long arithmetic, so done * 100
                            // does not overflow int.
                            if (total > 0 && done * 100 / total != percent) {
                                percent = (int) (done * 100 / total);
                                // The fraction of bytes done: for example, 8,192 of 1,000,000
                                // gives about 0.0082. total is passed alongside it.
                                float progress = done / (float) total;
                                handler.post(() -> callback.onProgress(progress, total));
                            }
                        }
                    }
                    // Posted only after both streams are closed, so the file is fully written when
                    // onResponse receives it.
                    handler.post(() -> callback.onResponse(file));
                } catch (IOException e) {
                    // Catches read and write errors from the response stream and the file stream,
                    // including failure to open the output file.
                    handler.post(() -> callback.onError(String.valueOf(e.getMessage())));
                }
            }
        });
    }
}
