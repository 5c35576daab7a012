// Stand-in for OkGo 2.x's StringCallback (com.lzy.okgo, not served by any registry here). Both
// methods are called on the main thread with the real OkHttp Call and Response.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {

    /** A 2xx reply; s is the whole body. */
    public abstract void onSuccess(String s, Call call, Response response);

    /** A failed call (response is null) or a reply outside 2xx. */
    public abstract void onError(Call call, Response response, Exception e);
}
