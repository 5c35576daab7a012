// Stand-in for update_app's HttpManager (com.vector.update_app; library not served by any registry
// here): the network calls the update dialog hands its work to; the app implements it
// (app.ui.main.UpdateAppHttpUtil). It travels inside the serialized UpdateAppBean, hence Serializable.
// Callbacks are expected on the main thread.
package com.vector.update_app;

import java.io.File;
import java.io.Serializable;
import java.util.Map;

public interface HttpManager extends Serializable {

    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {
        void onProgress(float progress, long total);

        void onBefore();

        void onResponse(File file);

        void onError(String error);
    }
}
